/*
 * Binds the dialog_answer_question layout, exposing three images, two RelativeLayout containers
 * and seven text views besides the root. inflate builds the tree from the layout and hands its
 * root to bind. bind first casts the root to ConstraintLayout as contentLayout, then looks up
 * twelve views by id in a fixed order. It throws a NullPointerException naming the first one that
 * is absent. The instance is built only once every lookup has succeeded, so each public field
 * refers to a view found in the tree.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind; it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivDouble;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivQuestionCoin;

  @NonNull
  public final RelativeLayout rlDouble;

  @NonNull
  public final RelativeLayout rlWithdrawMoney;

  @NonNull
  public final TextView tvDoubleTip;

  @NonNull
  public final TextView tvFailTip;

  @NonNull
  public final TextView tvFaliSecondTip;

  @NonNull
  public final TextView tvGetMoney;

  @NonNull
  public final TextView tvMoreMakeMoney;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvWithdrawMoney;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * contentLayout.
   */
  private DialogAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivDouble,
      @NonNull ImageView ivGood, @NonNull ImageView ivQuestionCoin,
      @NonNull RelativeLayout rlDouble, @NonNull RelativeLayout rlWithdrawMoney,
      @NonNull TextView tvDoubleTip, @NonNull TextView tvFailTip,
      @NonNull TextView tvFaliSecondTip, @NonNull TextView tvGetMoney,
      @NonNull TextView tvMoreMakeMoney, @NonNull TextView tvSuccessTip,
      @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivDouble = ivDouble;
    this.ivGood = ivGood;
    this.ivQuestionCoin = ivQuestionCoin;
    this.rlDouble = rlDouble;
    this.rlWithdrawMoney = rlWithdrawMoney;
    this.tvDoubleTip = tvDoubleTip;
    this.tvFailTip = tvFailTip;
    this.tvFaliSecondTip = tvFaliSecondTip;
    this.tvGetMoney = tvGetMoney;
    this.tvMoreMakeMoney = tvMoreMakeMoney;
    this.tvSuccessTip = tvSuccessTip;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added to parent afterwards,
   * so parent must then be non-null. Passing parent with false still lets the inflater apply the
   * root's layout parameters.
   */
  @NonNull
  public static DialogAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any id is checked, and no missing-id message is produced.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_double;
      ImageView ivDouble = rootView.findViewById(id);
      if (ivDouble == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_question_coin;
      ImageView ivQuestionCoin = rootView.findViewById(id);
      if (ivQuestionCoin == null) {
        break missingId;
      }

      id = R.id.rl_double;
      RelativeLayout rlDouble = rootView.findViewById(id);
      if (rlDouble == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_money;
      RelativeLayout rlWithdrawMoney = rootView.findViewById(id);
      if (rlWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tv_double_tip;
      TextView tvDoubleTip = rootView.findViewById(id);
      if (tvDoubleTip == null) {
        break missingId;
      }

      id = R.id.tv_fail_tip;
      TextView tvFailTip = rootView.findViewById(id);
      if (tvFailTip == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if tv_fail_tip and this view are both missing,
      // only tv_fail_tip is named.
      id = R.id.tv_fali_second_tip;
      TextView tvFaliSecondTip = rootView.findViewById(id);
      if (tvFaliSecondTip == null) {
        break missingId;
      }

      id = R.id.tv_get_money;
      TextView tvGetMoney = rootView.findViewById(id);
      if (tvGetMoney == null) {
        break missingId;
      }

      id = R.id.tv_more_make_money;
      TextView tvMoreMakeMoney = rootView.findViewById(id);
      if (tvMoreMakeMoney == null) {
        break missingId;
      }

      id = R.id.tv_success_tip;
      TextView tvSuccessTip = rootView.findViewById(id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = rootView.findViewById(id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return views. The cast of rootView here cannot fail,
      // because the same cast already succeeded at the start.
      return new DialogAnswerQuestionBinding((ConstraintLayout) rootView, contentLayout, ivDouble,
          ivGood, ivQuestionCoin, rlDouble, rlWithdrawMoney, tvDoubleTip, tvFailTip,
          tvFaliSecondTip, tvGetMoney, tvMoreMakeMoney, tvSuccessTip, tvWithdrawMoney);
    }
    // id still holds the value set just before the failing lookup, so it names that view, not the
    // last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
