/*
 * Holds typed references to the views of the layout_item_withdraw_select layout: an image, a
 * nested RelativeLayout and a text under a RelativeLayout root. Both inflate overloads inflate the
 * layout and hand the root to bind, which resolves the three children by id in that fixed order
 * and returns the one instance, or throws a NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class LayoutItemWithdrawSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNewUserAngle;

  @NonNull
  public final RelativeLayout rlWithdrawMoney;

  @NonNull
  public final TextView tvWithdrawMoney;

  private LayoutItemWithdrawSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNewUserAngle, @NonNull RelativeLayout rlWithdrawMoney,
      @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.ivNewUserAngle = ivNewUserAngle;
    this.rlWithdrawMoney = rlWithdrawMoney;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWithdrawSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWithdrawSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root so bind receives it, while parent lends its
    // layout parameters; when attachToParent is true, parent is used directly and must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_item_withdraw_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWithdrawSelectBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.iv_new_user_angle;
      ImageView ivNewUserAngle = rootView.findViewById(id);
      if (ivNewUserAngle == null) {
        break missingId;
      }

      // rlWithdrawMoney is found by id like the other children, not taken from the root as the
      // container fields of the LinearLayout bindings are.
      id = R.id.rl_withdraw_money;
      RelativeLayout rlWithdrawMoney = rootView.findViewById(id);
      if (rlWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = rootView.findViewById(id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      return new LayoutItemWithdrawSelectBinding((RelativeLayout) rootView, ivNewUserAngle,
          rlWithdrawMoney, tvWithdrawMoney);
    }
    // If both rl_withdraw_money and tv_withdraw_money are absent, bind breaks while id still holds
    // rl_withdraw_money, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
