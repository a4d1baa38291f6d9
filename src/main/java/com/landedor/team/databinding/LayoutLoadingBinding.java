/*
 * Gives typed access to the views of the layout_loading layout: an image and a tip text under a
 * LinearLayout root, also exposed as container. The inflate overloads inflate the layout and pass
 * its root to bind, which checks the image, then the text, by id and throws a NullPointerException
 * naming the first absent one.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tipTextView;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout container, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.img = img;
    this.container = container;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than parent, which bind requires; the
    // optional addView that follows then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, named in the error when it is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root doubles as container; this cast runs only after the image lookup succeeds, so a
      // missing image is reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(id);
      if (tipTextView == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, img, container, tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
