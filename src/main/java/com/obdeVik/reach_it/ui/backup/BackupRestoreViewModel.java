/*
 * Counts the finished and failed tasks of one backup or restore run and publishes true once their
 * sum reaches a fixed total, so an observer reacts once per run. Callers increment from task
 * callbacks, read thereIsAnyFailure to choose the result, then call resetTasksState before the
 * next run.
 */
package com.obdeVik.reach_it.ui.backup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BackupRestoreViewModel extends ViewModel {
    /**
     * MutableLiveData.setValue must run on the main thread, so every increment, abortTasks and
     * resetTasksState must be called from it.
     */
    private final MutableLiveData<Boolean> allTasksCompleted = new MutableLiveData<>();
    /**
     * This fixed count is compared with exact equality, so each task that fails or is never
     * started must still be counted once as a failure.
     */
    private final static int totalTasks = 3;
    private int completedTasks = 0;
    private int failedTasks = 0;

    public LiveData<Boolean> areAllTasksCompleted() {
        return allTasksCompleted;
    }

    public synchronized void incrementCompletedTasks() {
        completedTasks++;
        // Exact equality means the signal fires on the third report only; further reports push the
        // sum past 3 and do not fire again until a reset.
        if (completedTasks + failedTasks == totalTasks) {
            allTasksCompleted.setValue(true);
        }
    }

    public synchronized void incrementFailedTasks() {
        failedTasks++;
        if (completedTasks + failedTasks == totalTasks) {
            allTasksCompleted.setValue(true);
        }
    }

    public synchronized boolean thereIsAnyFailure() {
        return failedTasks != 0;
    }

    /**
     * Zeroes both counts and publishes true at once, so the observer ends the run without waiting
     * for outstanding tasks.
     */
    public synchronized void abortTasks() {
        completedTasks = 0;
        failedTasks = 0;
        allTasksCompleted.setValue(true);
    }

    /**
     * Publishing false lets the observer ignore the value it receives, and the zeroed counts let
     * the next run start from 0 of 3.
     */
    public void resetTasksState() {
        completedTasks = 0;
        failedTasks = 0;
        allTasksCompleted.setValue(false);
    }
}
