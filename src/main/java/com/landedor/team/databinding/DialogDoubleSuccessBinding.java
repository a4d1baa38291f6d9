/*
 * Binds the dialog_double_success layout to typed fields for an image and two text views, plus
 * container for the root itself. inflate builds the tree and passes its root to bind, which
 * resolves the three children by ID and constructs the binding only if all of them are present.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogDoubleSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivDoubleSuccess;

  @NonNull
  public final TextView tvSuccessNum;

  @NonNull
  public final TextView tvSuccessTip;

  private DialogDoubleSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivDoubleSuccess,
      @NonNull TextView tvSuccessNum, @NonNull TextView tvSuccessTip) {
    this.rootView = rootView;
    this.container = container;
    this.ivDoubleSuccess = ivDoubleSuccess;
    this.tvSuccessNum = tvSuccessNum;
    this.tvSuccessTip = tvSuccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the optional addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_double_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast, not a child found by ID, so it is the same object getRoot
      // returns. A root of another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_double_success;
      ImageView ivDoubleSuccess = rootView.findViewById(id);
      if (ivDoubleSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_num;
      TextView tvSuccessNum = rootView.findViewById(id);
      if (tvSuccessNum == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      TextView tvSuccessTip = rootView.findViewById(id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      return new DialogDoubleSuccessBinding((ConstraintLayout) rootView, container, ivDoubleSuccess,
          tvSuccessNum, tvSuccessTip);
    }
    // This is reached only through a break, and id names the first missing child. For example, if
    // both text views are absent, the message names tv_success_num, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
