/*
 * Binds the dialog_five_answer layout to a NoDoubleClickButton and an image, with container naming
 * the ConstraintLayout root. inflate builds the tree and passes its root to bind, which checks
 * both children before building the binding, so neither field is ever null.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickButton;

public final class DialogFiveAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickButton btAnswer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAnswer;

  private DialogFiveAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickButton btAnswer, @NonNull ConstraintLayout container,
      @NonNull ImageView ivAnswer) {
    this.rootView = rootView;
    this.btAnswer = btAnswer;
    this.container = container;
    this.ivAnswer = ivAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_five_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiveAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_answer;
      // A view under bt_answer of another class throws ClassCastException at this assignment, not
      // the missing-ID error.
      NoDoubleClickButton btAnswer = rootView.findViewById(id);
      if (btAnswer == null) {
        break missingId;
      }

      // The root cast comes after the bt_answer lookup. A missing bt_answer is therefore reported
      // before a wrong root type would throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_answer;
      ImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      return new DialogFiveAnswerBinding((ConstraintLayout) rootView, btAnswer, container,
          ivAnswer);
    }
    // id names the failed child: bt_answer if the button is absent, otherwise iv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
