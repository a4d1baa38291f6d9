/*
 * Binds the views of the layout_question_item layout, an image and a question text under a
 * RelativeLayout root, to typed fields. Both inflate overloads inflate the layout and give the
 * root to bind, which finds the two children by id, image first, and builds the instance, or
 * throws a NullPointerException naming the first id missing.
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

public final class LayoutQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQuestionError;

  @NonNull
  public final TextView tvQuestion;

  private LayoutQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQuestionError, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivQuestionError = ivQuestionError;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the inflated root itself, with parent used only for its layout
    // parameters; attaching happens below, only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.iv_question_error;
      ImageView ivQuestionError = rootView.findViewById(id);
      if (ivQuestionError == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after both lookups succeed; any other root type
      // gives ClassCastException.
      return new LayoutQuestionItemBinding((RelativeLayout) rootView, ivQuestionError, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
