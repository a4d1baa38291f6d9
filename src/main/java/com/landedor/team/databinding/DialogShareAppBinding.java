/*
 * Exposes the views of the dialog_share_app layout as typed final fields. The inflate overloads
 * build the tree and pass its root to bind. bind checks seven children in a fixed order, guideline
 * first and tv_title last, and stops at the first missing one with a NullPointerException that
 * names it. Once an instance is constructed, every field is non-null, and the ConstraintLayout
 * root is available through getRoot().
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class DialogShareAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * bind requires this like every other child, so removing the guideline from the layout makes
     * binding fail.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivSharePyq;

    @NonNull
    public final ImageView ivShareWx;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSharePyq;

    @NonNull
    public final TextView tvShareWx;

    @NonNull
    public final TextView tvTitle;

    private DialogShareAppBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline guideline,
            @NonNull ImageView ivSharePyq, @NonNull ImageView ivShareWx, @NonNull TextView tvCancel,
            @NonNull TextView tvSharePyq, @NonNull TextView tvShareWx, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.ivSharePyq = ivSharePyq;
        this.ivShareWx = ivShareWx;
        this.tvCancel = tvCancel;
        this.tvSharePyq = tvSharePyq;
        this.tvShareWx = tvShareWx;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater; parent still shapes the
        // layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareAppBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before its lookup, so after a break id holds the failing view's ID.
        // If both tv_cancel and tv_title are missing, only tv_cancel is reported because it is
        // checked first.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_share_pyq;
            ImageView ivSharePyq = rootView.findViewById(R.id.iv_share_pyq);
            if (ivSharePyq == null) {
                break missingId;
            }

            id = R.id.iv_share_wx;
            ImageView ivShareWx = rootView.findViewById(R.id.iv_share_wx);
            if (ivShareWx == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_share_pyq;
            TextView tvSharePyq = rootView.findViewById(R.id.tv_share_pyq);
            if (tvSharePyq == null) {
                break missingId;
            }

            id = R.id.tv_share_wx;
            TextView tvShareWx = rootView.findViewById(R.id.tv_share_wx);
            if (tvShareWx == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all seven lookups have succeeded.
            return new DialogShareAppBinding((ConstraintLayout) rootView, guideline, ivSharePyq,
                    ivShareWx, tvCancel, tvSharePyq, tvShareWx, tvTitle);
        }
        // getResourceName expands the integer ID into its full package:type/entry name so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
