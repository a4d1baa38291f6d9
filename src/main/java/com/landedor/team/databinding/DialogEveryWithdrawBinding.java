/*
 * Binds the dialog_every_withdraw layout to a NoDoubleClickButton and a text view, with container
 * naming the LinearLayout root. inflate builds the tree and passes its root to bind, which checks
 * both children before calling the private constructor.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickButton;

public final class DialogEveryWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton btGotoWithdraw;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvWithdrawMoney;

  private DialogEveryWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickButton btGotoWithdraw, @NonNull LinearLayout container,
      @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.btGotoWithdraw = btGotoWithdraw;
    this.container = container;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEveryWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEveryWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind sees the layout's own root. addView then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_every_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEveryWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_goto_withdraw;
      // findViewById casts to the declared type, so a view under bt_goto_withdraw that is not a
      // NoDoubleClickButton throws ClassCastException instead of taking the null branch.
      NoDoubleClickButton btGotoWithdraw = rootView.findViewById(id);
      if (btGotoWithdraw == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A wrong root type is therefore reported as
      // ClassCastException only after bt_goto_withdraw is found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = rootView.findViewById(id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      return new DialogEveryWithdrawBinding((LinearLayout) rootView, btGotoWithdraw, container,
          tvWithdrawMoney);
    }
    // id holds whichever of the two IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
