/*
 * Gives screens access to DateStatus records, read per habit, per date or per date range, and
 * written by insert or upsert. All of it goes through an AppRepository built once per ViewModel
 * instance. No query result is kept in a field, so each read method goes to the repository again
 * on every call.
 */
package com.obdeVik.reach_it.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.database.AppRepository;
import com.obdeVik.reach_it.database.DateStatus;

import java.util.List;

public class DateStatusViewModel extends AndroidViewModel {

    private AppRepository appRepository;

    public DateStatusViewModel(@NonNull Application application) {
        super(application);

        appRepository = new AppRepository(application);
    }

    public LiveData<List<DateStatus>> loadLiveDates(int habitId){
        return appRepository.loadDates(habitId);
    }

    /**
     * habitId, startDate and endDate are handed to the repository unchanged, with no checks or
     * conversion here.
     */
    public LiveData<List<DateStatus>> periodStats(int habitId, long startDate, long endDate){
        return appRepository.periodStats(habitId, startDate, endDate);
    }

    public LiveData<List<DateStatus>> loadDatesAsc(int habitId){
        return appRepository.loadDatesAsc(habitId);
    }

    public LiveData<List<DateStatus>> loadToday(long date){
        return appRepository.loadToday(date);
    }

    public void insert(DateStatus dateStatus){
        appRepository.insertDates(dateStatus);
    }

    /**
     * Calls upsertDates, which is a separate repository path from the insertDates call used by
     * insert.
     */
    public void upsert(DateStatus dateStatus){
        appRepository.upsertDates(dateStatus);
    }
}
