/*
 * Binds the loading_dialog tree, whose root is a LinearLayout containing a TextView with id
 * tipTextView. The root is exposed twice, through getRoot and as contentLayout, while the text
 * view is found by id in bind, which both inflate methods call.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * A view binding for layout file R.layout.loading_dialog
 */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields, so changes made
   * through either affect one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tipTextView;

  private LoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The outer LinearLayout gets no lookup of its own; a root of another type fails here with
      // ClassCastException before tipTextView is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      TextView tipTextView = rootView.findViewById(R.id.tipTextView);
      if (tipTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.tipTextView);
        break missingId;
      }
      return new LoadingDialogBinding((LinearLayout) rootView, contentLayout, tipTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
