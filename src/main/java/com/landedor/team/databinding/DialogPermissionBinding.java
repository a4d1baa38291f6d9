/*
 * Gives typed access to the dialog_permission layout: a LinearLayout root holding a Button, a
 * TextView and four ImageViews. Views reach bind either from the inflate overloads or from a
 * caller's own root. bind finds six children by id, reuses the root as contentRoot, and throws
 * naming the first id that is absent. The resulting object does nothing beyond holding these
 * references.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button and looked up by the id cDialogPermissionGoto; a view of another type under
   * that id would fail the implicit cast at assignment in bind.
   */
  @NonNull
  public final Button cDialogPermissionGoto;

  @NonNull
  public final TextView cDialogPermissionReject;

  /**
   * The root itself, assigned in bind by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStorage;

  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button cDialogPermissionGoto, @NonNull TextView cDialogPermissionReject,
      @NonNull LinearLayout contentRoot, @NonNull ImageView ivCall, @NonNull ImageView ivClose,
      @NonNull ImageView ivLocation, @NonNull ImageView ivStorage) {
    this.rootView = rootView;
    this.cDialogPermissionGoto = cDialogPermissionGoto;
    this.cDialogPermissionReject = cDialogPermissionReject;
    this.contentRoot = contentRoot;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.ivLocation = ivLocation;
    this.ivStorage = ivStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the inflated root and not the
    // parent; attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Example: with iv_call found and iv_close absent, id is R.id.iv_close when the break lands
    // below, so the message names iv_close and iv_location is never checked.
    missingId: {
      id = R.id.cDialogPermissionGoto;
      Button cDialogPermissionGoto = rootView.findViewById(id);
      if (cDialogPermissionGoto == null) {
        break missingId;
      }

      id = R.id.cDialogPermissionReject;
      TextView cDialogPermissionReject = rootView.findViewById(id);
      if (cDialogPermissionReject == null) {
        break missingId;
      }

      // Cast of the root; throws ClassCastException if the layout's root is not a LinearLayout,
      // and only after the two lookups above have passed.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_storage;
      ImageView ivStorage = rootView.findViewById(id);
      if (ivStorage == null) {
        break missingId;
      }

      // The root is passed twice, as the view behind getRoot and as contentRoot, so both always
      // refer to the same LinearLayout.
      return new DialogPermissionBinding((LinearLayout) rootView, cDialogPermissionGoto,
          cDialogPermissionReject, contentRoot, ivCall, ivClose, ivLocation, ivStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
