/*
 * Keeps a typed reference to the single image in the layout_help_float_view layout, whose root is
 * a RelativeLayout. The inflate overloads inflate the layout and pass the root to bind, which
 * finds the image by id and otherwise throws a NullPointerException naming the id.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class LayoutHelpFloatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  private LayoutHelpFloatViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHelp) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the new root, not parent; attaching to parent
    // happens separately and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_help_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpFloatViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      // The root is cast only after the image is found; a root that is not a RelativeLayout gives
      // ClassCastException.
      return new LayoutHelpFloatViewBinding((RelativeLayout) rootView, ivHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
