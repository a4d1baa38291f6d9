/*
 * Binds the dialog_exit layout, whose root is a ConstraintLayout, to typed fields for a top
 * ConstraintLayout, a RelativeLayout held in layoutAdExitApp and four text views, with container
 * naming the root. inflate passes the inflated root to bind, which resolves the six children by ID
 * in order. The binding is constructed only after every lookup succeeds. Its top and text fields
 * share their names and IDs with DialogExitAppBinding, but the ad holder differs in both ID and
 * type.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, also returned by getRoot, and is not found by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clTopExitApp;

  @NonNull
  public final RelativeLayout layoutAdExitApp;

  @NonNull
  public final TextView tvCancelExitApp;

  @NonNull
  public final TextView tvExitTip;

  @NonNull
  public final TextView tvExitTitle;

  @NonNull
  public final TextView tvSureExitApp;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout clTopExitApp, @NonNull RelativeLayout layoutAdExitApp,
      @NonNull TextView tvCancelExitApp, @NonNull TextView tvExitTip, @NonNull TextView tvExitTitle,
      @NonNull TextView tvSureExitApp) {
    this.rootView = rootView;
    this.container = container;
    this.clTopExitApp = clTopExitApp;
    this.layoutAdExitApp = layoutAdExitApp;
    this.tvCancelExitApp = tvCancelExitApp;
    this.tvExitTip = tvExitTip;
    this.tvExitTitle = tvExitTitle;
    this.tvSureExitApp = tvSureExitApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_top_exit_app;
      ConstraintLayout clTopExitApp = rootView.findViewById(id);
      if (clTopExitApp == null) {
        break missingId;
      }

      id = R.id.layout_ad_exit_app;
      // findViewById casts to RelativeLayout, so a view under this ID of another class throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout layoutAdExitApp = rootView.findViewById(id);
      if (layoutAdExitApp == null) {
        break missingId;
      }

      id = R.id.tv_cancel_exit_app;
      TextView tvCancelExitApp = rootView.findViewById(id);
      if (tvCancelExitApp == null) {
        break missingId;
      }

      id = R.id.tv_exit_tip;
      TextView tvExitTip = rootView.findViewById(id);
      if (tvExitTip == null) {
        break missingId;
      }

      id = R.id.tv_exit_title;
      TextView tvExitTitle = rootView.findViewById(id);
      if (tvExitTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure_exit_app;
      TextView tvSureExitApp = rootView.findViewById(id);
      if (tvSureExitApp == null) {
        break missingId;
      }

      return new DialogExitBinding((ConstraintLayout) rootView, container, clTopExitApp,
          layoutAdExitApp, tvCancelExitApp, tvExitTip, tvExitTitle, tvSureExitApp);
    }
    // id holds the first failing ID. For example, a layout missing only tv_exit_title reports
    // tv_exit_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
