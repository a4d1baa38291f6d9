/*
 * Wraps the dialog_wx_login layout and looks up its button, checkbox and two text views by ID,
 * exposing them as final fields. Both inflate overloads end in bind, the only place the lookups
 * happen. A layout missing any of the four IDs therefore fails at once in bind, not later when a
 * field is first used.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

/**
 * Holds the views of R.layout.dialog_wx_login. rootLayout is the root LinearLayout itself, so it
 * and getRoot() return the same object.
 */
public final class DialogWxLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWxLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private DialogWxLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnWxLogin,
      @NonNull CheckBox cbAgree, @NonNull LinearLayout rootLayout, @NonNull TextView tvPolicy,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnWxLogin = btnWxLogin;
    this.cbAgree = cbAgree;
    this.rootLayout = rootLayout;
    this.tvPolicy = tvPolicy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done with addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxLoginBinding bind(@NonNull View rootView) {
    // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
    // missing-view exception below.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // Holds the last ID tried, so the error after the block names the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block. The return inside it runs only when
    // all four views are found, in the order listed.
    missingId: {
      id = R.id.btn_wx_login;
      Button btnWxLogin = rootView.findViewById(id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new DialogWxLoginBinding((LinearLayout) rootView, btnWxLogin, cbAgree, rootLayout,
          tvPolicy, tvProtocol);
    }
    // getResourceName gives the package:type/name form of the ID, so a missing cb_agree is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
