/*
 * Gives a reorder screen live lists of all habits, active goals and active tasks, and writes an
 * edited list back with one call per item kind. Each kind is served by its own repository. The
 * repositories are built from the Application when the ViewModel is created and live as long as it
 * does, including across configuration changes.
 */
package com.obdeVik.reach_it.ui.common;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.data.repositories.HabitRepository;
import com.obdeVik.reach_it.data.repositories.TaskRepository;

import java.util.List;

/**
 * ViewModel responsible for providing the lists of items (Goal/Habit/Task)
 * to reorder and for saving the new order.
 */
public class ReorderViewModel extends AndroidViewModel {

    private final GoalRepository goalRepository;
    private final HabitRepository habitRepository;
    private final TaskRepository taskRepository;

    public ReorderViewModel(Application application) {
        super(application);
        goalRepository = new GoalRepository(application);
        habitRepository = new HabitRepository(application);
        taskRepository = new TaskRepository(application);
    }

    /**
     * Passes the whole list in a single repository call; goals and tasks below follow the same
     * pattern.
     */
    public void updateAllHabit(List<Habit> habits) {
        habitRepository.updateAll(habits);
    }

    public void updateAllGoal(List<Goal> goals) {
        goalRepository.updateAll(goals);
    }

    public void updateAllTask(List<Task> tasks) {
        taskRepository.updateAllTask(tasks);
    }

    public LiveData<List<Habit>> getAllHabits() {
        return habitRepository.getAllHabits();
    }

    public LiveData<List<Goal>> getActiveGoals() {
        return goalRepository.getActiveGoals();
    }

    public LiveData<List<Task>> getActiveTasks() {
        return taskRepository.getActiveTasks();
    }
}
