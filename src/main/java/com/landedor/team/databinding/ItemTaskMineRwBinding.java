/*
 * Holds typed references to the item_task_mine_rw layout: a ConstraintLayout root with a status
 * icon, a progress bar, and description and title texts. Either inflate overload builds the tree
 * and hands it to bind. bind verifies the four children by id and returns a holder whose
 * taskLayout field is the root itself.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class ItemTaskMineRwBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private ItemTaskMineRwBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout taskLayout, @NonNull ImageView statusIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.taskLayout = taskLayout;
    this.statusIcon = statusIcon;
    this.progressBar = progressBar;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMineRwBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are built from the root's layout attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMineRwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView below does, and it dereferences parent, so
    // attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.item_task_mine_rw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMineRwBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here, before the child checks run.
    ConstraintLayout taskLayout = (ConstraintLayout) rootView;

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_task_status;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      // The assignment casts the found view to ProgressBar. A view with this id but another class
      // throws ClassCastException rather than taking the missing-view path.
      id = R.id.pb_task_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when the status icon, progress bar and both texts were all found.
      return new ItemTaskMineRwBinding((ConstraintLayout) rootView, taskLayout, statusIcon,
          progressBar, descText, titleText);
    }
    // The message names the first id, in lookup order, whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
