/*
 * Binds the dialog_exit_app layout, whose root is a RelativeLayout, to typed fields for a top
 * ConstraintLayout, an ad FrameLayout and four text views, with container naming the root. inflate
 * builds the tree and passes its root to bind, which resolves six children by ID in order and
 * builds the binding only after all of them resolve. The layout shares several IDs with
 * dialog_exit, but the two bindings expect different root types. Because of that, neither bind
 * accepts the other's layout.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout clTopExitApp;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TextView tvCancelExitApp;

  @NonNull
  public final TextView tvExitTip;

  @NonNull
  public final TextView tvExitTitle;

  @NonNull
  public final TextView tvSureExitApp;

  private DialogExitAppBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ConstraintLayout clTopExitApp, @NonNull FrameLayout flAd,
      @NonNull TextView tvCancelExitApp, @NonNull TextView tvExitTip, @NonNull TextView tvExitTitle,
      @NonNull TextView tvSureExitApp) {
    this.rootView = rootView;
    this.container = container;
    this.clTopExitApp = clTopExitApp;
    this.flAd = flAd;
    this.tvCancelExitApp = tvCancelExitApp;
    this.tvExitTip = tvExitTip;
    this.tvExitTitle = tvExitTitle;
    this.tvSureExitApp = tvSureExitApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.cl_top_exit_app;
      ConstraintLayout clTopExitApp = rootView.findViewById(id);
      if (clTopExitApp == null) {
        break missingId;
      }

      // fl_ad must resolve to a FrameLayout. DialogExitBinding instead looks up layout_ad_exit_app
      // as a RelativeLayout.
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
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

      return new DialogExitAppBinding((RelativeLayout) rootView, container, clTopExitApp, flAd,
          tvCancelExitApp, tvExitTip, tvExitTitle, tvSureExitApp);
    }
    // id names the first unresolved child. For example, if tv_cancel_exit_app and tv_sure_exit_app
    // are both absent, the message names tv_cancel_exit_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
