/*
 * Binds the habit_hint_dialog layout, a ScrollView root with seven children: a TextView
 * dismissButton, two ImageViews and four further TextViews. Either inflate overload creates the
 * tree and hands its root to bind. bind resolves the seven ids in declaration order and stops at
 * the first missing one with a NullPointerException naming it. Only a fully resolved set of views
 * reaches the private constructor, so every public field of a returned binding is non-null.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class HabitHintDialogBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as a TextView, not a Button, so callers get only TextView methods on it.
     */
    @NonNull
    public final TextView dismissButton;

    @NonNull
    public final ImageView holdImage;

    @NonNull
    public final ImageView tapImage;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvHoldDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, with every argument already null-checked; it just stores the
     * references.
     */
    private HabitHintDialogBinding(@NonNull ScrollView rootView, @NonNull TextView dismissButton,
            @NonNull ImageView holdImage, @NonNull ImageView tapImage, @NonNull TextView tvDesc1,
            @NonNull TextView tvDesc2, @NonNull TextView tvHoldDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.holdImage = holdImage;
        this.tapImage = tapImage;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvHoldDescription = tvHoldDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the ScrollView root; a caller that inflated without a parent must add this view to a
     * hierarchy itself.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitHintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root, which bind needs.
        // addView then attaches it only on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.habit_hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitHintDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order follows the fields. If tv_desc2 is missing, dismissButton through tv_desc_1
        // are found first, id equals R.id.tv_desc2 at the break, and tv_hold_description and
        // tv_title are not searched.
        missingId: {
            id = R.id.dismissButton;
            TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.hold_image;
            ImageView holdImage = ViewBindings.findChildViewById(rootView, id);
            if (holdImage == null) {
                break missingId;
            }

            id = R.id.tap_image;
            ImageView tapImage = ViewBindings.findChildViewById(rootView, id);
            if (tapImage == null) {
                break missingId;
            }

            id = R.id.tv_desc_1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_desc2;
            TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_hold_description;
            TextView tvHoldDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all seven lookups succeed, so a root of the
            // wrong type raises a ClassCastException rather than the missing-view error.
            return new HabitHintDialogBinding((ScrollView) rootView, dismissButton, holdImage,
                    tapImage, tvDesc1, tvDesc2, tvHoldDescription, tvTitle);
        }
        // Converts the id left by the failed step into its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
