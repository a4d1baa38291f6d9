/*
 * Binds the dialog_notify layout, whose root is a RelativeLayout, to a holder with four typed
 * child views and the root again as clRoot. inflate builds the layout and delegates to bind. bind
 * checks each child in turn and either returns the complete holder or throws, naming the first id
 * it could not find.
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

public final class DialogNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout; bind fills it with the root view itself, the object getRoot also
   * returns.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopExitApp;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvNotifyTip;

  @NonNull
  public final TextView tvSureNotify;

  private DialogNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clRoot, @NonNull ConstraintLayout clTopExitApp,
      @NonNull TextView tvNotify, @NonNull TextView tvNotifyTip,
      @NonNull TextView tvSureNotify) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTopExitApp = clTopExitApp;
    this.tvNotify = tvNotify;
    this.tvNotifyTip = tvNotifyTip;
    this.tvSureNotify = tvSureNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while the inflater still returns the root; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any id
      // lookup, so the missing-view message never covers this case.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.cl_top_exit_app;
      ConstraintLayout clTopExitApp = rootView.findViewById(id);
      if (clTopExitApp == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = rootView.findViewById(id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_notify_tip;
      TextView tvNotifyTip = rootView.findViewById(id);
      if (tvNotifyTip == null) {
        break missingId;
      }

      id = R.id.tv_sure_notify;
      TextView tvSureNotify = rootView.findViewById(id);
      if (tvSureNotify == null) {
        break missingId;
      }

      return new DialogNotifyBinding((RelativeLayout) rootView, clRoot, clTopExitApp, tvNotify,
          tvNotifyTip, tvSureNotify);
    }
    // With tv_notify found and tv_notify_tip absent, id is R.id.tv_notify_tip here, and
    // tv_sure_notify is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
