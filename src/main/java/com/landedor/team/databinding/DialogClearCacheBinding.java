/*
 * Binds the dialog_clear_cache layout to typed fields for a frame, a success image, a progress bar
 * and a text view. inflate builds the tree and hands its root to bind, which resolves each child
 * by ID and calls the private constructor only after all four succeed. Unlike the other bindings
 * here, it keeps no field for the root beyond the one getRoot returns.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogClearCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView successText;

  private DialogClearCacheBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flFrame,
      @NonNull ImageView ivSuccess, @NonNull ProgressBar progressBar,
      @NonNull TextView successText) {
    this.rootView = rootView;
    this.flFrame = flFrame;
    this.ivSuccess = ivSuccess;
    this.progressBar = progressBar;
    this.successText = successText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind runs on the inflated root itself. When attachToParent is
    // true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCacheBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the IDs: fl yields flFrame, pb yields progressBar and
    // default_clean_text yields successText. Search the layout by ID, not by field name, when
    // renaming either side.
    missingId: {
      id = R.id.fl;
      FrameLayout flFrame = rootView.findViewById(id);
      if (flFrame == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.default_clean_text;
      TextView successText = rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new DialogClearCacheBinding((ConstraintLayout) rootView, flFrame, ivSuccess,
          progressBar, successText);
    }
    // id still holds the failed ID. For example, a missing pb gives a message ending in that ID's
    // full resource name, in package:id/pb form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
