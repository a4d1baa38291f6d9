/*
 * Binds the view_empty layout, which has a RelativeLayout root and no child views referenced by
 * id. bind only checks for null and casts, so emptyLayout and getRoot hand back the same view.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * A view binding for layout file R.layout.view_empty
 */
public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  private ViewEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the bare message "rootView"; casting null would otherwise
    // succeed and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RelativeLayout, for example a LinearLayout, throws ClassCastException
    // at this cast.
    RelativeLayout emptyLayout = (RelativeLayout) rootView;

    return new ViewEmptyBinding((RelativeLayout) rootView, emptyLayout);
  }
}
