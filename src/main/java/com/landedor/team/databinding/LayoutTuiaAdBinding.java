/*
 * Wraps the layout_tuia_ad view tree, whose root is a FrameLayout, and exposes its
 * NoDoubleClickImageView child as ivAd. Both inflate methods end in bind, which looks the child up
 * once and throws a NullPointerException naming the absent id when it is not found.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickImageView;

/**
 * A view binding for layout file R.layout.layout_tuia_ad
 */
public final class LayoutTuiaAdBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; ivAd lies somewhere inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickImageView ivAd;

  private LayoutTuiaAdBinding(@NonNull FrameLayout rootView, @NonNull NoDoubleClickImageView ivAd) {
    this.rootView = rootView;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuiaAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuiaAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies layout params, but the inflater returns
    // the new root itself; asking it to attach would return the parent instead, which bind could
    // not use.
    View root = inflater.inflate(R.layout.layout_tuia_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuiaAdBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      NoDoubleClickImageView ivAd = rootView.findViewById(R.id.iv_ad);
      if (ivAd == null) {
        missingId = rootView.getResources().getResourceName(R.id.iv_ad);
        break missingId;
      }
      return new LayoutTuiaAdBinding((FrameLayout) rootView, ivAd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
