/*
 * Binds the habit_widget_item layout to typed fields: ImageViews, TextViews, an ImageButton, a
 * FrameLayout and the root RelativeLayout. The inflate overloads build the tree and delegate to
 * bind. bind resolves nine child ids in order and throws a NullPointerException naming the first
 * absent one. The rvLayout field is not looked up by id; it is the root itself, so rvLayout and
 * getRoot() refer to the same object.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class HabitWidgetItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dot;

    @NonNull
    public final FrameLayout frameCheck;

    @NonNull
    public final ImageButton habitCheck;

    @NonNull
    public final TextView habitFrequency;

    @NonNull
    public final ImageView habitIcon;

    @NonNull
    public final TextView habitProgress;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPlus;

    /**
     * Same instance as rootView, so changes made through either reference affect the one root
     * view.
     */
    @NonNull
    public final RelativeLayout rvLayout;

    @NonNull
    public final TextView tvHabitName;

    /**
     * Receives the root twice, as rootView and as rvLayout; bind passes the same cast object for
     * both.
     */
    private HabitWidgetItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot,
            @NonNull FrameLayout frameCheck, @NonNull ImageButton habitCheck,
            @NonNull TextView habitFrequency, @NonNull ImageView habitIcon,
            @NonNull TextView habitProgress, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
            @NonNull RelativeLayout rvLayout, @NonNull TextView tvHabitName) {
        this.rootView = rootView;
        this.dot = dot;
        this.frameCheck = frameCheck;
        this.habitCheck = habitCheck;
        this.habitFrequency = habitFrequency;
        this.habitIcon = habitIcon;
        this.habitProgress = habitProgress;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.rvLayout = rvLayout;
        this.tvHabitName = tvHabitName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns this layout's root for bind. If attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.habit_widget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitWidgetItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If iv_plus is missing, the first seven lookups succeed, id is R.id.iv_plus at the break,
        // and tv_habit_name is never searched. The root cast below is also skipped.
        missingId: {
            id = R.id.dot;
            ImageView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.frame_check;
            FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
            if (frameCheck == null) {
                break missingId;
            }

            id = R.id.habit_check;
            ImageButton habitCheck = ViewBindings.findChildViewById(rootView, id);
            if (habitCheck == null) {
                break missingId;
            }

            id = R.id.habit_frequency;
            TextView habitFrequency = ViewBindings.findChildViewById(rootView, id);
            if (habitFrequency == null) {
                break missingId;
            }

            id = R.id.habit_icon;
            ImageView habitIcon = ViewBindings.findChildViewById(rootView, id);
            if (habitIcon == null) {
                break missingId;
            }

            id = R.id.habit_progress;
            TextView habitProgress = ViewBindings.findChildViewById(rootView, id);
            if (habitProgress == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            // No id is assigned for this step, so id still holds R.id.iv_plus. The cast runs
            // before tv_habit_name is searched, so a root that is not a RelativeLayout throws a
            // ClassCastException even when tv_habit_name is also missing.
            RelativeLayout rvLayout = (RelativeLayout) rootView;

            id = R.id.tv_habit_name;
            TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
            if (tvHabitName == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; both casts yield the same object.
            return new HabitWidgetItemBinding((RelativeLayout) rootView, dot, frameCheck,
                    habitCheck, habitFrequency, habitIcon, habitProgress, ivMinus, ivPlus, rvLayout,
                    tvHabitName);
        }
        // Resolves the id left by the failed step into a name such as package:id/tv_habit_name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
