/*
 * Binds the activity_main layout, a LinearLayout root holding the content frame, a bottom
 * container and the BottomNvLayout navigation view. inflate builds the tree detached, adds it to
 * the parent when asked, and hands it to bind. bind looks the three views up by id and throws a
 * NullPointerException naming the first one not found.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.BottomNvLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNvLayout bnve;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout rlBottomView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNvLayout bnve,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout rlBottomView) {
    this.rootView = rootView;
    this.bnve = bnve;
    this.contentFrame = contentFrame;
    this.rlBottomView = rlBottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bnve;
      // The bnve lookup is typed as BottomNvLayout, so the layout must place that view class under
      // this id.
      BottomNvLayout bnve = rootView.findViewById(id);
      if (bnve == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = rootView.findViewById(id);
      if (rlBottomView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ActivityMainBinding((LinearLayout) rootView, bnve, contentFrame, rlBottomView);
    }
    // Runs only after a break, when id still holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
