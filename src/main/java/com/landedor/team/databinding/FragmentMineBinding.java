/*
 * Gives typed, ready-made references to the views of the fragment_mine layout, so callers do not
 * have to look them up one by one. A caller either uses inflate, which builds the layout from
 * R.layout.fragment_mine and passes the new root to bind, or calls bind directly on a view tree it
 * already has. bind looks up 32 child ids in a fixed order. It stops at the first id that is
 * absent and throws an exception naming that id. If all are found, it passes every view to the
 * private constructor. After that every field is final and stays unchanged.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * Every public field is a view inside the root tree, found by its id during bind. None of them can
 * be null once an instance exists, because bind refuses to construct one while any lookup has
 * failed.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGotoWithdraw;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references, so
   * toggling this one affects several views at once rather than drawing anything itself.
   */
  @NonNull
  public final Group groupMine;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivHeadIconWing;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llInviter;

  @NonNull
  public final ProgressBar pbNextWithdraw;

  /**
   * The two RecyclerViews come from separate ids. No adapter or layout manager is set on them
   * here, so the caller must attach those.
   */
  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewTask;

  @NonNull
  public final RelativeLayout rlNextWithdraw;

  @NonNull
  public final RelativeLayout rlWithdrawHistory;

  @NonNull
  public final RelativeLayout rlWithdrawRule;

  @NonNull
  public final TextView tvCashMoney;

  @NonNull
  public final TextView tvCashTip;

  @NonNull
  public final TextView tvCopyInviter;

  @NonNull
  public final TextView tvExchangeInviter;

  @NonNull
  public final TextView tvExchangeNum;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final TextView tvInviterCode;

  @NonNull
  public final TextView tvNextWithdraw;

  @NonNull
  public final TextView tvNextWithdrawTip;

  @NonNull
  public final TextView tvUserExchange;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvWithdrawHistory;

  @NonNull
  public final TextView tvWithdrawHistoryTip;

  @NonNull
  public final TextView tvWithdrawRuleTip;

  /**
   * Only bind calls this constructor, and it stores the references without checking them. Many
   * parameters share a type (sixteen are TextView), so the argument order in the call inside bind
   * must match this list exactly. Swapping two TextViews would still compile but would wire the
   * wrong view to a field.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGotoWithdraw,
      @NonNull ConstraintLayout clHead, @NonNull Group groupMine, @NonNull ImageView ivHeadIcon,
      @NonNull ImageView ivHeadIconWing, @NonNull ImageView ivSetting, @NonNull ImageView ivShare,
      @NonNull ImageView ivWithdraw, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llExchange, @NonNull LinearLayout llInviter,
      @NonNull ProgressBar pbNextWithdraw, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RecyclerView recyclerViewTask, @NonNull RelativeLayout rlNextWithdraw,
      @NonNull RelativeLayout rlWithdrawHistory, @NonNull RelativeLayout rlWithdrawRule,
      @NonNull TextView tvCashMoney, @NonNull TextView tvCashTip, @NonNull TextView tvCopyInviter,
      @NonNull TextView tvExchangeInviter, @NonNull TextView tvExchangeNum,
      @NonNull TextView tvInviter, @NonNull TextView tvInviterCode, @NonNull TextView tvNextWithdraw,
      @NonNull TextView tvNextWithdrawTip, @NonNull TextView tvUserExchange,
      @NonNull TextView tvUserId, @NonNull TextView tvUserLevel, @NonNull TextView tvWithdrawHistory,
      @NonNull TextView tvWithdrawHistoryTip, @NonNull TextView tvWithdrawRuleTip) {
    this.rootView = rootView;
    this.btGotoWithdraw = btGotoWithdraw;
    this.clHead = clHead;
    this.groupMine = groupMine;
    this.ivHeadIcon = ivHeadIcon;
    this.ivHeadIconWing = ivHeadIconWing;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivWithdraw = ivWithdraw;
    this.llAccount = llAccount;
    this.llExchange = llExchange;
    this.llInviter = llInviter;
    this.pbNextWithdraw = pbNextWithdraw;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewTask = recyclerViewTask;
    this.rlNextWithdraw = rlNextWithdraw;
    this.rlWithdrawHistory = rlWithdrawHistory;
    this.rlWithdrawRule = rlWithdrawRule;
    this.tvCashMoney = tvCashMoney;
    this.tvCashTip = tvCashTip;
    this.tvCopyInviter = tvCopyInviter;
    this.tvExchangeInviter = tvExchangeInviter;
    this.tvExchangeNum = tvExchangeNum;
    this.tvInviter = tvInviter;
    this.tvInviterCode = tvInviterCode;
    this.tvNextWithdraw = tvNextWithdraw;
    this.tvNextWithdrawTip = tvNextWithdrawTip;
    this.tvUserExchange = tvUserExchange;
    this.tvUserId = tvUserId;
    this.tvUserLevel = tvUserLevel;
    this.tvWithdrawHistory = tvWithdrawHistory;
    this.tvWithdrawHistoryTip = tvWithdrawHistoryTip;
    this.tvWithdrawRuleTip = tvWithdrawRuleTip;
  }

  /**
   * Returns the root typed as ConstraintLayout, which is narrower than the View return type in
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. Attaching is done
   * afterwards by hand. If attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater.inflate returns the
    // parent instead of the layout root. bind would then cast the parent and search from it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout and that contains every listed id.
   * findViewById checks the root and its descendants and returns the first match for each id.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; the error message is built from it.
    int id;
    // Each failed lookup breaks straight out to the throw, skipping every later lookup. For
    // example, if cl_head is absent, bt_goto_withdraw has already been found, id equals
    // R.id.cl_head at the break, and nothing from group_mine onward is checked.
    missingId: {
      id = R.id.bt_goto_withdraw;
      Button btGotoWithdraw = rootView.findViewById(id);
      if (btGotoWithdraw == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.group_mine;
      Group groupMine = rootView.findViewById(id);
      if (groupMine == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_head_icon_wing;
      ImageView ivHeadIconWing = rootView.findViewById(id);
      if (ivHeadIconWing == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_withdraw;
      ImageView ivWithdraw = rootView.findViewById(id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      LinearLayout llExchange = rootView.findViewById(id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.ll_inviter;
      LinearLayout llInviter = rootView.findViewById(id);
      if (llInviter == null) {
        break missingId;
      }

      id = R.id.pb_next_withdraw;
      ProgressBar pbNextWithdraw = rootView.findViewById(id);
      if (pbNextWithdraw == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view_task;
      RecyclerView recyclerViewTask = rootView.findViewById(id);
      if (recyclerViewTask == null) {
        break missingId;
      }

      id = R.id.rl_next_withdraw;
      RelativeLayout rlNextWithdraw = rootView.findViewById(id);
      if (rlNextWithdraw == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_history;
      RelativeLayout rlWithdrawHistory = rootView.findViewById(id);
      if (rlWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_rule;
      RelativeLayout rlWithdrawRule = rootView.findViewById(id);
      if (rlWithdrawRule == null) {
        break missingId;
      }

      id = R.id.tv_cash_money;
      TextView tvCashMoney = rootView.findViewById(id);
      if (tvCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_cash_tip;
      TextView tvCashTip = rootView.findViewById(id);
      if (tvCashTip == null) {
        break missingId;
      }

      id = R.id.tv_copy_inviter;
      TextView tvCopyInviter = rootView.findViewById(id);
      if (tvCopyInviter == null) {
        break missingId;
      }

      id = R.id.tv_exchange_inviter;
      TextView tvExchangeInviter = rootView.findViewById(id);
      if (tvExchangeInviter == null) {
        break missingId;
      }

      id = R.id.tv_exchange_num;
      TextView tvExchangeNum = rootView.findViewById(id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tv_inviter;
      TextView tvInviter = rootView.findViewById(id);
      if (tvInviter == null) {
        break missingId;
      }

      id = R.id.tv_inviter_code;
      TextView tvInviterCode = rootView.findViewById(id);
      if (tvInviterCode == null) {
        break missingId;
      }

      id = R.id.tv_next_withdraw;
      TextView tvNextWithdraw = rootView.findViewById(id);
      if (tvNextWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_next_withdraw_tip;
      TextView tvNextWithdrawTip = rootView.findViewById(id);
      if (tvNextWithdrawTip == null) {
        break missingId;
      }

      id = R.id.tv_user_exchange;
      TextView tvUserExchange = rootView.findViewById(id);
      if (tvUserExchange == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = rootView.findViewById(id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_history;
      TextView tvWithdrawHistory = rootView.findViewById(id);
      if (tvWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_history_tip;
      TextView tvWithdrawHistoryTip = rootView.findViewById(id);
      if (tvWithdrawHistoryTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_rule_tip;
      TextView tvWithdrawRuleTip = rootView.findViewById(id);
      if (tvWithdrawRuleTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all lookups succeed, so a missing id is reported before a wrong root type.
      return new FragmentMineBinding((ConstraintLayout) rootView, btGotoWithdraw, clHead,
          groupMine, ivHeadIcon, ivHeadIconWing, ivSetting, ivShare, ivWithdraw, llAccount,
          llExchange, llInviter, pbNextWithdraw, recyclerViewHistory, recyclerViewTask,
          rlNextWithdraw, rlWithdrawHistory, rlWithdrawRule, tvCashMoney, tvCashTip, tvCopyInviter,
          tvExchangeInviter, tvExchangeNum, tvInviter, tvInviterCode, tvNextWithdraw,
          tvNextWithdrawTip, tvUserExchange, tvUserId, tvUserLevel, tvWithdrawHistory,
          tvWithdrawHistoryTip, tvWithdrawRuleTip);
    }
    // getResourceName returns the full name in package:type/entry form. For the cl_head case it
    // ends in "id/cl_head", which tells a maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
