/*
 * Gives task screens their lists: by goal, upcoming from a date, for today, and completed relative
 * to a day start, plus linked goal data. Task insert, update and delete are forwarded to an
 * AppRepository built in the constructor. No list is cached in a field, so every read asks the
 * repository again.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.Models.LinkedGoalData;
import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.Task;

import java.util.List;

public class TaskViewModel extends AndroidViewModel {

    private AppRepository appRepository;

    public TaskViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
    }

    public LiveData<List<Task>> loadLiveTasks(int goalId){
        return appRepository.loadLiveTasks(goalId);
    }

    public LiveData<List<Task>> getUpcomingTasks(long date){
        return appRepository.getUpcomingTasks(date);
    }

    /**
     * todayStart is a long passed straight through. The same kind of value also feeds
     * getCompletedTasks, so both lists can be built from one day boundary.
     */
    public LiveData<List<Task>> getTodayTasks(long todayStart){
        return appRepository.getTodayTasks(todayStart);
    }

    public LiveData<List<Task>> getCompletedTasks(long todayStart){
        return appRepository.getCompletedTasks(todayStart);
    }

    public void insert(Task task){
        appRepository.insertTask(task);
    }

    public void update(Task task){
        appRepository.updateTask(task);
    }

    public void delete(Task task){
        appRepository.deleteTask(task);
    }

    /**
     * Returns LinkedGoalData rows from the repository on each call, with no filtering here.
     */
    public LiveData<List<LinkedGoalData>> getLinkedGoals(){
        return appRepository.getLinkedGoals();
    }
}
