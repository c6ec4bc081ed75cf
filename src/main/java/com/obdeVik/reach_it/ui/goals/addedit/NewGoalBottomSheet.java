/*
 * Bottom sheet offering two ways to start a goal: a blank custom goal screen or a template screen.
 * When shown it forces itself fully expanded, and each button opens its activity and dismisses the
 * sheet. Both buttons share mLastClickTime, so a tap on either within one second of the last
 * accepted tap is ignored.
 */
package com.obdeVik.reach_it.ui.goals.addedit;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.templates.TemplateGoalActivity;

import java.util.Objects;

public class NewGoalBottomSheet extends BottomSheetDialogFragment {

    /**
     * Time of the last accepted tap from elapsedRealtime; starting at 0 lets the first tap through
     * once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_goal_bottom_sheet,container,false);

        // requireNonNull throws if no dialog exists yet; the listener runs when the dialog appears
        // and expands the Material sheet container so the content is not cut off at peek height.
        Objects.requireNonNull(getDialog()).setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        MaterialButton customGoal = view.findViewById(R.id.b_custom_goal);
        MaterialButton templateGoal = view.findViewById(R.id.b_template_goal);

        customGoal.setOnClickListener(v -> {
            // Example: a tap at 5000 ms is accepted, one at 5600 ms is dropped since 600 < 1000,
            // and one at 6100 ms is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent newGoalIntent = new Intent(getActivity(), NewGoalActivity.class);
            startActivity(newGoalIntent);
            // Dismissing after starting the activity keeps the sheet from remaining open behind
            // the new screen.
            dismiss();
        });


        templateGoal.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent newGoalIntent = new Intent(getActivity(), TemplateGoalActivity.class);
            startActivity(newGoalIntent);
            dismiss();
        });


        return view;
    }

}
