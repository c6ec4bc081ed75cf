/*
 * Holds the state of the sync dialog: a copy of the candidate habits, the picker position and the
 * SyncedHabitDto being edited. setCurrentSyncedHabit builds a fresh DTO from the option at a
 * position. The update, increment and decrement methods then change that same object in place and
 * set it again so observers are told. setCurrentLinkedHabits must come before
 * setCurrentSyncedHabit, or the build returns without a value.
 */
package com.obdeVik.reach_it.ui.goals.synchabit;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.dto.SyncedHabitDto;
import com.obdeVik.reach_it.utilities.HabitFreqType;
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import java.util.ArrayList;
import java.util.List;

public class SyncHabitProgressDialogViewModel extends AndroidViewModel {
    /**
     * Upper bound used only by incrementSyncTarget; updateSyncTarget stores any value unchecked.
     */
    private static final int MAX_TARGET = 999999999;
    private final MutableLiveData<SyncedHabitDto> currentSyncedHabit;
    private final MutableLiveData<Integer> selectedPosition;

    /**
     * The setter copies the given list, so later changes to the caller's list are not seen here.
     */
    private List<LinkedHabitOption> currentLinkedHabits = new ArrayList<>();

    public SyncHabitProgressDialogViewModel(Application application) {
        super(application);
        currentSyncedHabit = new MutableLiveData<>();
        // Starts at position 0, so an observer gets 0 before any selection is made.
        selectedPosition = new MutableLiveData<>(0);
    }

    public void setCurrentLinkedHabits(List<LinkedHabitOption> linkedHabits) {
        currentLinkedHabits = new ArrayList<>(linkedHabits);
    }

    public LiveData<SyncedHabitDto> getCurrentSyncedHabit() {
        return currentSyncedHabit;
    }

    public void setCurrentSyncedHabit(int position) {
        // An empty list leaves the current synced habit unchanged; a position outside the list
        // throws IndexOutOfBoundsException.
        if (currentLinkedHabits == null || currentLinkedHabits.isEmpty()) {
            return;
        }

        LinkedHabitOption linkedHabit = currentLinkedHabits.get(position);
        SyncedHabitDto syncedHabitDto;
        HabitLinkType syncType = linkedHabit.getLinkType();

        // set the default values of habits
        syncedHabitDto = new SyncedHabitDto(linkedHabit.getId(),
                linkedHabit.getName(),
                linkedHabit.getType(),
                linkedHabit.getTarget(),
                linkedHabit.getTargetUnit(),
                syncType == HabitLinkType.NO_SYNC ? HabitLinkType.CONSECUTIVE_DAYS : syncType ,
                linkedHabit.getLinkTarget(),
                linkedHabit.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD && linkedHabit.getPeriodUnit() == HabitFrequencySupportedPeriod.WEEK,
                linkedHabit.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD && linkedHabit.getPeriodUnit() == HabitFrequencySupportedPeriod.MONTH);

        currentSyncedHabit.setValue(syncedHabitDto);
    }

    public void updateSelectedPosition(int position) {
        selectedPosition.setValue(position);
    }

    public LiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public void updateSyncedType(HabitLinkType syncType) {
        SyncedHabitDto syncedHabitDto = currentSyncedHabit.getValue();
        if (syncedHabitDto != null) {
            syncedHabitDto.setSyncType(syncType);
            // The same mutated object is set again so observers fire; LiveData.setValue must run
            // on the main thread.
            currentSyncedHabit.setValue(syncedHabitDto);
        }
    }

    public void updateSyncTarget(int syncTarget) {
        SyncedHabitDto syncedHabitDto = currentSyncedHabit.getValue();
        if (syncedHabitDto != null) {
            syncedHabitDto.setSyncTarget(syncTarget);
            currentSyncedHabit.setValue(syncedHabitDto);
        }
    }

    public void incrementSyncTarget() {
        SyncedHabitDto syncedHabitDto = currentSyncedHabit.getValue();
        if(syncedHabitDto == null){
            return;
        }
        // Example: a target of 5 becomes 6, while one already at 999999999 stays and no
        // notification is sent.
        if(syncedHabitDto.getSyncTarget() < MAX_TARGET) {
            syncedHabitDto.setSyncTarget(syncedHabitDto.getSyncTarget() + 1);
            currentSyncedHabit.setValue(syncedHabitDto);
        }
    }

    public void decrementSyncTarget() {
        SyncedHabitDto syncedHabitDto = currentSyncedHabit.getValue();
        if(syncedHabitDto == null){
            return;
        }
        // Stops at 0, a value onSave in the dialog refuses.
        if(syncedHabitDto.getSyncTarget() > 0) {
            syncedHabitDto.setSyncTarget(syncedHabitDto.getSyncTarget() - 1);
            currentSyncedHabit.setValue(syncedHabitDto);
        }
    }
}
