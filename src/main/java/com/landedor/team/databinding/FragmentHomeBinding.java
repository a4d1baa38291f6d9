/*
 * inflate creates the layout without attaching it, optionally adds it to the parent, and passes
 * the root to bind. bind casts the root, looks up each required child by ID in a fixed order, and
 * gives them all to the private constructor. The first child found missing stops the lookups and
 * ends in a NullPointerException that names that ID's resource, so a binding is either complete or
 * never created. Every field is final and set once, in the constructor.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.airbnb.lottie.LottieAnimationView;
import com.landedor.team.R;
import com.landedor.team.widget.floatview.FloatView;

/**
 * Holds the views of R.layout.fragment_home. clRoot is the root ConstraintLayout itself, so it and
 * getRoot() return the same object.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which is the method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Setting this Group's visibility changes the visibility of every view it references, as
   * ConstraintLayout groups do.
   */
  @NonNull
  public final Group groupShenhe;

  @NonNull
  public final ImageView ivEveryWithdrawMoney;

  @NonNull
  public final ImageView ivLuckDraw;

  @NonNull
  public final ImageView ivQustion;

  /**
   * This Lottie view is found by ID and typed like any other view; bind checks only that it exists
   * and has this class.
   */
  @NonNull
  public final LottieAnimationView laLuckDraw;

  @NonNull
  public final LinearLayout llLottery;

  @NonNull
  public final ProgressBar pbMulitQuestion;

  @NonNull
  public final RecyclerView recyclerAnswer;

  @NonNull
  public final RecyclerView recyclerViewQuetion;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final TextView tvChangeMusicBg;

  @NonNull
  public final TextView tvCorrectQuestionNum;

  @NonNull
  public final TextView tvCurrentQuestion;

  @NonNull
  public final TextView tvEveryWithdrawMoneyProgress;

  @NonNull
  public final TextView tvLuckDrawNum;

  @NonNull
  public final TextView tvMoreMakeMoney;

  @NonNull
  public final TextView tvMultiQueionNum;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuetionProgress;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawMoney;

  /**
   * bind checks only that a view with this ID exists and is a FloatView.
   */
  @NonNull
  public final FloatView viewHelp;

  /**
   * The constructor is private, so instances come only from bind, which has already ensured that
   * no argument is null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull Group groupShenhe, @NonNull ImageView ivEveryWithdrawMoney,
      @NonNull ImageView ivLuckDraw, @NonNull ImageView ivQustion,
      @NonNull LottieAnimationView laLuckDraw, @NonNull LinearLayout llLottery,
      @NonNull ProgressBar pbMulitQuestion, @NonNull RecyclerView recyclerAnswer,
      @NonNull RecyclerView recyclerViewQuetion, @NonNull RelativeLayout rlQuestion,
      @NonNull TextView tvChangeMusicBg, @NonNull TextView tvCorrectQuestionNum,
      @NonNull TextView tvCurrentQuestion, @NonNull TextView tvEveryWithdrawMoneyProgress,
      @NonNull TextView tvLuckDrawNum, @NonNull TextView tvMoreMakeMoney,
      @NonNull TextView tvMultiQueionNum, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuetionProgress, @NonNull TextView tvRightTip,
      @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawMoney,
      @NonNull FloatView viewHelp) {
    // bind passes the same object for rootView and clRoot.
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.groupShenhe = groupShenhe;
    this.ivEveryWithdrawMoney = ivEveryWithdrawMoney;
    this.ivLuckDraw = ivLuckDraw;
    this.ivQustion = ivQustion;
    this.laLuckDraw = laLuckDraw;
    this.llLottery = llLottery;
    this.pbMulitQuestion = pbMulitQuestion;
    this.recyclerAnswer = recyclerAnswer;
    this.recyclerViewQuetion = recyclerViewQuetion;
    this.rlQuestion = rlQuestion;
    this.tvChangeMusicBg = tvChangeMusicBg;
    this.tvCorrectQuestionNum = tvCorrectQuestionNum;
    this.tvCurrentQuestion = tvCurrentQuestion;
    this.tvEveryWithdrawMoneyProgress = tvEveryWithdrawMoneyProgress;
    this.tvLuckDrawNum = tvLuckDrawNum;
    this.tvMoreMakeMoney = tvMoreMakeMoney;
    this.tvMultiQueionNum = tvMultiQueionNum;
    this.tvQuestion = tvQuestion;
    this.tvQuetionProgress = tvQuetionProgress;
    this.tvRightTip = tvRightTip;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawMoney = tvWithdrawMoney;
    this.viewHelp = viewHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers can use its methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have nothing to build LayoutParams
    // from, so the root has none until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing ID throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another class fails with ClassCastException
    // instead of a missing-id report.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // Holds the last ID tried, so the error after the block names the missing one.
    int id;
    // This is a labeled block. Every break jumps past the return to the throw, and only the return
    // leaves with a binding.
    missingId: {
      // The order of lookups decides which ID is reported. For example, if iv_luck_draw and
      // tv_withdraw are both absent, the block breaks at iv_luck_draw and the error names only
      // that one.
      id = R.id.group_shenhe;
      // findViewById searches the whole tree under the root, so these views may sit at any depth.
      // Assigning its generic result to a typed local casts it, so a view of the wrong class under
      // a known ID throws ClassCastException instead of the missing-ID error.
      Group groupShenhe = rootView.findViewById(id);
      if (groupShenhe == null) {
        break missingId;
      }

      id = R.id.iv_every_withdraw_money;
      ImageView ivEveryWithdrawMoney = rootView.findViewById(id);
      if (ivEveryWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.iv_luck_draw;
      ImageView ivLuckDraw = rootView.findViewById(id);
      if (ivLuckDraw == null) {
        break missingId;
      }

      id = R.id.iv_qustion;
      ImageView ivQustion = rootView.findViewById(id);
      if (ivQustion == null) {
        break missingId;
      }

      id = R.id.la_luck_draw;
      LottieAnimationView laLuckDraw = rootView.findViewById(id);
      if (laLuckDraw == null) {
        break missingId;
      }

      id = R.id.ll_lottery;
      LinearLayout llLottery = rootView.findViewById(id);
      if (llLottery == null) {
        break missingId;
      }

      id = R.id.pb_mulit_question;
      ProgressBar pbMulitQuestion = rootView.findViewById(id);
      if (pbMulitQuestion == null) {
        break missingId;
      }

      // The two RecyclerViews are only located here; bind sets no adapter or layout manager on
      // them.
      id = R.id.recycler_answer;
      RecyclerView recyclerAnswer = rootView.findViewById(id);
      if (recyclerAnswer == null) {
        break missingId;
      }

      id = R.id.recycler_view_quetion;
      RecyclerView recyclerViewQuetion = rootView.findViewById(id);
      if (recyclerViewQuetion == null) {
        break missingId;
      }

      id = R.id.rl_question;
      RelativeLayout rlQuestion = rootView.findViewById(id);
      if (rlQuestion == null) {
        break missingId;
      }

      id = R.id.tv_change_music_bg;
      TextView tvChangeMusicBg = rootView.findViewById(id);
      if (tvChangeMusicBg == null) {
        break missingId;
      }

      id = R.id.tv_correct_question_num;
      TextView tvCorrectQuestionNum = rootView.findViewById(id);
      if (tvCorrectQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_current_question;
      TextView tvCurrentQuestion = rootView.findViewById(id);
      if (tvCurrentQuestion == null) {
        break missingId;
      }

      id = R.id.tv_every_withdraw_money_progress;
      TextView tvEveryWithdrawMoneyProgress = rootView.findViewById(id);
      if (tvEveryWithdrawMoneyProgress == null) {
        break missingId;
      }

      id = R.id.tv_luck_draw_num;
      TextView tvLuckDrawNum = rootView.findViewById(id);
      if (tvLuckDrawNum == null) {
        break missingId;
      }

      id = R.id.tv_more_make_money;
      TextView tvMoreMakeMoney = rootView.findViewById(id);
      if (tvMoreMakeMoney == null) {
        break missingId;
      }

      id = R.id.tv_multi_queion_num;
      TextView tvMultiQueionNum = rootView.findViewById(id);
      if (tvMultiQueionNum == null) {
        break missingId;
      }

      // Like every step in the block, this sets id first and then looks up, so a break always
      // leaves id pointing at the view that was not found.
      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_quetion_progress;
      TextView tvQuetionProgress = rootView.findViewById(id);
      if (tvQuetionProgress == null) {
        break missingId;
      }

      id = R.id.tv_right_tip;
      TextView tvRightTip = rootView.findViewById(id);
      if (tvRightTip == null) {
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

      // viewHelp is the last lookup. A layout missing only this view still runs every earlier
      // lookup before failing.
      id = R.id.view_help;
      FloatView viewHelp = rootView.findViewById(id);
      if (viewHelp == null) {
        break missingId;
      }

      // This is reached only when all 23 lookups found a view. The second cast of rootView returns
      // the same object as clRoot.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clRoot, groupShenhe,
          ivEveryWithdrawMoney, ivLuckDraw, ivQustion, laLuckDraw, llLottery, pbMulitQuestion,
          recyclerAnswer, recyclerViewQuetion, rlQuestion, tvChangeMusicBg, tvCorrectQuestionNum,
          tvCurrentQuestion, tvEveryWithdrawMoneyProgress, tvLuckDrawNum, tvMoreMakeMoney,
          tvMultiQueionNum, tvQuestion, tvQuetionProgress, tvRightTip, tvWithdraw, tvWithdrawMoney,
          viewHelp);
    }
    // getResourceName returns the full package:type/entry name for the ID that failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as this NullPointerException from both inflate
    // and bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
