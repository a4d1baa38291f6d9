/*
 * Binds the view_net_error tree, a RelativeLayout root holding an image and a text view found by
 * the ids book_shelf_iv_empty and tvEmptyView. The root is exposed both through getRoot and as
 * contentLayout. bind checks the image first and the text second, recording the id being tried so
 * the exception names the first one absent.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * A view binding for layout file R.layout.view_net_error
 */
public final class ViewNetErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  private ViewNetErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView emptyImage, @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_shelf_iv_empty;
      AppCompatImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException after the image is found but before tvEmptyView is searched.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tvEmptyView;
      AppCompatTextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewNetErrorBinding((RelativeLayout) rootView, emptyImage, contentLayout,
          emptyText);
    }
    // If both children are missing, id still holds book_shelf_iv_empty, because the first break
    // skips the second assignment, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
