/*
 * Gives typed access to the item_task_rw layout, a ConstraintLayout root holding a status icon, a
 * progress bar, and description and title texts. The inflate overloads create the tree and pass it
 * to bind. bind checks the four child ids in turn, then builds the holder, in which taskLayout and
 * the private root are the same view.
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

public final class ItemTaskRwBinding implements ViewBinding {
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

  private ItemTaskRwBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTaskRwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes yield no layout parameters until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself does not attach. When attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_task_rw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRwBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the inflated or supplied root is not a
    // ConstraintLayout.
    ConstraintLayout taskLayout = (ConstraintLayout) rootView;

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If pb_task_progress and tv_title are both
      // absent, the exception names pb_task_progress and the title is never searched for.
      id = R.id.iv_task_status;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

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

      // Every lookup succeeded by this point, so no field of the holder is null.
      return new ItemTaskRwBinding((ConstraintLayout) rootView, taskLayout, statusIcon, progressBar,
          descText, titleText);
    }
    // Converts the failed id to its resource name so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
