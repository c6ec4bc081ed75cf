/*
 * Shows a dialog with two radio options, this week and last week, and preselects the one passed in
 * the currentPeriod argument. When the choice changes, it posts the new option as pickedPeriod
 * under the UPDATE_PERIOD result key to its parent fragment manager and closes. StatisticsFragment
 * shows it on its child fragment manager, which is where it listens for that key.
 */
package com.obdeVik.reach_it.ui.statistics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.Constants;

/**
 * Pop up when picking a period view Statistics
 */
public class PeriodPickerDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.period_picker_dialog, null);
        builder.setView(view);
        builder.setCancelable(false);
        RadioGroup rgPeriod = view.findViewById(R.id.rg_period);

        // Check the current period option
        int currentPeriod = Constants.PERIOD_THIS_WEEK;
        // Without arguments the this-week default stays; a value matching neither option leaves
        // both radios unchecked.
        Bundle args = getArguments();
        if (args != null) {
            currentPeriod = args.getInt("currentPeriod");
        }
        if (currentPeriod == Constants.PERIOD_THIS_WEEK) {
            rgPeriod.check(R.id.rb_this_week);
        } else if (currentPeriod == Constants.PERIOD_LAST_WEEK) {
            rgPeriod.check(R.id.rb_last_week);
        }

        // The listener is attached after the preselection above, so that initial check posts no
        // result; tapping the option that is already checked fires no change, so the dialog stays
        // open.
        rgPeriod.setOnCheckedChangeListener((radioGroup, i) -> {
            if(i == R.id.rb_this_week) {
                Bundle result = new Bundle();
                result.putInt("pickedPeriod", Constants.PERIOD_THIS_WEEK);
                getParentFragmentManager().setFragmentResult("UPDATE_PERIOD", result);
                dismiss();
            } else if(i == R.id.rb_last_week) {
                Bundle result = new Bundle();
                result.putInt("pickedPeriod", Constants.PERIOD_LAST_WEEK);
                getParentFragmentManager().setFragmentResult("UPDATE_PERIOD", result);
                dismiss();
            }
        });

        return builder.create();
    }
}
