/*
 * Gives typed access to the views of the dialog_user_every_withdraw layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and defer to bind. bind requires iv_title,
 * iv_user_close, recycler_view, rl_success, tv_first and tv_title, and throws a
 * NullPointerException naming the first one absent. The root is exposed both by getRoot() and by
 * contentLayout.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogUserEveryWithdrawBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ImageView ivUserClose;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * bind only finds this view and attaches no adapter, so the caller sets one.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlSuccess;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvTitle;

    private DialogUserEveryWithdrawBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView ivTitle, @NonNull ImageView ivUserClose,
            @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlSuccess, @NonNull TextView tvFirst,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivTitle = ivTitle;
        this.ivUserClose = ivUserClose;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.rlSuccess = rlSuccess;
        this.tvFirst = tvFirst;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogUserEveryWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserEveryWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps attachment under this
        // method's control; the parent supplies layout params and must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_user_every_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserEveryWithdrawBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup is preceded by setting id, so a break out of this block leaves id naming the
        // missing view. With iv_user_close absent, the message names iv_user_close even if later
        // views are missing too.
        missingId: {
            id = R.id.iv_title;
            ImageView ivTitle = rootView.findViewById(R.id.iv_title);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.iv_user_close;
            ImageView ivUserClose = rootView.findViewById(R.id.iv_user_close);
            if (ivUserClose == null) {
                break missingId;
            }

            // The root is cast, not searched for, after the two image lookups. A root of another
            // type throws ClassCastException here, and contentLayout ends up the same object as
            // getRoot().
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_success;
            RelativeLayout rlSuccess = rootView.findViewById(R.id.rl_success);
            if (rlSuccess == null) {
                break missingId;
            }

            id = R.id.tv_first;
            TextView tvFirst = rootView.findViewById(R.id.tv_first);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogUserEveryWithdrawBinding((RelativeLayout) rootView, ivTitle,
                    ivUserClose, contentLayout, recyclerView, rlSuccess, tvFirst, tvTitle);
        }
        // The integer ID is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
