/*
 * Gives typed access to the views of the dialog_reanswer layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds avi and tv_reload by ID and throws a
 * NullPointerException naming the first one that is absent. The root view must be a
 * ConstraintLayout, and it is returned by getRoot() and also stored as contentLayout.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickTextView;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogReanswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NoDoubleClickTextView tvReload;

    private DialogReanswerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AVLoadingIndicatorView avi, @NonNull ConstraintLayout contentLayout,
            @NonNull NoDoubleClickTextView tvReload) {
        this.rootLayout = rootLayout;
        this.avi = avi;
        this.contentLayout = contentLayout;
        this.tvReload = tvReload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogReanswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReanswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params, but attaching is left to addView
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_reanswer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReanswerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view. For
        // example, it holds R.id.tv_reload when only that child is absent.
        missingId: {
            id = R.id.avi;
            AVLoadingIndicatorView avi = rootView.findViewById(R.id.avi);
            if (avi == null) {
                break missingId;
            }

            // This is the root itself, not a child, so contentLayout and getRoot() are the same
            // object; a root that is not a ConstraintLayout fails this cast after avi has been
            // found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.tv_reload;
            NoDoubleClickTextView tvReload = rootView.findViewById(R.id.tv_reload);
            if (tvReload == null) {
                break missingId;
            }

            return new DialogReanswerBinding((ConstraintLayout) rootView, avi, contentLayout,
                    tvReload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
