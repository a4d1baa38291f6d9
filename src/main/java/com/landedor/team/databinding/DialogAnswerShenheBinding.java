/*
 * Binds the dialog_answer_shenhe layout to typed fields for its two buttons, its status image and
 * its status text. Callers either use inflate, which builds the view tree and passes its root to
 * bind, or call bind on a tree they already hold. Both paths end in the private constructor, which
 * stores each reference once. A binding is returned only when every required ID resolves, so no
 * public field is null afterwards.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogAnswerShenheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAnswerStatus;

  private DialogAnswerShenheBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNext,
      @NonNull Button btRetry, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivStatus, @NonNull TextView tvAnswerStatus) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btRetry = btRetry;
    this.contentLayout = contentLayout;
    this.ivStatus = ivStatus;
    this.tvAnswerStatus = tvAnswerStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerShenheBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerShenheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent, and the attach is then done by hand below. This means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answer_shenhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerShenheBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break leaves the ID of the first
    // missing view for the message after the block.
    missingId: {
      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast rather than found by ID. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_answer_status;
      TextView tvAnswerStatus = rootView.findViewById(id);
      if (tvAnswerStatus == null) {
        break missingId;
      }

      return new DialogAnswerShenheBinding((ConstraintLayout) rootView, btNext, btRetry,
          contentLayout, ivStatus, tvAnswerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
