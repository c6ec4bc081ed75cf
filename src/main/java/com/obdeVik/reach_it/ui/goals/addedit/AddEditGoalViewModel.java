/*
 * Keeps the in-progress state of the add/edit goal screen: the goal, the tasks and linked habits
 * edited with it, and the target switch. The init methods load an existing goal and its linked
 * habits through futures and post the results; a goalId of 0 means a new goal built from the
 * default icon and colour. The update methods read the current value, change that same object in
 * place and set it again so observers are notified, and they do nothing while the value is null.
 * Target changes and habit sync settings are kept apart: choosing a target clears every habit's
 * sync, and syncing a habit clears the goal's own target.
 */
package com.obdeVik.reach_it.ui.goals.addedit;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.dto.SyncedHabitDto;
import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.data.repositories.HabitRepository;
import com.obdeVik.reach_it.utilities.GoalTargetType;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for adding or editing a goal.
 */
public class AddEditGoalViewModel extends AndroidViewModel {
    private final GoalRepository goalRepository;
    private final HabitRepository habitRepository;

    /**
     * This stays null until the value posted by initCurrentGoal arrives, which is why every
     * accessor checks it.
     */
    private final MutableLiveData<Goal> currentGoal;

    // Tasks and linked habits edited together with the goal.
    private final MutableLiveData<List<Task>> tasks;
    /**
     * Both lists start empty rather than null, so adding items works for a new goal before
     * anything is loaded.
     */
    private final MutableLiveData<List<LinkedHabitOption>> linkedHabits;

    /**
     * This starts false and turns true only when a loaded goal's target type is not NO_TARGET, or
     * when setSwitchState is called.
     */
    private final MutableLiveData<Boolean> switchState;

    public AddEditGoalViewModel(Application application) {
        super(application);
        goalRepository = new GoalRepository(application);
        habitRepository = new HabitRepository(application);
        currentGoal = new MutableLiveData<>();
        tasks = new MutableLiveData<>(new ArrayList<>());
        linkedHabits = new MutableLiveData<>(new ArrayList<>());
        switchState = new MutableLiveData<>(false);
    }

    /**
     * Set the initial state with either the existing Goal
     * or a new default state Goal.
     *
     * @param goalId       the goalId for an existing Goal to edit
     * @param defaultIcon  the icon name used for a new Goal or one without an icon
     * @param defaultColor the icon color used for a new Goal or one without an icon
     */
    public void initCurrentGoal(int goalId, String defaultIcon, String defaultColor) {
        // Callbacks run on directExecutor, which is whichever thread completes the future, so
        // results go through postValue rather than setValue.
        if (goalId != 0) {
            ListenableFuture<Goal> goalFuture = goalRepository.getGoalForEdit(goalId);
            Futures.addCallback(goalFuture, new FutureCallback<Goal>() {
                @Override
                public void onSuccess(Goal result) {
                    // Use the default icon if the goal has none
                    if (result.getIconName().isEmpty()) {
                        result.setIconName(defaultIcon);
                        result.setIconColor(defaultColor);
                    }
                    currentGoal.postValue(result);
                    if (result.getTargetType() != GoalTargetType.NO_TARGET) {  // Any Target
                        switchState.postValue(true);
                    }
                }

                @Override
                public void onFailure(@NonNull Throwable t) {
                    Log.e(getClass().getSimpleName(), "Message: " + t.getMessage());
                    // A failed load falls back to a blank default goal so the screen still has
                    // something to edit; switchState stays false.
                    currentGoal.postValue(new Goal(defaultIcon, defaultColor));
                }
            }, MoreExecutors.directExecutor());
        } else { // Adding a new goal
            currentGoal.postValue(new Goal(defaultIcon, defaultColor));
        }
    }

    /**
     * Load the habits linked to the given Goal for editing.
     *
     * @param goalId the goal in edit mode.
     */
    public void initCurrentHabits(int goalId) {
        // Nothing is loaded for a new goal, so linkedHabits keeps its empty list. A failed load is
        // only logged, and the list is left as it was.
        if (goalId != 0) {
            ListenableFuture<List<LinkedHabitOption>> linkedHabitOptions = habitRepository
                    .getLinkedHabitsForEdit(goalId);
            Futures.addCallback(linkedHabitOptions, new FutureCallback<List<LinkedHabitOption>>() {
                @Override
                public void onSuccess(List<LinkedHabitOption> result) {
                    linkedHabits.postValue(result);
                }

                @Override
                public void onFailure(@NonNull Throwable t) {
                    Log.e(getClass().getSimpleName(), "Message: " + t.getMessage());
                }
            }, MoreExecutors.directExecutor());
        }
    }

    public LiveData<Goal> getCurrentGoal() {
        return currentGoal;
    }

    /**
     * Mark Goal as completed.
     */
    public void completeGoal() {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            goal.setCompleted(true);
            goalRepository.update(goal);
        }
    }

    /**
     * Delete the current Goal from database.
     */
    public void deleteGoal() {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            goalRepository.delete(goal);
        }
    }

    /**
     * Save the current Goal together with its tasks and linked habits.
     */
    public ListenableFuture<List<Long>> saveGoalWithHabitsAndTasks() {
        // This returns null when the goal has not arrived yet or either list is null, so callers
        // must check the result before attaching callbacks.
        Goal goal = currentGoal.getValue();
        List<Task> taskList = tasks.getValue();
        List<LinkedHabitOption> linkedHabitList = linkedHabits.getValue();
        if (goal != null && taskList != null && linkedHabitList != null) {
            return goalRepository.insertGoalWithTasksAndLinkHabits(goal, taskList, linkedHabitList);
        }
        return null;
    }

    /**
     * Update the current Goal together with its linked habits.
     */
    public void updateGoalWithLinkedHabits() {
        // Unlike the save path, tasks are not passed here; only the goal and its linked-habit
        // choices go to the repository.
        Goal goal = currentGoal.getValue();
        List<LinkedHabitOption> linkedHabitList = linkedHabits.getValue();
        if (goal != null && linkedHabitList != null) {
            goalRepository.updateGoalWithLinkedHabits(goal, linkedHabitList);
        }
    }

    /**
     * Maps the live active-goal count to a flag that is true from 5 upward. For example, 4 active
     * goals gives false and 5 gives true. The flag is recomputed whenever the count changes.
     */
    public LiveData<Boolean> isGoalsCountAtMaxForFreeVersion() {
        return Transformations.map(goalRepository.getActiveGoalsCount(),
                integer -> integer >= 5);
    }

    public LiveData<List<Task>> getTasks() {
        return tasks;
    }

    public LiveData<List<LinkedHabitOption>> getLinkedHabits() {
        return linkedHabits;
    }

    /**
     * Observe the habits that can be linked to a goal.
     */
    public LiveData<List<LinkedHabitOption>> getLinkedHabitOptions() {
        return habitRepository.getLinkedHabitCandidatesObservable();
    }

    /**
     * This and the other field updaters below set the same Goal instance back into currentGoal to
     * notify observers; setValue must be called on the main thread.
     */
    public void updateGoalName(String goalName) {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            goal.setName(goalName);
            currentGoal.setValue(goal);
        }
    }

    public void updateGoalTargetDate(int targetDate) {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            goal.setTargetDate(targetDate);
            currentGoal.setValue(goal);
        }
    }

    public void updateGoalIcon(String iconId, String iconColor) {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            goal.setIconName(iconId);
            goal.setIconColor(iconColor);
            currentGoal.setValue(goal);
        }
    }

    public String getGoalNotes() {
        Goal goal = currentGoal.getValue();
        // Returns an empty string instead of null, both before the goal loads and when the goal
        // has no notes.
        return (goal != null && goal.getNotes() != null) ? goal.getNotes() : "";
    }

    public void updateGoalNotes(String goalNotes) {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            goal.setNotes(goalNotes);
            currentGoal.setValue(goal);
        }
    }

    public void updateGoalTargetType(GoalTargetType type) {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            // Any type other than SPECIFIC_TARGET clears the target and its units. For example,
            // switching to NO_TARGET leaves a target of 0 and units of "". Habit sync settings are
            // reset in every case.
            if (type != GoalTargetType.SPECIFIC_TARGET) {
                goal.setGoalTarget(0);
                goal.setTargetUnits("");
            }
            goal.setTargetType(type);
            currentGoal.setValue(goal);
            resetHabitLinkState();
        }
    }

    public void updateGoalTarget(int target, String unit) {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            // A concrete target always forces SPECIFIC_TARGET and drops every habit's sync
            // settings.
            goal.setTargets(target, unit);
            goal.setTargetType(GoalTargetType.SPECIFIC_TARGET);
            currentGoal.setValue(goal);
            resetHabitLinkState();
        }
    }

    /**
     * Apply the given {@link SyncedHabitDto}.
     * The operation is done in 2 steps:
     * <p>
     * 1. Give the matching linked habit the sync settings of the dto and clear them on
     * every other linked habit.
     * <p>
     * 2. Set the current goal targetType to SYNC_HABIT and reset its target and units.
     */
    public void updateLinkStateAndTargetType(SyncedHabitDto dto) {
        // Habits are matched by id. With linked ids 3 and 7 and a dto for 7, habit 7 takes the
        // dto's sync type and target, while habit 3 becomes NO_SYNC with no target. A null dto or
        // list skips this loop, but the goal below is still switched.
        List<LinkedHabitOption> habitList = linkedHabits.getValue();
        if (habitList != null && dto != null) {
            for (LinkedHabitOption habit : habitList) {
                if (habit.getId() != dto.getId()) {
                    habit.setLinkType(HabitLinkType.NO_SYNC);
                    habit.setLinkTarget(null);
                } else {
                    habit.setLinkType(dto.getSyncType());
                    habit.setLinkTarget(dto.getSyncTarget());
                }
            }
            linkedHabits.setValue(habitList);
        }
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            goal.setGoalTarget(0); // Reset even when no dto is given
            goal.setTargetUnits("");
            goal.setTargetType(GoalTargetType.SYNC_HABIT);
            currentGoal.setValue(goal);
        }
    }

    /**
     * Reset the 'linkType, linkTarget' field for all linked habits.
     */
    private void resetHabitLinkState() {
        List<LinkedHabitOption> linkedHabitList = linkedHabits.getValue();
        if (linkedHabitList != null) {
            for (LinkedHabitOption habit : linkedHabitList) {
                habit.setLinkType(HabitLinkType.NO_SYNC);
                habit.setLinkTarget(null);
            }
            linkedHabits.setValue(linkedHabitList);
        }
    }

    public LiveData<Boolean> getSwitchState() {
        return switchState;
    }

    public void setSwitchState(boolean newState) {
        switchState.setValue(newState);
    }

    /**
     * Before the goal loads, this falls back to (0, ""), the same values a non-specific target is
     * reset to.
     */
    public Pair<Integer, String> getGoalTargetUnitPair() {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            return new Pair<>(goal.getGoalTarget(), goal.getTargetUnits());
        } else {
            return new Pair<>(0, "");
        }
    }

    public void addTask(Task task) {
        List<Task> currentTasks = tasks.getValue();
        if (currentTasks != null) {
            currentTasks.add(task);
            tasks.setValue(currentTasks);
        }
    }

    /**
     * pos is a list index; a value outside 0..size-1 makes List.set throw
     * IndexOutOfBoundsException.
     */
    public void updateTask(int pos, Task task) {
        List<Task> taskList = tasks.getValue();
        if (taskList != null) {
            taskList.set(pos, task);
            tasks.setValue(taskList);
        }
    }

    /**
     * The int argument selects List.remove(int), which removes by index. For example,
     * removeTask(0) drops the first task and shifts the rest down by one.
     */
    public void removeTask(int pos) {
        List<Task> taskList = tasks.getValue();
        if (taskList != null) {
            taskList.remove(pos);
            tasks.setValue(taskList);
        }
    }

    public void addLinkedHabit(LinkedHabitOption habit) {
        List<LinkedHabitOption> currentHabits = linkedHabits.getValue();
        if (currentHabits != null) {
            currentHabits.add(habit);
            linkedHabits.setValue(currentHabits);
        }
    }

    public void removeLinkedHabit(int position) {
        // The local variable shadows the field, so this.linkedHabits is needed to reach the
        // LiveData when setting the shortened list back.
        List<LinkedHabitOption> linkedHabits = this.linkedHabits.getValue();
        if (linkedHabits != null) {
            linkedHabits.remove(position);
            this.linkedHabits.setValue(linkedHabits);
        }
    }

    /**
     * The name is trimmed first, so a name of only spaces counts as empty. Before the goal loads,
     * this reports false.
     */
    public boolean isGoalNameEmpty() {
        Goal goal = currentGoal.getValue();
        if (goal != null) {
            return goal.getName().trim().isEmpty();
        } else {
            return false;
        }
    }
}
