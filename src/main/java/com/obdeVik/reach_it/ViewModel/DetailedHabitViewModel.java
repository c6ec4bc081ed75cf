/*
 * Serves a habit detail screen by reading and editing one habit, updating goals, and loading,
 * inserting, updating and deleting that habit's reminders. Each call is passed to an AppRepository
 * created in the constructor. The active-goals LiveData is fetched once there and returned by
 * getActiveGoals, while getHabit and loadReminder query the repository again on each call.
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

public class DetailedHabitViewModel extends AndroidViewModel {

    private AppRepository appRepository;
    /**
     * Held here so that every observer reads the same active-goals LiveData for the life of this
     * ViewModel.
     */
    private LiveData<List<Goal>> activeGoals;

    public DetailedHabitViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
        activeGoals = appRepository.getActiveGoals();
    }

    public void updateHabit(Habit habit){
        appRepository.updateHabit(habit);
    }

    public void deleteHabit(Habit habit){
        appRepository.deleteHabit(habit);
    }

    public LiveData<Habit> getHabit(final int id){
        return appRepository.getHabit(id);
    }

    public LiveData<List<Goal>> getActiveGoals(){
        return activeGoals;
    }

    public void updateGoal(Goal goal){
        appRepository.updateGoal(goal);
    }

    public LiveData<List<Reminder>> loadReminder(int habitId){
        return appRepository.loadReminder(habitId);
    }

    public void insertReminder(Reminder reminder){
        appRepository.insertReminder(reminder);
    }

    public void updateReminder(Reminder reminder){
        appRepository.updateReminder(reminder);
    }

    public void deleteReminder(Reminder reminder){
        appRepository.deleteReminder(reminder);
    }
}
