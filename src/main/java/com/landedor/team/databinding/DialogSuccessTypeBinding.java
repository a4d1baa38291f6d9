/*
 * Provides typed references to the views of the dialog_success_type layout, whose root is a
 * RelativeLayout. Inflating hands the root to bind, which looks up seven children by ID in a set
 * order. If one is missing, bind throws a NullPointerException naming the first such view. The
 * root serves twice, as getRoot() and as the contentLayout field, so the binding holds eight
 * distinct views behind nine fields.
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
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickButton;

public final class DialogSuccessTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final NoDoubleClickButton button;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView ivTitle;

    /**
     * This is the same object as rootLayout; bind assigns the root here instead of searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout rlSuccess;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvTitle;

    private DialogSuccessTypeBinding(@NonNull RelativeLayout rootLayout,
            @NonNull NoDoubleClickButton button, @NonNull ImageView imageIcon,
            @NonNull ImageView ivTitle, @NonNull RelativeLayout contentLayout,
            @NonNull RelativeLayout rlSuccess, @NonNull TextView tvFirst,
            @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.imageIcon = imageIcon;
        this.ivTitle = ivTitle;
        this.contentLayout = contentLayout;
        this.rlSuccess = rlSuccess;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSuccessTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSuccessTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only contributes layout params; when
        // attachToParent is true the code adds the view itself, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_success_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSuccessTypeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump to the single error path below, with id
        // already set to that view's ID. For example, id is R.id.tv_second when tv_first is
        // present but tv_second is not.
        missingId: {
            id = R.id.button;
            NoDoubleClickButton button = rootView.findViewById(R.id.button);
            if (button == null) {
                break missingId;
            }

            id = R.id.image_icon;
            ImageView imageIcon = rootView.findViewById(R.id.image_icon);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = rootView.findViewById(R.id.iv_title);
            if (ivTitle == null) {
                break missingId;
            }

            // This is a cast rather than a lookup, placed after the button and two image checks,
            // so a missing button is reported before a wrong root type throws ClassCastException.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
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

            id = R.id.tv_second;
            TextView tvSecond = rootView.findViewById(R.id.tv_second);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSuccessTypeBinding((RelativeLayout) rootView, button, imageIcon,
                    ivTitle, contentLayout, rlSuccess, tvFirst, tvSecond, tvTitle);
        }
        // Converts the numeric ID into its resource name so the thrown message shows the missing
        // view's name, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
