package com.obdeVik.reach_it.ui.statistics;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.common.util.concurrent.ListenableFuture;
import com.obdeVik.reach_it.data.dto.GoalsProgress;
import com.obdeVik.reach_it.data.dto.HabitDoneInfo;
import com.obdeVik.reach_it.data.dto.HabitStatsInfo;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.repositories.DateStatusRepository;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.data.repositories.HabitRepository;
import com.obdeVik.reach_it.data.repositories.TaskRepository;
import com.obdeVik.reach_it.utilities.PeriodUtil;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Statistics ViewModel class
 */
public class StatisticsViewModel extends AndroidViewModel {
    private final DateStatusRepository dateStatusRepository;
    private final GoalRepository goalRepository;
    private final TaskRepository taskRepository;
    private final HabitRepository habitRepository;

    /**
     * Any date inside a week selects that whole week for both period sources below.
     */
    private MutableLiveData<LocalDate> mutableDate;
    private LiveData<Integer> completedTaskCountByPeriod;
    private LiveData<List<DateStatus>> dateStatusesByPeriod;

    public StatisticsViewModel(@NonNull Application application) {
        super(application);
        goalRepository = new GoalRepository(application);
        taskRepository = new TaskRepository(application);
        habitRepository = new HabitRepository(application);
        dateStatusRepository = new DateStatusRepository(application);
        mutableDate = new MutableLiveData<>();
        // Gives both period sources this week before any setMutableDate call.
        mutableDate.setValue(LocalDate.now());

        // switchMap drops the old repository LiveData whenever the date changes, so only the newly
        // picked week's results reach observers.
        completedTaskCountByPeriod = Transformations.switchMap(mutableDate,
                (Function1<LocalDate, LiveData<Integer>>) this::getCompletedTaskCountByPeriodFromDate);
        dateStatusesByPeriod = Transformations.switchMap(mutableDate,
                (Function1<LocalDate, LiveData<List<DateStatus>>>) this::getDateStatusesByPeriodFromDate);
    }

    /**
     * Get Completed Task Count By Period From Date (LiveData) whose default data = this week
     * @param date The date to get period from
     * @return Completed task count by period
     */
    private LiveData<Integer> getCompletedTaskCountByPeriodFromDate(LocalDate date) {
        // Index 0 is the start and 1 the end of the week containing date.
        long[] currentPeriod = PeriodUtil.getStartAndEndDateOfTheWeekFromDate(date);
        return taskRepository.getCompletedTaskCountByPeriod(currentPeriod[0], currentPeriod[1]);
    }

    /**
     * Get Date Statuses By Period From Date (LiveData) whose default data = this week
     * @param date The date to get period from
     * @return Date statuses by period
     */
    private LiveData<List<DateStatus>> getDateStatusesByPeriodFromDate(LocalDate date) {
        long[] currentPeriod = PeriodUtil.getStartAndEndDateOfTheWeekFromDate(date);
        // The DAO takes its start as exclusive, so the value just below Sunday keeps Sunday in.
        return dateStatusRepository.getDateStatusesByPeriod(currentPeriod[0] - 1, currentPeriod[1]);
    }

    /**
     * Get Goals Progress (LiveData)
     * @return LiveData of GoalsProgress
     */
    public LiveData<GoalsProgress> getGoalsProgress() {
        return goalRepository.getGoalsProgress();
    }

    /**
     * Get LiveData of completed tasks count By Period
     * @return LiveData of completed tasks count By Period
     */
    public LiveData<Integer> getCompletedTaskCountByPeriod() {
        return completedTaskCountByPeriod;
    }

    /**
     * Get LiveData of Date Statuses By Period
     * @return LiveData of Date Statuses By Period
     */
    public LiveData<List<DateStatus>> getDateStatusesByPeriod() {
        return dateStatusesByPeriod;
    }

    /**
     * Set mutableDate
     * @param date new date value
     */
    public void setMutableDate(LocalDate date) {
        // setValue must be called on the main thread; both switchMaps then refresh from the new
        // value.
        mutableDate.setValue(date);
    }

    /**
     * Get Habit Stats Info (LiveData)
     * @return LiveData of HabitStatsInfo List
     */
    public LiveData<List<HabitStatsInfo>> getHabitsStatsInfo () {
        // Not tied to mutableDate; the same list serves every period.
        return habitRepository.getHabitsStatsInfo();
    }

    /**
     * Get Future of HabitDoneInfo List
     * @return Future of HabitDoneInfo List
     */
    public ListenableFuture<List<HabitDoneInfo>> getHabitDoneInfoList() {
        // Not cached here; callers get whatever future the repository returns on each call.
        return habitRepository.getHabitDoneInfoList();
    }
}
