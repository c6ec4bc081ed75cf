/*
 * ViewModel for the template detail screen that exposes the active goal and habit counts as
 * LiveData and hands a chosen template goal to the goal repository for insertion. Both
 * repositories are built once from the Application, so they live as long as the ViewModel and
 * survive configuration changes with it.
 */
package com.obdeVik.reach_it.ui.templates;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.data.dto.TemplateGoal;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.data.repositories.HabitRepository;

public class TemplateDetailViewModel extends AndroidViewModel {
    private final GoalRepository goalRepository;
    private final HabitRepository habitRepository;

    public TemplateDetailViewModel(@NonNull Application application) {
        super(application);
        goalRepository = new GoalRepository(application);
        habitRepository = new HabitRepository(application);
    }

    //Goal
    public LiveData<Integer> getActiveGoalsCount() {
        return goalRepository.getActiveGoalsCount();
    }

    public void insertTemplate(TemplateGoal templateGoal) {
        goalRepository.insertTemplate(templateGoal);
    }

    //Habit
    public LiveData<Integer> getActiveHabitsCount() {
        return habitRepository.getObservableActiveHabitsCount();
    }
}
