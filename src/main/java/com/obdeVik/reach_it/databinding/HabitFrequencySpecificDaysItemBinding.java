/*
 * Binds the habit_frequency_specific_days_item layout, a FrameLayout root containing a
 * MaterialCardView cv_date and a TextView tv_date. The inflate overloads produce the tree and call
 * bind, which resolves cv_date before tv_date. Whichever is first found absent is reported by
 * resource name in a NullPointerException, so a returned binding always holds both views.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class HabitFrequencySpecificDaysItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView cvDate;

    @NonNull
    public final TextView tvDate;

    /**
     * Private, so construction goes through bind, which has already checked both references.
     */
    private HabitFrequencySpecificDaysItemBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView cvDate, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.cvDate = cvDate;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitFrequencySpecificDaysItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitFrequencySpecificDaysItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return this layout's root rather than the
        // parent, and that root is the view bind must receive.
        View root = inflater.inflate(R.layout.habit_frequency_specific_days_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitFrequencySpecificDaysItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If cv_date is missing, the break happens with id equal to R.id.cv_date and tv_date is
        // never searched.
        missingId: {
            id = R.id.cv_date;
            MaterialCardView cvDate = ViewBindings.findChildViewById(rootView, id);
            if (cvDate == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Both lookups succeeded. The FrameLayout cast here is the last check and fails with a
            // ClassCastException if the root is of another type.
            return new HabitFrequencySpecificDaysItemBinding((FrameLayout) rootView, cvDate,
                    tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
