/*
 * Exposes goal writes and lookups for a goal add/edit screen by passing each call straight to an
 * AppRepository created in the constructor. Nothing is cached here, so every result comes from the
 * repository.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.Goal;

public class AddEditGoalViewModel extends AndroidViewModel {

    private AppRepository appRepository;

    public AddEditGoalViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
    }

    public void insert(Goal goal){
        appRepository.insertGoal(goal);
    }

    public void update(Goal goal){
        appRepository.updateGoal(goal);
    }

    public void delete(Goal goal){
        appRepository.deleteGoal(goal);
    }

    /**
     * This is queried on each call rather than stored, so every goalId requested gets its own
     * repository lookup to observe.
     */
    public LiveData<Goal> getGoal(final int goalId){
        return appRepository.getGoal(goalId);
    }

    public LiveData<Integer> unsuccessfulGoal(){
        return appRepository.unsuccessfulGoal();
    }
}
