/*
 * Binds the dialog_account_lock layout to typed fields. bind resolves cl_help, cl_ok, cl_top,
 * iv_tip, tv_tip and tv_tip_second in that order and throws a NullPointerException naming the
 * first id it cannot find. contentLayout is not looked up but is the root cast to
 * ConstraintLayout. The inflate overloads build the tree from the layout and then defer to bind.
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

public final class DialogAccountLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clOk;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the view with id cl_top, so unlike the other fields its name does not follow its
   * id.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipSecond;

  private DialogAccountLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHelp, @NonNull ConstraintLayout clOk,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView ivTip, @NonNull TextView tvTip, @NonNull TextView tvTipSecond) {
    this.rootView = rootView;
    this.clHelp = clHelp;
    this.clOk = clOk;
    this.contentLayout = contentLayout;
    this.topLayout = topLayout;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
    this.tvTipSecond = tvTipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; with attachToParent true the root is added to parent afterwards, so
   * parent must then be non-null.
   */
  @NonNull
  public static DialogAccountLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_help;
      ConstraintLayout clHelp = rootView.findViewById(id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.cl_ok;
      ConstraintLayout clOk = rootView.findViewById(id);
      if (clOk == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing cl_help or cl_ok is reported before a wrong
      // root type is. Views checked after it are reported missing only if the cast succeeds.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_top;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_second;
      TextView tvTipSecond = rootView.findViewById(id);
      if (tvTipSecond == null) {
        break missingId;
      }

      return new DialogAccountLockBinding((ConstraintLayout) rootView, clHelp, clOk, contentLayout,
          topLayout, ivTip, tvTip, tvTipSecond);
    }
    // The name comes in package:type/entry form. For example, a missing cl_top is reported by that
    // id name, not by the field name topLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
