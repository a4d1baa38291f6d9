/*
 * Binds the activity_logoff layout, whose root is a RelativeLayout, to the included title bar, two
 * linear containers and three text views. inflate creates the tree detached, optionally adds it to
 * the given parent, and passes it to bind. bind looks up all six child views by id in a fixed
 * order and constructs the binding only when each is found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class ActivityLogoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final TextView tvGotoLogoff;

  @NonNull
  public final TextView tvGotoUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityLogoffBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTitleBinding includeTitle, @NonNull LinearLayout ll01,
      @NonNull LinearLayout ll02, @NonNull TextView tvGotoLogoff, @NonNull TextView tvGotoUse,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.tvGotoLogoff = tvGotoLogoff;
    this.tvGotoUse = tvGotoUse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any null lookup breaks out with id left on the
    // failing view, and only the return at its end skips the error below.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.ll_01;
      LinearLayout ll01 = rootView.findViewById(id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll_02;
      LinearLayout ll02 = rootView.findViewById(id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.tv_goto_logoff;
      TextView tvGotoLogoff = rootView.findViewById(id);
      if (tvGotoLogoff == null) {
        break missingId;
      }

      id = R.id.tv_goto_use;
      TextView tvGotoUse = rootView.findViewById(id);
      if (tvGotoUse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one or a subclass
      // of it.
      return new ActivityLogoffBinding((RelativeLayout) rootView, binding_includeTitle, ll01, ll02,
          tvGotoLogoff, tvGotoUse, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
