/*
 * Binds the views of the activity_cash_exchange layout to typed fields: a code input, the shared
 * title bar wrapped in its own LayoutTitleBinding, and several text views. inflate builds the tree
 * detached, optionally adds it to the parent, and passes it to bind. bind looks each view up by id
 * in a fixed order and builds the binding only when all are found. The first missing view raises a
 * NullPointerException naming its resource.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class ActivityCashExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final TextView ivBg;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvExtra;

  private ActivityCashExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edCode,
      @NonNull LayoutTitleBinding includeTitle, @NonNull TextView ivBg, @NonNull TextView tvAccount,
      @NonNull TextView tvBalance, @NonNull TextView tvBind, @NonNull TextView tvPoints,
      @NonNull TextView tvExtra) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.includeTitle = includeTitle;
    this.ivBg = ivBg;
    this.tvAccount = tvAccount;
    this.tvBalance = tvBalance;
    this.tvBind = tvBind;
    this.tvPoints = tvPoints;
    this.tvExtra = tvExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns this layout's root rather than the
    // parent; attachment happens on the next line when requested.
    View root = inflater.inflate(R.layout.activity_cash_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashExchangeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this labelled block lets the code
    // after it report exactly which view was missing.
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
      // The included title bar is bound only after its root is found, so a missing include is
      // reported under include_title.
      LayoutTitleBinding binding_includeTitle = LayoutTitleBinding.bind(includeTitle);

      id = R.id.iv_bg;
      // The view under iv_bg is read as a TextView; a different view type there fails the cast at
      // this assignment.
      TextView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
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

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityCashExchangeBinding((ConstraintLayout) rootView, edCode,
          binding_includeTitle, ivBg, tvAccount, tvBalance, tvBind, tvPoints, tvExtra);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
