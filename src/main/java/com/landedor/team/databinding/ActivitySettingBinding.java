/*
 * Holds typed references to the views of the activity_setting layout, so callers reach them as
 * fields instead of repeating lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up each required view by id in a fixed order and then
 * builds the instance through the private constructor. It stops at the first id with no matching
 * view and throws a NullPointerException naming that id's resource, so no instance is built with a
 * view missing. The included title layout is wrapped in its own LayoutTitleBinding and exposed
 * through includeTitle.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickButton;
import com.landedor.team.widget.NoDoubleClickRelativeLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot. bind casts it to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickButton btLogout;

  /**
   * Not a plain view: the view found under include_title is passed to LayoutTitleBinding.bind, and
   * this field holds the result.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NoDoubleClickRelativeLayout rlAboutUs;

  @NonNull
  public final NoDoubleClickRelativeLayout rlFreestyle;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final NoDoubleClickRelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final NoDoubleClickRelativeLayout rlLogoff;

  @NonNull
  public final RelativeLayout rlNick;

  @NonNull
  public final NoDoubleClickRelativeLayout rlPrivacy;

  @NonNull
  public final NoDoubleClickRelativeLayout rlUserProtact;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNick;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it stores the
   * arguments as given and checks nothing itself.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickButton btLogout, @NonNull LayoutTitleBinding includeTitle,
      @NonNull ImageView ivHead, @NonNull LinearLayout llTop,
      @NonNull NoDoubleClickRelativeLayout rlAboutUs,
      @NonNull NoDoubleClickRelativeLayout rlFreestyle, @NonNull RelativeLayout rlHead,
      @NonNull NoDoubleClickRelativeLayout rlHelp, @NonNull RelativeLayout rlId,
      @NonNull NoDoubleClickRelativeLayout rlLogoff, @NonNull RelativeLayout rlNick,
      @NonNull NoDoubleClickRelativeLayout rlPrivacy,
      @NonNull NoDoubleClickRelativeLayout rlUserProtact, @NonNull TextView tvId,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.includeTitle = includeTitle;
    this.ivHead = ivHead;
    this.llTop = llTop;
    this.rlAboutUs = rlAboutUs;
    this.rlFreestyle = rlFreestyle;
    this.rlHead = rlHead;
    this.rlHelp = rlHelp;
    this.rlId = rlId;
    this.rlLogoff = rlLogoff;
    this.rlNick = rlNick;
    this.rlPrivacy = rlPrivacy;
    this.rlUserProtact = rlUserProtact;
    this.tvId = tvId;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; with no parent to create them, the root's layout
   * parameters from the XML are not applied.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, the inflater still uses parent to create the
   * root's layout parameters, and the root is not added.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root to search the views beneath it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order below. For example, if both rl_help and tv_nick are absent, the
   * error names rl_help, because the block is left at the first gap and later lookups never run.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
      id = R.id.bt_logout;
      // The generic findViewById casts to the declared type, so a view with this id but another
      // class fails with a ClassCastException rather than the missing-view error.
      NoDoubleClickButton btLogout = rootView.findViewById(id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound right after its lookup, before the remaining views are checked.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      NoDoubleClickRelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_freestyle;
      NoDoubleClickRelativeLayout rlFreestyle = rootView.findViewById(id);
      if (rlFreestyle == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_help;
      NoDoubleClickRelativeLayout rlHelp = rootView.findViewById(id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_id;
      RelativeLayout rlId = rootView.findViewById(id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.rl_logoff;
      NoDoubleClickRelativeLayout rlLogoff = rootView.findViewById(id);
      if (rlLogoff == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout rlNick = rootView.findViewById(id);
      if (rlNick == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      NoDoubleClickRelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_user_protact;
      NoDoubleClickRelativeLayout rlUserProtact = rootView.findViewById(id);
      if (rlUserProtact == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root is cast to ConstraintLayout
      // here.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btLogout, binding_includeTitle,
          ivHead, llTop, rlAboutUs, rlFreestyle, rlHead, rlHelp, rlId, rlLogoff, rlNick, rlPrivacy,
          rlUserProtact, tvId, tvNick);
    }
    // Converts the failing numeric id to its resource name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The type thrown is NullPointerException even though nothing was dereferenced, so code that
    // handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
