/*
 * Binds the view_preference tree, a LinearLayout root with an ImageView preference_icon and a
 * FrameLayout preference_widget. The inflate methods produce the root and hand it to bind, which
 * looks up the icon and then the widget frame, storing each id before its lookup. The first absent
 * view ends the search and becomes the name in the thrown NullPointerException.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * A view binding for layout file R.layout.view_preference
 */
public final class ViewPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView preferenceIcon;

  /**
   * Found by preference_widget; the layout must declare that view as a FrameLayout, since
   * assigning the lookup result to this type otherwise throws ClassCastException.
   */
  @NonNull
  public final FrameLayout preferenceWidget;

  private ViewPreferenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView preferenceIcon,
      @NonNull FrameLayout preferenceWidget) {
    this.rootView = rootView;
    this.preferenceIcon = preferenceIcon;
    this.preferenceWidget = preferenceWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so a layout missing both views reports preference_icon.
      id = R.id.preference_icon;
      ImageView preferenceIcon = rootView.findViewById(id);
      if (preferenceIcon == null) {
        break missingId;
      }

      id = R.id.preference_widget;
      FrameLayout preferenceWidget = rootView.findViewById(id);
      if (preferenceWidget == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewPreferenceBinding((LinearLayout) rootView, preferenceIcon, preferenceWidget);
    }
    // For example, "com.landedor.team:id/preference_widget" when only the widget frame is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
