/*
 * Holds typed references to the item_answer_pic layout: its RelativeLayout root, one ImageView and
 * one TextView. inflate builds R.layout.item_answer_pic and passes the root to bind. bind looks up
 * the two children by id and casts the root, throwing on the first failure, then passes all of
 * them to the private constructor.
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

public final class ItemAnswerPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuildPic;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView tvAnswerPic;

  private ItemAnswerPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuildPic,
      @NonNull RelativeLayout contentRoot, @NonNull TextView tvAnswerPic) {
    this.rootView = rootView;
    this.ivGuildPic = ivGuildPic;
    this.contentRoot = contentRoot;
    this.tvAnswerPic = tvAnswerPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item root and not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout that contains both iv_guild_pic and tv_answer_pic.
   */
  @NonNull
  public static ItemAnswerPicBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to that view's id and jumps to the throw, skipping the rest.
    missingId: {
      id = R.id.iv_guild_pic;
      ImageView ivGuildPic = rootView.findViewById(id);
      if (ivGuildPic == null) {
        break missingId;
      }

      // Because this cast follows the first lookup, a missing iv_guild_pic is reported before a
      // wrong root type, and a wrong root type is reported before a missing tv_answer_pic.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.tv_answer_pic;
      TextView tvAnswerPic = rootView.findViewById(id);
      if (tvAnswerPic == null) {
        break missingId;
      }

      // rootView and contentRoot are passed as the same object.
      return new ItemAnswerPicBinding((RelativeLayout) rootView, ivGuildPic, contentRoot,
          tvAnswerPic);
    }
    // The message names the first absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
