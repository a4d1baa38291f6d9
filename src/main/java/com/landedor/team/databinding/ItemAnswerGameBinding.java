/*
 * Holds typed references to the item_answer_game layout: its RelativeLayout root, one ImageView
 * and one TextView. inflate builds R.layout.item_answer_game and passes the root to bind. bind
 * looks up the two children by id and casts the root, throwing on the first failure, then passes
 * everything to the private constructor.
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

public final class ItemAnswerGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuildBlank;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView tvAnswerBlank;

  private ItemAnswerGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuildBlank,
      @NonNull RelativeLayout contentRoot, @NonNull TextView tvAnswerBlank) {
    this.rootView = rootView;
    this.ivGuildBlank = ivGuildBlank;
    this.contentRoot = contentRoot;
    this.tvAnswerBlank = tvAnswerBlank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind receives the item root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout that contains both iv_guild_blank and tv_answer_blank.
   */
  @NonNull
  public static ItemAnswerGameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw, with id still set to the missing view's
    // id.
    missingId: {
      id = R.id.iv_guild_blank;
      ImageView ivGuildBlank = rootView.findViewById(id);
      if (ivGuildBlank == null) {
        break missingId;
      }

      // This cast sits between the two lookups. If iv_guild_blank is missing, the
      // NullPointerException comes first. Otherwise, a root that is not a RelativeLayout throws
      // ClassCastException before tv_answer_blank is checked.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.tv_answer_blank;
      TextView tvAnswerBlank = rootView.findViewById(id);
      if (tvAnswerBlank == null) {
        break missingId;
      }

      // rootView and contentRoot are the same object.
      return new ItemAnswerGameBinding((RelativeLayout) rootView, ivGuildBlank, contentRoot,
          tvAnswerBlank);
    }
    // The message carries the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
