/*
 * Bottom sheet that offers two ways to make a goal: one button opens NewGoalActivity and the other
 * opens TemplateGoalActivity, and either one then dismisses the sheet. When shown, the sheet is
 * forced fully expanded. Both buttons share mLastClickTime, so any tap within one second of the
 * last accepted tap is ignored.
 */
package com.obdeVik.reach_it.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdeVik.reach_it.Activities.NewGoalActivity;
import com.obdeVik.reach_it.Activities.TemplateGoalActivity;
import com.obdeVik.reach_it.R;

import java.util.Objects;

public class NewGoalBottomSheet extends BottomSheetDialogFragment {

    /**
     * Time of the last accepted tap, from the elapsedRealtime clock, shared by both buttons.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_goal_bottom_sheet, container, false);

        // Once the dialog is shown, the Material bottom sheet container is found by id and set to
        // expanded, so the sheet opens at full height.
        Objects.requireNonNull(getDialog()).setOnShowListener(dialog -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
            View bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        Button custom_goal = view.findViewById(R.id.b_custom_goal);
        Button template_goal = view.findViewById(R.id.b_template_goal);

        // A second tap within 1000 ms is dropped, so a quick double tap cannot open two
        // activities.
        custom_goal.setOnClickListener(v-> {

            //to avoid double click events
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            startActivity(new Intent(getActivity(), NewGoalActivity.class));
            dismiss();

        });

        template_goal.setOnClickListener(v -> {

            //to avoid double click events
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            startActivity(new Intent(getActivity(), TemplateGoalActivity.class));
            dismiss();

        });

        return view;

    }

}
