/*
 * Provides load, insert, update and delete for reminders by forwarding each call to an
 * AppRepository created in the constructor. No result is kept in a field.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.Reminder;

import java.util.List;

public class ReminderViewModel extends AndroidViewModel {

    private AppRepository appRepository;

    public ReminderViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
    }

    /**
     * Looks up reminders by habitId and queries the repository on every call rather than reusing a
     * stored LiveData. Two calls with the same id are two separate lookups.
     */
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
