/*
 * Backs habit list screens and reminder editing by exposing all, archived and per-day habits, the
 * active-habit count and a habit's reminders. It forwards habit and reminder inserts, updates and
 * deletes to an AppRepository built in the constructor. Only the all-habits list is fetched once
 * and stored, and the other reads query the repository on every call.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.Reminder;

import java.util.List;

public class HabitViewModel extends AndroidViewModel {

    private AppRepository appRepository;
    private LiveData<List<Habit>> allHabits;

    public HabitViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
        allHabits = appRepository.getAllHabits();
    }

    public void insert(Habit habit){
        appRepository.insertHabit(habit);
    }

    public void update(Habit habit){
        appRepository.updateHabit(habit);
    }

    public void delete(Habit habit){
        appRepository.deleteHabit(habit);
    }

    public LiveData<Habit> getHabit(final int habitId){
        return appRepository.getHabit(habitId);
    }

    public LiveData<List<Habit>> getAllHabits(){
        return allHabits;
    }

    public LiveData<List<Habit>> getArchivedHabits(){
        return appRepository.getArchivedHabits();
    }

    /**
     * todayNum is passed to the repository untouched, and any range check is left to the query.
     */
    public LiveData<List<Habit>> getTodayHabits(int todayNum){
        return appRepository.getTodayHabits(todayNum);
    }

    public LiveData<Integer> countActiveHabits(){
        return appRepository.countActiveHabits();
    }

    public LiveData<List<Reminder>> loadReminder(int habitId){
        return appRepository.loadReminder(habitId);
    }

    /**
     * insert, update and delete are overloaded for Habit and Reminder, so the compile-time type of
     * the argument chooses between the habit and reminder repository calls.
     */
    public void insert(Reminder reminder){
        appRepository.insertReminder(reminder);
    }

    public void update(Reminder reminder){
        appRepository.updateReminder(reminder);
    }

    public void delete(Reminder reminder){
        appRepository.deleteReminder(reminder);
    }
}
