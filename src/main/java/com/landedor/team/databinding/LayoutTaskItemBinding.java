/*
 * Holds typed references to the views of the layout_task_item layout: two images and four texts
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to
 * bind, which looks up the six children by id in a fixed order and returns the instance only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id;
 * the remaining children are not checked.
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

public final class LayoutTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskCoin;

  @NonNull
  public final ImageView ivTaskStatus;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvStatusProgress;

  private LayoutTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTaskCoin,
      @NonNull ImageView ivTaskStatus, @NonNull TextView tvCoinNum, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvStatusProgress) {
    this.rootView = rootView;
    this.ivTaskCoin = ivTaskCoin;
    this.ivTaskStatus = ivTaskStatus;
    this.tvCoinNum = tvCoinNum;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvStatusProgress = tvStatusProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root, not parent, so bind gets the right view; parent
    // only lends layout parameters unless attachToParent is true, in which case it must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing.
    int id;
    // Lookups run in field order: iv_task_coin, iv_task_status, tv_coin_num, tv_first_title,
    // tv_second_title, tv_status_progress. For example, if tv_coin_num and tv_status_progress are
    // both missing, bind breaks at the third lookup and only tv_coin_num is named.
    missingId: {
      id = R.id.iv_task_coin;
      ImageView ivTaskCoin = rootView.findViewById(id);
      if (ivTaskCoin == null) {
        break missingId;
      }

      id = R.id.iv_task_status;
      ImageView ivTaskStatus = rootView.findViewById(id);
      if (ivTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_progress;
      TextView tvStatusProgress = rootView.findViewById(id);
      if (tvStatusProgress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found.
      return new LayoutTaskItemBinding((ConstraintLayout) rootView, ivTaskCoin, ivTaskStatus,
          tvCoinNum, tvFirstTitle, tvSecondTitle, tvStatusProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
