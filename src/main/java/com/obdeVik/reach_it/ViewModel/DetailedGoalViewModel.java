/*
 * Serves a goal detail screen by reading one goal and its related habits, editing or deleting the
 * goal, and changing its progress and finished-task text. Each of these is a single call on an
 * AppRepository made in the constructor. Progress can be set from a TaskParam or stepped by goal
 * id. No LiveData is cached, so reads query the repository every time.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.Models.FTaskModel;
import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.TaskParam;

import java.util.List;

public class DetailedGoalViewModel extends AndroidViewModel {

    private AppRepository appRepository;

    public DetailedGoalViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
    }

    public LiveData<Goal> getGoal(final int id){
        return appRepository.getGoal(id);
    }

    public void update(Goal goal){
        appRepository.updateGoal(goal);
    }

    public void delete(Goal goal){
        appRepository.deleteGoal(goal);
    }

    public void setProgress(TaskParam taskParam){
        appRepository.setProgress(taskParam);
    }

    public void incrementProgress(int goalId){
        appRepository.incrementProgress(goalId);
    }

    public void decrementProgress(int goalId){
        appRepository.decrementProgress(goalId);
    }

    /**
     * Packs both arguments into a new FTaskModel so the repository receives them as one object.
     * goalId picks the goal, and finished_tasks is copied exactly as given, including null.
     */
    public void updateFTask(String finished_tasks, int goalId){
        FTaskModel fTaskModel = new FTaskModel();
        fTaskModel.finished_tasks = finished_tasks;
        fTaskModel.goalId = goalId;

        appRepository.updateFTask(fTaskModel);
    }

    public LiveData<List<Habit>> loadRelatedHabits(int goalId){
        return appRepository.getRelatedHabits(goalId);
    }

    /**
     * Counts habits tied to goalId with a fresh repository call on each use.
     */
    public LiveData<Integer> countRelatedHabits(int goalId){return appRepository.countRelatedHabits(goalId);}
}
