/*
 * Binds the layout_withdraw_history_item tree, a ConstraintLayout holding three TextViews that
 * callers fill in through the public fields. Both inflate methods pass the root to bind, which
 * looks the views up in a fixed order and stops at the first one absent. The id variable records
 * which lookup was under way, so the thrown message names exactly that view.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * A view binding for layout file R.layout.layout_withdraw_history_item
 */
public final class LayoutWithdrawHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHistoryContent;

  @NonNull
  public final TextView tvWithdrawHistoryTime;

  @NonNull
  public final TextView tvWithdrawMoney;

  private LayoutWithdrawHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHistoryContent, @NonNull TextView tvWithdrawHistoryTime,
      @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.tvHistoryContent = tvHistoryContent;
    this.tvWithdrawHistoryTime = tvWithdrawHistoryTime;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_withdraw_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawHistoryItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each break leaves it set to the view that was not
    // found, and the resource name below is built from it.
    int id;
    missingId: {
      id = R.id.tv_history_content;
      TextView tvHistoryContent = rootView.findViewById(id);
      if (tvHistoryContent == null) {
        break missingId;
      }

      // Reached only when tv_history_content exists; if tv_withdraw_history_time is then missing,
      // the break leaves id at tv_withdraw_history_time and tv_withdraw_money is never searched.
      id = R.id.tv_withdraw_history_time;
      TextView tvWithdrawHistoryTime = rootView.findViewById(id);
      if (tvWithdrawHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = rootView.findViewById(id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when all three children were found.
      return new LayoutWithdrawHistoryItemBinding((ConstraintLayout) rootView, tvHistoryContent,
          tvWithdrawHistoryTime, tvWithdrawMoney);
    }
    // Yields a name like "com.landedor.team:id/tv_withdraw_money" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
