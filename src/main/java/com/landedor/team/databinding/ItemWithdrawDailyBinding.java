/*
 * Binds the item_withdraw_daily layout, a ConstraintLayout root with a NoDoubleClickButton, a
 * LinearLayout, and a progress text, into a holder of typed references. Inflation passes through
 * an inflate overload into bind. bind checks each child id in order and returns the holder, or
 * throws naming the first id that is missing.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickButton;

public final class ItemWithdrawDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickButton statusButton;

  @NonNull
  public final LinearLayout userWithdrawLayout;

  @NonNull
  public final TextView progressText;

  private ItemWithdrawDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickButton statusButton, @NonNull LinearLayout userWithdrawLayout,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.statusButton = statusButton;
    this.userWithdrawLayout = userWithdrawLayout;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are built from the root's layout attributes
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. The addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawDailyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_status;
      // The assignment casts the found view to NoDoubleClickButton. A view with this id but
      // another class throws ClassCastException instead of the missing-view exception.
      NoDoubleClickButton statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.ll_user_withdraw;
      LinearLayout userWithdrawLayout = rootView.findViewById(id);
      if (userWithdrawLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups, so a root of the wrong type is
      // detected last.
      return new ItemWithdrawDailyBinding((ConstraintLayout) rootView, statusButton,
          userWithdrawLayout, progressText);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
