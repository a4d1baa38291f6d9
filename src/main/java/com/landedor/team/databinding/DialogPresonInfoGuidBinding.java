/*
 * Holds the views of the dialog_preson_info_guid layout: two NoDoubleClickButton fields, a
 * RelativeLayout, three TextViews, and the ConstraintLayout root exposed again as clRoot. Both
 * inflate overloads produce the view and pass it to bind, the single place where children are
 * resolved. bind checks the ids in field order and either returns a fully set binding or throws
 * naming the first missing id.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickButton;

public final class DialogPresonInfoGuidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDoubleClickButton btAccetp;

  @NonNull
  public final NoDoubleClickButton btReject;

  /**
   * Same object as getRoot; bind assigns the cast root rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RelativeLayout riInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoLink;

  @NonNull
  public final TextView tvTitile;

  private DialogPresonInfoGuidBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickButton btAccetp, @NonNull NoDoubleClickButton btReject,
      @NonNull ConstraintLayout clRoot, @NonNull RelativeLayout riInfo,
      @NonNull TextView tvInfo, @NonNull TextView tvInfoLink, @NonNull TextView tvTitile) {
    this.rootView = rootView;
    this.btAccetp = btAccetp;
    this.btReject = btReject;
    this.clRoot = clRoot;
    this.riInfo = riInfo;
    this.tvInfo = tvInfo;
    this.tvInfoLink = tvInfoLink;
    this.tvTitile = tvTitile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresonInfoGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresonInfoGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching later through addView keeps bind working
    // on the inflated root, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_preson_info_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresonInfoGuidBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_accetp;
      NoDoubleClickButton btAccetp = rootView.findViewById(id);
      if (btAccetp == null) {
        break missingId;
      }

      id = R.id.bt_reject;
      NoDoubleClickButton btReject = rootView.findViewById(id);
      if (btReject == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only after bt_accetp and bt_reject are found, and
      // it throws ClassCastException rather than the missing-view exception if the root is another
      // type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ri_info;
      RelativeLayout riInfo = rootView.findViewById(id);
      if (riInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_link;
      TextView tvInfoLink = rootView.findViewById(id);
      if (tvInfoLink == null) {
        break missingId;
      }

      id = R.id.tv_titile;
      TextView tvTitile = rootView.findViewById(id);
      if (tvTitile == null) {
        break missingId;
      }

      // The root is passed twice, once behind getRoot and once as clRoot, so the two always refer
      // to the same view.
      return new DialogPresonInfoGuidBinding((ConstraintLayout) rootView, btAccetp, btReject,
          clRoot, riInfo, tvInfo, tvInfoLink, tvTitile);
    }
    // getResourceName gives the full resource name for id, so the message identifies the exact
    // layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
