/*
 * Binds the activity_inviter layout to fields for a code input, the included title bar, a
 * background image, and the balance and bind text views. inflate creates the view tree without
 * attaching it, adds it to the parent when asked, then calls bind. bind searches for each view by
 * id in declaration order and returns a binding only if every one is present. Otherwise it throws
 * a NullPointerException with the resource name of the first missing id.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class ActivityInviterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBind;

  private ActivityInviterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edCode,
      @NonNull LayoutTitleBinding includeTitle, @NonNull ImageView ivBg,
      @NonNull TextView tvBalance, @NonNull TextView tvBind) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.includeTitle = includeTitle;
    this.ivBg = ivBg;
    this.tvBalance = tvBalance;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as this layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.activity_inviter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: with ed_code present but include_title missing, the block
    // exits with id equal to R.id.include_title and no later views are searched.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.iv_bg;
      // Here iv_bg must be an ImageView; the layout decides the actual type, and a mismatch fails
      // at this assignment.
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      return new ActivityInviterBinding((ConstraintLayout) rootView, edCode, binding_includeTitle,
          ivBg, tvBalance, tvBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
