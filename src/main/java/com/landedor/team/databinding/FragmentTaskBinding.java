/*
 * Holds typed references to the views of the fragment_task layout. inflate builds
 * R.layout.fragment_task and passes the root to bind, and callers can also call bind directly on
 * an existing tree. bind casts the root first, then looks up fourteen child ids in order and
 * throws on the first one missing. If all are present, it hands every view to the private
 * constructor.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * All fields are final and non-null once constructed. contentRoot and the private rootView refer
 * to the same view.
 */
public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the layout root itself, not a child found by id, so it can never be reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView ivEveryWithdrawMoney;

  @NonNull
  public final ImageView ivQuestionCoin;

  @NonNull
  public final ImageView ivTaskTitle;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final ProgressBar pbNextWithdraw;

  @NonNull
  public final RecyclerView recyclerViewTask;

  @NonNull
  public final RelativeLayout rlQuestionTop;

  @NonNull
  public final RelativeLayout rlWithdrawMoney;

  @NonNull
  public final TextView tvEveryWithdrawMoneyProgress;

  @NonNull
  public final TextView tvMoreMakeMoney;

  @NonNull
  public final TextView tvNextWithdraw;

  @NonNull
  public final TextView tvNextWithdrawTip;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawMoney;

  /**
   * Only bind calls this constructor. The argument order there must follow this list, because
   * several parameters share a type and a swap would compile silently.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageView ivEveryWithdrawMoney,
      @NonNull ImageView ivQuestionCoin, @NonNull ImageView ivTaskTitle,
      @NonNull ImageView ivWithdraw, @NonNull ProgressBar pbNextWithdraw,
      @NonNull RecyclerView recyclerViewTask, @NonNull RelativeLayout rlQuestionTop,
      @NonNull RelativeLayout rlWithdrawMoney, @NonNull TextView tvEveryWithdrawMoneyProgress,
      @NonNull TextView tvMoreMakeMoney, @NonNull TextView tvNextWithdraw,
      @NonNull TextView tvNextWithdrawTip, @NonNull TextView tvWithdraw,
      @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.ivEveryWithdrawMoney = ivEveryWithdrawMoney;
    this.ivQuestionCoin = ivQuestionCoin;
    this.ivTaskTitle = ivTaskTitle;
    this.ivWithdraw = ivWithdraw;
    this.pbNextWithdraw = pbNextWithdraw;
    this.recyclerViewTask = recyclerViewTask;
    this.rlQuestionTop = rlQuestionTop;
    this.rlWithdrawMoney = rlWithdrawMoney;
    this.tvEveryWithdrawMoneyProgress = tvEveryWithdrawMoneyProgress;
    this.tvMoreMakeMoney = tvMoreMakeMoney;
    this.tvNextWithdraw = tvNextWithdraw;
    this.tvNextWithdrawTip = tvNextWithdrawTip;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not the parent, is what bind receives.
   * Attaching is done manually afterwards, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing every id looked up below. findViewById also
   * checks the root itself, so an id placed on the root would match it.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root of the wrong type therefore throws
    // ClassCastException before any missing-id check takes place.
    ConstraintLayout contentRoot = (ConstraintLayout) rootView;

    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    // Each lookup that finds nothing breaks out to the throw, and the remaining ids go unchecked.
    // For example, if pb_next_withdraw is absent, the four image views have been found, id equals
    // R.id.pb_next_withdraw, and recycler_view_task is never searched for.
    missingId: {
      id = R.id.iv_every_withdraw_money;
      ImageView ivEveryWithdrawMoney = rootView.findViewById(id);
      if (ivEveryWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.iv_question_coin;
      ImageView ivQuestionCoin = rootView.findViewById(id);
      if (ivQuestionCoin == null) {
        break missingId;
      }

      id = R.id.iv_task_title;
      ImageView ivTaskTitle = rootView.findViewById(id);
      if (ivTaskTitle == null) {
        break missingId;
      }

      id = R.id.iv_withdraw;
      ImageView ivWithdraw = rootView.findViewById(id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.pb_next_withdraw;
      ProgressBar pbNextWithdraw = rootView.findViewById(id);
      if (pbNextWithdraw == null) {
        break missingId;
      }

      id = R.id.recycler_view_task;
      RecyclerView recyclerViewTask = rootView.findViewById(id);
      if (recyclerViewTask == null) {
        break missingId;
      }

      id = R.id.rl_question_top;
      RelativeLayout rlQuestionTop = rootView.findViewById(id);
      if (rlQuestionTop == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_money;
      RelativeLayout rlWithdrawMoney = rootView.findViewById(id);
      if (rlWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tv_every_withdraw_money_progress;
      TextView tvEveryWithdrawMoneyProgress = rootView.findViewById(id);
      if (tvEveryWithdrawMoneyProgress == null) {
        break missingId;
      }

      id = R.id.tv_more_make_money;
      TextView tvMoreMakeMoney = rootView.findViewById(id);
      if (tvMoreMakeMoney == null) {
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

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = rootView.findViewById(id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // The first two arguments are the same root view, stored once as rootView and once as
      // contentRoot.
      return new FragmentTaskBinding((ConstraintLayout) rootView, contentRoot, ivEveryWithdrawMoney,
          ivQuestionCoin, ivTaskTitle, ivWithdraw, pbNextWithdraw, recyclerViewTask, rlQuestionTop,
          rlWithdrawMoney, tvEveryWithdrawMoneyProgress, tvMoreMakeMoney, tvNextWithdraw,
          tvNextWithdrawTip, tvWithdraw, tvWithdrawMoney);
    }
    // The message carries the full resource name of the missing id, ending in the form id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
