/*
 * Maps the views of the dialog_task_reward layout onto typed fields for a dialog with a
 * ConstraintLayout root. Inflation goes through bind, which first takes the root as contentLayout.
 * It then requires fl_ad, iv_close, iv_double, iv_task_reward, rl_double, tv_double_tip and
 * tv_task_reward_num, throwing a NullPointerException for the first one missing. getRoot() and
 * contentLayout return the same root object.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickImageView;
import com.landedor.team.widget.NoDoubleClickRelativeLayout;

public final class DialogTaskRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * This is not looked up by ID: it is the root view, identical to what getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A FrameLayout container; bind rejects any layout that lacks fl_ad.
     */
    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final NoDoubleClickImageView ivClose;

    @NonNull
    public final ImageView ivDouble;

    @NonNull
    public final ImageView ivTaskReward;

    @NonNull
    public final NoDoubleClickRelativeLayout rlDouble;

    @NonNull
    public final TextView tvDoubleTip;

    @NonNull
    public final TextView tvTaskRewardNum;

    private DialogTaskRewardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout flAd,
            @NonNull NoDoubleClickImageView ivClose, @NonNull ImageView ivDouble,
            @NonNull ImageView ivTaskReward, @NonNull NoDoubleClickRelativeLayout rlDouble,
            @NonNull TextView tvDoubleTip, @NonNull TextView tvTaskRewardNum) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.flAd = flAd;
        this.ivClose = ivClose;
        this.ivDouble = ivDouble;
        this.ivTaskReward = ivTaskReward;
        this.rlDouble = rlDouble;
        this.tvDoubleTip = tvDoubleTip;
        this.tvTaskRewardNum = tvTaskRewardNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params; attachment happens through
        // addView, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.dialog_task_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskRewardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast comes before every lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing view can be reported.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // From here on, id is written before each findViewById, so a break leaves it pointing
            // at the view that was not found. If rl_double is missing, the exception names
            // rl_double.
            id = R.id.fl_ad;
            FrameLayout flAd = rootView.findViewById(R.id.fl_ad);
            if (flAd == null) {
                break missingId;
            }

            id = R.id.iv_close;
            NoDoubleClickImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_double;
            ImageView ivDouble = rootView.findViewById(R.id.iv_double);
            if (ivDouble == null) {
                break missingId;
            }

            id = R.id.iv_task_reward;
            ImageView ivTaskReward = rootView.findViewById(R.id.iv_task_reward);
            if (ivTaskReward == null) {
                break missingId;
            }

            id = R.id.rl_double;
            NoDoubleClickRelativeLayout rlDouble = rootView.findViewById(R.id.rl_double);
            if (rlDouble == null) {
                break missingId;
            }

            id = R.id.tv_double_tip;
            TextView tvDoubleTip = rootView.findViewById(R.id.tv_double_tip);
            if (tvDoubleTip == null) {
                break missingId;
            }

            id = R.id.tv_task_reward_num;
            TextView tvTaskRewardNum = rootView.findViewById(R.id.tv_task_reward_num);
            if (tvTaskRewardNum == null) {
                break missingId;
            }

            // This is reached only when all seven lookups have returned non-null views, which is
            // what lets every field be @NonNull.
            return new DialogTaskRewardBinding((ConstraintLayout) rootView, contentLayout, flAd,
                    ivClose, ivDouble, ivTaskReward, rlDouble, tvDoubleTip, tvTaskRewardNum);
        }
        // getResourceName gives the readable name of the failed ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
