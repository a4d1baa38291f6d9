/*
 * Binds the dialog_day_sign layout to typed fields: an ad frame, three images, two recycler views,
 * three relative layouts and five text views, with container naming the root itself. inflate
 * builds the tree and passes its root to bind, which looks up fourteen children by ID in a fixed
 * order. The binding is built only when all fourteen lookups succeed. The recycler views come back
 * exactly as inflated, since bind sets no adapter or layout manager on them; the caller must set
 * those.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogDaySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivSignAd;

  @NonNull
  public final ImageView ivSignClose;

  @NonNull
  public final ImageView ivSignCommon;

  @NonNull
  public final TextView orText;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  @NonNull
  public final RelativeLayout rlChoice;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView selectTipsTv;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvSignAd;

  @NonNull
  public final TextView tvSignCommon;

  private DialogDaySignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout flAd, @NonNull ImageView ivSignAd, @NonNull ImageView ivSignClose,
      @NonNull ImageView ivSignCommon, @NonNull TextView orText,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewTwo,
      @NonNull RelativeLayout rlChoice, @NonNull RelativeLayout rlSelect,
      @NonNull RelativeLayout rlSign, @NonNull TextView selectTipsTv, @NonNull TextView tvGet,
      @NonNull TextView tvSignAd, @NonNull TextView tvSignCommon) {
    this.rootView = rootView;
    this.container = container;
    this.flAd = flAd;
    this.ivSignAd = ivSignAd;
    this.ivSignClose = ivSignClose;
    this.ivSignCommon = ivSignCommon;
    this.orText = orText;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewTwo = recyclerViewTwo;
    this.rlChoice = rlChoice;
    this.rlSelect = rlSelect;
    this.rlSign = rlSign;
    this.selectTipsTv = selectTipsTv;
    this.tvGet = tvGet;
    this.tvSignAd = tvSignAd;
    this.tvSignCommon = tvSignCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind always receives the layout's
    // own root rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaySignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child can be reported.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in declaration order and stop at the first null. For example, if both
      // rl_choice and tv_get were missing, the message would name rl_choice.
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_sign_ad;
      ImageView ivSignAd = rootView.findViewById(id);
      if (ivSignAd == null) {
        break missingId;
      }

      id = R.id.iv_sign_close;
      ImageView ivSignClose = rootView.findViewById(id);
      if (ivSignClose == null) {
        break missingId;
      }

      id = R.id.iv_sign_common;
      ImageView ivSignCommon = rootView.findViewById(id);
      if (ivSignCommon == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = rootView.findViewById(id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.recycler_view_one;
      // findViewById casts its result to the declared type. A view under this ID that is not a
      // RecyclerView therefore throws ClassCastException instead of taking the null branch.
      RecyclerView recyclerViewOne = rootView.findViewById(id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recycler_view_two;
      RecyclerView recyclerViewTwo = rootView.findViewById(id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      id = R.id.rl_choice;
      RelativeLayout rlChoice = rootView.findViewById(id);
      if (rlChoice == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = rootView.findViewById(id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.selectTipsTv;
      TextView selectTipsTv = rootView.findViewById(id);
      if (selectTipsTv == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_sign_ad;
      TextView tvSignAd = rootView.findViewById(id);
      if (tvSignAd == null) {
        break missingId;
      }

      id = R.id.tv_sign_common;
      TextView tvSignCommon = rootView.findViewById(id);
      if (tvSignCommon == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as container, so getRoot and
      // container return the same LinearLayout.
      return new DialogDaySignBinding((LinearLayout) rootView, container, flAd, ivSignAd,
          ivSignClose, ivSignCommon, orText, recyclerViewOne, recyclerViewTwo, rlChoice, rlSelect,
          rlSign, selectTipsTv, tvGet, tvSignAd, tvSignCommon);
    }
    // id holds the first ID that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
