/*
 * Supplies the goal list screens with active and completed goals, both as plain Goal lists and as
 * GoalCard lists. It also provides the unsuccessful-goal count, linked tasks and the active-habit
 * count, and handles goal and template inserts, updates and deletes. Every call goes to an
 * AppRepository built in the constructor. The two plain lists are fetched once and stored, while
 * the card lists and counts are requested again on each call.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.Models.GoalCard;
import com.obdeVik.reach_it.Models.LinkedTaskData;
import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.TemplateGoal;

import java.util.List;

public class GoalViewModel extends AndroidViewModel {

    private AppRepository appRepository;
    /**
     * Both Goal lists are fetched in the constructor, so repeated getter calls hand back the same
     * LiveData objects.
     */
    private LiveData<List<Goal>> activeGoals;
    private LiveData<List<Goal>> completedGoals;

    public GoalViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
        activeGoals = appRepository.getActiveGoals();
        completedGoals = appRepository.getCompletedGoals();
    }

    public void insert(Goal goal){
        appRepository.insertGoal(goal);
    }

    /**
     * Takes a TemplateGoal rather than a Goal and uses its own repository insert, separate from
     * insertGoal.
     */
    public void insertTemplate(TemplateGoal templateGoal){
        appRepository.insertTemplate(templateGoal);
    }

    public void update(Goal goal){
        appRepository.updateGoal(goal);
    }

    public void delete(Goal goal){
        appRepository.deleteGoal(goal);
    }

    public LiveData<List<Goal>> getActiveGoals(){
        return activeGoals;
    }

    public LiveData<List<GoalCard>> getActiveCardGoals(){
        return appRepository.getActiveCardGoals();
    }

    public LiveData<List<GoalCard>> getCompletedCardGoals(){
        return appRepository.getCompletedCardGoals();
    }

    public LiveData<List<Goal>> getCompletedGoals(){
        return completedGoals;
    }
    
    public LiveData<Integer> unsuccessfulGoal(){
        return appRepository.unsuccessfulGoal();
    }

    public LiveData<List<LinkedTaskData>> getLinkedTasks(){ return appRepository.getLinkedTasks(); }

    public LiveData<Integer> countActiveHabits(){ return appRepository.countActiveHabits(); }
}
