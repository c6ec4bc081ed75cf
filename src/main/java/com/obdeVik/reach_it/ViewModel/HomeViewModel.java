/*
 * Feeds a home summary screen with four counts (goals, successful goals, tasks and completed
 * tasks), success dates for a chosen range, and all habits. The four counts are fetched from an
 * AppRepository once, in the constructor, and returned from fields, so each getter yields the same
 * LiveData. getSuccessDates and getAllHabits ask the repository again on every call.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.DateStatus;
import com.obdeVik.reach_it.database.Habit;

import java.util.List;

public class HomeViewModel extends AndroidViewModel {

    private AppRepository appRepository;
    private LiveData<Integer> goalCount;
    private LiveData<Integer> successGoal;
    private LiveData<Integer> tasksCount;
    private LiveData<Integer> completedTasks;

    public HomeViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);

        goalCount = appRepository.goalCount();
        successGoal = appRepository.successGoal();
        tasksCount = appRepository.tasksCount();
        completedTasks = appRepository.completedTasks();
    }

    /**
     * The range bounds go to the repository's successDates unchanged, so each new range is a
     * separate repository call.
     */
    public LiveData<List<DateStatus>> getSuccessDates(long startDate, long endDate){
        return appRepository.successDates(startDate, endDate);
    }

    public LiveData<List<Habit>> getAllHabits(){
        return appRepository.getAllHabits();
    }

    public LiveData<Integer> goalCount() {
        return goalCount;
    }

    public LiveData<Integer> successGoal() {
        return successGoal;
    }

    public LiveData<Integer> tasksCount() {
        return tasksCount;
    }

    public LiveData<Integer> completedTasks() {
        return completedTasks;
    }
}
