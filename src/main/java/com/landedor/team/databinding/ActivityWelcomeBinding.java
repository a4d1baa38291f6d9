/*
 * Binds the activity_welcome layout to typed fields. bind looks up fl_ad, iv_logo and tvSkip in
 * that order and throws a NullPointerException naming the first one that is absent. mainLayout is
 * not a lookup but the root cast to ConstraintLayout, so it is the same object that getRoot
 * returns. The inflate overloads only build the tree from the layout and hand its root to bind.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvSkip;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout mainLayout, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivLogo = ivLogo;
    this.mainLayout = mainLayout;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards when asked, so parent must
   * be non-null if attachToParent is true.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a missing fl_ad or iv_logo is reported before a wrong
      // root type is.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // This is the last lookup; the instance is built only after it succeeds, and a failure here
      // reports tvSkip.
      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, flAd, ivLogo, mainLayout,
          tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
