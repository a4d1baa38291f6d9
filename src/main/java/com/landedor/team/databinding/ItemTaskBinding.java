/*
 * Binds the item_task layout, a ConstraintLayout row with coin, status and withdraw-charge icons
 * and coin-count, description, progress and title texts, to one holder of typed references.
 * inflate creates the view tree and delegates to bind. bind looks up the seven children in a fixed
 * order and either returns the filled holder or throws for the first child that is absent.
 * taskLayout and the private rootView refer to the same root view.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView withdrawChargeIcon;

  @NonNull
  public final TextView coinNumText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleText;

  private ItemTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout taskLayout, @NonNull ImageView coinIcon,
      @NonNull ImageView statusIcon, @NonNull ImageView withdrawChargeIcon,
      @NonNull TextView coinNumText, @NonNull TextView descText, @NonNull TextView progressText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.taskLayout = taskLayout;
    this.coinIcon = coinIcon;
    this.statusIcon = statusIcon;
    this.withdrawChargeIcon = withdrawChargeIcon;
    this.coinNumText = coinNumText;
    this.descText = descText;
    this.progressText = progressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not applied as layout parameters. The
    // container the view is later added to supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is a separate addView call, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
    // before any child is searched for.
    ConstraintLayout taskLayout = (ConstraintLayout) rootView;

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one missing id is ever
      // reported. For example, if both tv_desc and tv_title are absent, the message names tv_desc
      // because it is checked first.
      id = R.id.iv_coin;
      ImageView coinIcon = rootView.findViewById(id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_status;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_charge;
      ImageView withdrawChargeIcon = rootView.findViewById(id);
      if (withdrawChargeIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView coinNumText = rootView.findViewById(id);
      if (coinNumText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the returned holder is
      // non-null, as its annotations state.
      return new ItemTaskBinding((ConstraintLayout) rootView, taskLayout, coinIcon, statusIcon,
          withdrawChargeIcon, coinNumText, descText, progressText, titleText);
    }
    // id still holds the value from the failed lookup, because each break leaves the block before
    // id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
