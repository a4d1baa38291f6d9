/*
 * Holds typed references to the children of the dialog_new_user layout, with the root itself
 * exposed again as clRoot. inflate creates the layout and passes it to bind, which checks six
 * children by id in a fixed order before calling the private constructor. Callers with an already
 * inflated view can call bind directly. Binding either returns a fully populated object or throws,
 * so no field of a returned binding is null.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.landedor.team.R;

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout flTop;

  @NonNull
  public final FrameLayout ivAnswer;

  @NonNull
  public final LottieAnimationView laLuckDraw;

  @NonNull
  public final LinearLayout llGetNewGif;

  @NonNull
  public final TextView tvMoney;

  private DialogNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flAd,
      @NonNull LinearLayout flTop, @NonNull FrameLayout ivAnswer,
      @NonNull LottieAnimationView laLuckDraw, @NonNull LinearLayout llGetNewGif,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flAd = flAd;
    this.flTop = flTop;
    this.ivAnswer = ivAnswer;
    this.laLuckDraw = laLuckDraw;
    this.llGetNewGif = llGetNewGif;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the addView below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Unlike the other fields, clRoot needs no lookup: it is the root cast to ConstraintLayout,
      // and a root of any other type throws ClassCastException before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_top;
      LinearLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      FrameLayout ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.la_luck_draw;
      LottieAnimationView laLuckDraw = rootView.findViewById(id);
      if (laLuckDraw == null) {
        break missingId;
      }

      id = R.id.ll_get_new_gif;
      LinearLayout llGetNewGif = rootView.findViewById(id);
      if (llGetNewGif == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new DialogNewUserBinding((ConstraintLayout) rootView, clRoot,
          flAd, flTop, ivAnswer, laLuckDraw, llGetNewGif, tvMoney);
    }
    // Reached only through a break, so id holds the failed lookup; for example, when fl_top is
    // absent after fl_ad was found, id is R.id.fl_top, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
