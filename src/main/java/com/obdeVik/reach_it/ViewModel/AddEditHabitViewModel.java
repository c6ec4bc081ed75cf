/*
 * Backs a habit add/edit screen by sending habit writes and reads, reminder lookup and removal,
 * and goal updates to one AppRepository built in the constructor. The active-goals list is the
 * only stream fetched once and kept. Every observer of getActiveGoals therefore shares that single
 * LiveData for the life of the ViewModel.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.Reminder;

import java.util.List;

public class AddEditHabitViewModel extends AndroidViewModel {

    private AppRepository appRepository;
    /**
     * Assigned once in the constructor and never reassigned afterwards.
     */
    private LiveData<List<Goal>> activeGoals;

    public AddEditHabitViewModel(@NonNull Application application){
        super(application);

        appRepository = new AppRepository(application);
        activeGoals = appRepository.getActiveGoals();
    }

    public LiveData<Habit> getHabit(final int habitId){
        return appRepository.getHabit(habitId);
    }

    public LiveData<Integer> countActiveHabits(){ return appRepository.countActiveHabits(); }

    public void insert(Habit habit){
        appRepository.insertHabit(habit);
    }

    public void updateHabit(Habit habit){
        appRepository.updateHabit(habit);
    }

    public void deleteHabit(Habit habit){
        appRepository.deleteHabit(habit);
    }

    public LiveData<List<Goal>> getActiveGoals(){
        return activeGoals;
    }

    public void updateGoal(Goal goal){
        appRepository.updateGoal(goal);
    }

    /**
     * Unlike activeGoals, this asks the repository on every call, so repeated calls do not reuse a
     * stored LiveData.
     */
    public LiveData<List<Reminder>> loadReminder(int habitId){
        return appRepository.loadReminder(habitId);
    }

    public void deleteReminder(Reminder reminder){
        appRepository.deleteReminder(reminder);
    }
}
