/*
 * Binds the dialog_lottery_activity layout to a holder with one typed field per required child (a
 * NoDoubleClickImageView, a LotteryView and a TextView), plus the root under the name clCenter.
 * Both inflate overloads create the view and route through bind, so every instance passes the same
 * checks; bind can also take a root inflated elsewhere. Lookups run in a fixed order, and the
 * first one that finds nothing ends binding with an exception carrying that view's resource name.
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
import com.landedor.team.widget.LotteryView;
import com.landedor.team.widget.NoDoubleClickImageView;

public final class DialogLotteryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final LotteryView lotteryview;

  @NonNull
  public final TextView tvCoundown;

  private DialogLotteryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenter, @NonNull NoDoubleClickImageView ivClose,
      @NonNull LotteryView lotteryview, @NonNull TextView tvCoundown) {
    this.rootView = rootView;
    this.clCenter = clCenter;
    this.ivClose = ivClose;
    this.lotteryview = lotteryview;
    this.tvCoundown = tvCoundown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, and the root is added manually
    // afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lottery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break skips the constructor and lands on the throw with id still set to the last attempted
    // lookup; for example, if lotteryview is absent, ivClose has already been found and the
    // message names R.id.lotteryview.
    missingId: {
      ConstraintLayout clCenter = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      NoDoubleClickImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lotteryview;
      LotteryView lotteryview = rootView.findViewById(id);
      if (lotteryview == null) {
        break missingId;
      }

      id = R.id.tv_coundown;
      TextView tvCoundown = rootView.findViewById(id);
      if (tvCoundown == null) {
        break missingId;
      }

      return new DialogLotteryActivityBinding((ConstraintLayout) rootView, clCenter, ivClose,
          lotteryview, tvCoundown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
