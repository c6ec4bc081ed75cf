/*
 * Backs a reorder screen for habits, active goals and tasks. The three lists are fetched once in
 * the constructor and kept, so observers see the same LiveData objects. Each reordered result goes
 * back through its own bulk update call on a single AppRepository. The update methods take
 * ReorderHabit, ReorderGoals or ReorderTasks objects rather than the entities themselves.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.Models.ReorderTasks;
import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.ReorderGoals;
import com.obdeVik.reach_it.database.ReorderHabit;
import com.obdeVik.reach_it.database.Task;

import java.util.List;

public class ReorderViewModel extends AndroidViewModel {

    private AppRepository appRepository;
    private LiveData<List<Habit>> allHabits;
    private LiveData<List<Goal>> activeGoals;
    private LiveData<List<Task>> allTasks;

    public ReorderViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
        allHabits = appRepository.getAllHabits();
        activeGoals = appRepository.getActiveGoals();
        allTasks = appRepository.getAllTasks();
    }

    /**
     * Each updateAll method forwards its one object to the repository in a single call, whatever
     * that object holds.
     */
    public void updateAllHabit(ReorderHabit reorderHabit){
        appRepository.updateAllHabit(reorderHabit);
    }

    public void updateAllGoal(ReorderGoals reorderGoals){
        appRepository.updateAllGoal(reorderGoals);
    }

    public void updateAllTask(ReorderTasks reorderTasks){
        appRepository.updateAllTask(reorderTasks);
    }

    public LiveData<List<Habit>> getAllHabits(){
        return allHabits;
    }

    public LiveData<List<Goal>> getActiveGoals(){
        return activeGoals;
    }

    public LiveData<List<Task>> getAllTasks(){
        return allTasks;
    }
}
