/*
 * Wraps the fragment_toutiao layout, whose root is a FrameLayout, with no child lookups. bind only
 * casts the root and stores it twice: privately for getRoot, and publicly as contentRoot.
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

public final class FragmentToutiaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentRoot;

  private FragmentToutiaoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentRoot) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToutiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToutiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_toutiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToutiaoBinding bind(@NonNull View rootView) {
    // There are no lookups to dereference rootView, so this check is what turns a null argument
    // into a NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout contentRoot = (FrameLayout) rootView;

    return new FragmentToutiaoBinding((FrameLayout) rootView, contentRoot);
  }
}
