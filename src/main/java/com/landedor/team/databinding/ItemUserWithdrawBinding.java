/*
 * Holds typed references to the item_user_withdraw layout: a RelativeLayout root containing an
 * angle icon, a nested content RelativeLayout, and money and new-tag texts. The inflate overloads
 * build the tree and delegate to bind. bind looks up the four children in order and returns the
 * holder, or throws naming the first id not found.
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

public final class ItemUserWithdrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView angleIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView newTagText;

  private ItemUserWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView angleIcon,
      @NonNull RelativeLayout contentLayout, @NonNull TextView moneyText,
      @NonNull TextView newTagText) {
    this.rootView = rootView;
    this.angleIcon = angleIcon;
    this.contentLayout = contentLayout;
    this.moneyText = moneyText;
    this.newTagText = newTagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from its layout attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because inflation here never
    // attaches on its own.
    View root = inflater.inflate(R.layout.item_user_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_angle;
      ImageView angleIcon = rootView.findViewById(id);
      if (angleIcon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // contentLayout is a nested RelativeLayout found by id, so it is a different view from the
      // root returned by getRoot.
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      TextView newTagText = rootView.findViewById(id);
      if (newTagText == null) {
        break missingId;
      }

      // The root is only cast at this point, so a non-RelativeLayout root passes every lookup and
      // then fails with ClassCastException.
      return new ItemUserWithdrawBinding((RelativeLayout) rootView, angleIcon, contentLayout,
          moneyText, newTagText);
    }
    // id is the first id, in lookup order, that findViewById could not find. For example, if
    // tv_money and tv_new_tag are both missing, tv_money is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
