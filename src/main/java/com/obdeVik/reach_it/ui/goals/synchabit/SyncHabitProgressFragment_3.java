/*
 * Third page of the sync-habit dialog, where the user sets the numeric target the linked habit
 * must reach. The target flows both ways through the view model shared with the parent fragment.
 * Typing and the plus and minus buttons write it there, and the observer copies it back into the
 * field and picks the unit label from the sync type and period.
 */
package com.obdeVik.reach_it.ui.goals.synchabit;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.HabitLinkType;
import com.obdeVik.reach_it.utilities.constants.GoalConstants;

public class SyncHabitProgressFragment_3 extends Fragment {

    private TextView tv_target_unit;
    private EditText et_target;
    private SyncHabitProgressDialogViewModel syncDialogViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sync_habit_progress_3, container, false);

        syncDialogViewModel = new ViewModelProvider(requireParentFragment())
                .get(SyncHabitProgressDialogViewModel.class);

        // Reference
        et_target = rootView.findViewById(R.id.et_target);
        tv_target_unit = rootView.findViewById(R.id.tv_target_unit);
        ImageView incrementButton = rootView.findViewById(R.id.iv_plus);
        ImageView decrementButton = rootView.findViewById(R.id.iv_minus);

        // Limits the number of characters the user can enter for the target.
        et_target.setFilters(new InputFilter[]{new InputFilter
                .LengthFilter(GoalConstants.MAX_SYNC_HABIT_TARGET_LENGTH)});

        // Update UI
        syncDialogViewModel.getCurrentSyncedHabit().observe(getViewLifecycleOwner(), selectedHabitDto -> {
            int target = selectedHabitDto.getSyncTarget();
            String etTargetText = et_target.getText().toString().trim();

            // Fill the target field from the view model if it's empty
            if (etTargetText.isEmpty() && target != 0) {
                et_target.setText(String.valueOf(target));
                return;
            }

            // Update target field if the view model holds a different value
            if (!etTargetText.isEmpty() && Integer.parseInt(etTargetText) != target) {
                et_target.setText(String.valueOf(target));
            }

            // Update target unit UI
            if (selectedHabitDto.getSyncType() == HabitLinkType.PROGRESS_COUNT) {
                tv_target_unit.setText(selectedHabitDto.getTargetUnit());
            } else if (selectedHabitDto.isWeeklyPeriod()) {
                tv_target_unit.setText(getString(R.string.weeks));
            } else if (selectedHabitDto.isMonthlyPeriod()) {
                tv_target_unit.setText(getString(R.string.months));
            } else {
                tv_target_unit.setText(getString(R.string.days));
            }
        });

        // Stores the sync target in the view model whenever the EditText value changes.
        et_target.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is not written, so clearing it leaves the previous target in the
                // view model.
                if (!editable.toString().isEmpty()) {
                    int target = Integer.parseInt(editable.toString());
                    syncDialogViewModel.updateSyncTarget(target);
                }
            }
        });

        // Listeners
        incrementButton.setOnClickListener(v -> syncDialogViewModel.incrementSyncTarget());
        decrementButton.setOnClickListener(v -> syncDialogViewModel.decrementSyncTarget());

        return rootView;
    }
}
