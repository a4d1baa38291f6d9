/*
 * Wraps the item_user_question layout, a RelativeLayout root with one message text, in a holder of
 * typed references. inflate builds the tree and calls bind, which confirms that the message view
 * exists and returns the holder. Otherwise it throws with that id's resource name. questionLayout
 * is the root view itself.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class ItemUserQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final TextView msgText;

  private ItemUserQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout questionLayout, @NonNull TextView msgText) {
    this.rootView = rootView;
    this.questionLayout = questionLayout;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout attributes on the root produce no layout parameters and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is the separate addView call, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserQuestionBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a RelativeLayout throws ClassCastException before
    // the message lookup.
    RelativeLayout questionLayout = (RelativeLayout) rootView;

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_msg;
      // findViewById also searches nested children, so the message text need not be a direct child
      // of the root.
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      return new ItemUserQuestionBinding((RelativeLayout) rootView, questionLayout, msgText);
    }
    // With a single lookup, id can only be tv_msg here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
