/*
 * Binds the view_loading tree: a RelativeLayout root with a ProgressBar whose id is loadding_pb,
 * exposed as loadingProgressBar. Both inflate methods pass their root to bind, which finds the bar
 * by that id and throws a NullPointerException naming it when it is absent.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * A view binding for layout file R.layout.view_loading
 */
public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name and the layout id differ; the bar is looked up as R.id.loadding_pb, so renaming
   * that id in the layout must be matched in bind.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  private ViewLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingProgressBar) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ProgressBar loadingProgressBar = rootView.findViewById(R.id.loadding_pb);
      if (loadingProgressBar == null) {
        // The resource name is computed only on this failure path; the break then skips the return
        // and reaches the throw.
        missingId = rootView.getResources().getResourceName(R.id.loadding_pb);
        break missingId;
      }
      return new ViewLoadingBinding((RelativeLayout) rootView, loadingProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
