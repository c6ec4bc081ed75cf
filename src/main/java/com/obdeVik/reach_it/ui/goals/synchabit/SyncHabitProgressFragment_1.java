/*
 * Shows the first dialog page: a NumberPicker listing the linked habits by name. Scrolling the
 * picker writes the position into the dialog's view model, and the position observer moves the
 * picker and rebuilds the synced habit from that option. When the linked habits arrive from the
 * activity view model, they are copied into the dialog view model and the picker's range and
 * labels are set. The initial selection is then the first habit already linked, else 0, unless a
 * recreated view is restoring an existing selection.
 */
package com.obdeVik.reach_it.ui.goals.synchabit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.ui.goals.addedit.AddEditGoalViewModel;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import java.util.List;

public class SyncHabitProgressFragment_1 extends Fragment {
    private SyncHabitProgressDialogViewModel syncDialogViewModel;
    private NumberPicker habitPicker;
    /**
     * True when this view is created while a synced habit already exists; cleared when the first
     * habit list arrives.
     */
    private boolean restoringSelection;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sync_habit_progress_1, container, false);
        // requireParentFragment gives the dialog's own view model instance rather than a new one
        // for this page.
        syncDialogViewModel = new ViewModelProvider(requireParentFragment()).get(SyncHabitProgressDialogViewModel.class);
        AddEditGoalViewModel addEditGoalViewModel = new ViewModelProvider(requireActivity()).get(AddEditGoalViewModel.class);

        // set habits to picker
        habitPicker = view.findViewById(R.id.habit_picker);
        // Stops the picker's text field from taking focus, so values change only by scrolling.
        habitPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Keeps the last habit from wrapping around to the first.
        habitPicker.setWrapSelectorWheel(false);
        habitPicker.setMinValue(0);
        // listen to scrolling
        habitPicker.setOnValueChangedListener((picker, oldVal, newVal) -> syncDialogViewModel.updateSelectedPosition(newVal));
        // Scrolling and programmatic selection both go through selectedPosition. Each change
        // rebuilds the synced habit, resetting its settings, except when a view made again finds
        // one already built in the kept view model.
        restoringSelection = syncDialogViewModel.getCurrentSyncedHabit().getValue() != null;
        // This observer is registered before the habits observer, so its first call with 0 meets
        // an empty list and builds nothing. The build happens once updateHabitPicker sets a
        // position.
        syncDialogViewModel.getSelectedPosition().observe(getViewLifecycleOwner(), position -> {
            habitPicker.setValue(position);
            // After recreation the stored position is only shown again, keeping the synced habit.
            if (!restoringSelection) {
                syncDialogViewModel.setCurrentSyncedHabit(position);
            }
        });

        addEditGoalViewModel.getLinkedHabits().observe(getViewLifecycleOwner(), linkedHabits -> {
            // Must come before updateHabitPicker, because the position update it triggers reads
            // this list synchronously.
            syncDialogViewModel.setCurrentLinkedHabits(linkedHabits);
            updateHabitPicker(linkedHabits);
        });

        return view;
    }

    private void updateHabitPicker(List<LinkedHabitOption> linkedHabits) {
        // An empty list leaves the picker and the synced habit as they were.
        if (linkedHabits.isEmpty()) {
            return;
        }
        habitPicker.setMaxValue(linkedHabits.size() - 1);
        // Label i is the name of habit i, matching the range 0 to size - 1 set just above.
        habitPicker.setDisplayedValues(linkedHabits.stream().map(LinkedHabitOption::getName).toArray(String[]::new));

        if (restoringSelection) {
            restoringSelection = false;
            Integer storedPosition = syncDialogViewModel.getSelectedPosition().getValue();
            if (storedPosition != null) {
                // Only shows the stored position without setting it again, so the existing synced
                // habit and its edits are kept.
                habitPicker.setValue(storedPosition);
                return;
            }
        }

        // move to the linked habit if exists
        for (int i = 0; i < linkedHabits.size(); i++) {
            // Example: for habits linked as NO_SYNC, CONSECUTIVE_DAYS, NO_SYNC, position 1 is
            // selected.
            if (linkedHabits.get(i).getLinkType() != HabitLinkType.NO_SYNC) {
                syncDialogViewModel.updateSelectedPosition(i);
                return;
            }
        }
        // LiveData notifies even when the value is unchanged, so the synced habit is rebuilt even
        // if the position was already 0.
        syncDialogViewModel.updateSelectedPosition(0);
    }
}
