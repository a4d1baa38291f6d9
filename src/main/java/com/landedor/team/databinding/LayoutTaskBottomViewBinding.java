/*
 * Keeps a typed reference to the one text in the layout_task_bottom_view layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * finds the text by id or throws a NullPointerException carrying that id's resource name.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class LayoutTaskBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTaskBottomView;

  private LayoutTaskBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTaskBottomView) {
    this.rootView = rootView;
    this.tvTaskBottomView = tvTaskBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated root rather than parent; parent still supplies
    // layout parameters, and it must be non-null when attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.layout_task_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskBottomViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.tv_task_bottom_view;
      TextView tvTaskBottomView = rootView.findViewById(id);
      if (tvTaskBottomView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once the text is found, so a missing text is reported
      // before a wrong root type.
      return new LayoutTaskBottomViewBinding((ConstraintLayout) rootView, tvTaskBottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
