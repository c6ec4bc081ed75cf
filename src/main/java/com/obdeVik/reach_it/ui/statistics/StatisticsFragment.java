/*
 * Shows one week of statistics: overall goal progress, the completed task count, the number of
 * habit completions, and a per-day bar of completed versus active habits. Data comes from
 * StatisticsViewModel LiveData observed with the view lifecycle. The per-day bars combine the
 * habit list and the week's date statuses, and whichever of the two arrives redraws from both
 * cached lists. Picking a week in PeriodPickerDialog returns through a fragment result, recomputes
 * currentPeriod and moves the ViewModel date, which re-queries the week's task count and date
 * statuses. currentPeriod must be filled before any per-day redraw.
 */
package com.obdeVik.reach_it.ui.statistics;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.GoalsProgress;
import com.obdeVik.reach_it.data.dto.HabitDoneInfo;
import com.obdeVik.reach_it.data.dto.HabitStatsInfo;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.utilities.Constants;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.PeriodUtil;
import com.obdeVik.reach_it.utilities.StatusBarUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The Statistics view
 */
public class StatisticsFragment extends Fragment {

    private StatisticsViewModel statisticsViewModel;

    private TextView tv_goal_progress;
    private CircularProgressBar circular_goal_progress;
    private TextView tv_tasks_completed;
    private TextView tv_habits_done;
    private TextView tv_period;
    private TextView progress_sunday;
    private TextView progress_monday;
    private TextView progress_tuesday;
    private TextView progress_wednesday;
    private TextView progress_thursday;
    private TextView progress_friday;
    private TextView progress_saturday;
    private ProgressBar pb_sunday;
    private ProgressBar pb_monday;
    private ProgressBar pb_tuesday;
    private ProgressBar pb_wednesday;
    private ProgressBar pb_thursday;
    private ProgressBar pb_friday;
    private ProgressBar pb_saturday;

    /**
     * Cached latest emissions of the habit and date-status observers; displayCompletionRate reads
     * both, so each observer updates its own list and redraws with whatever the other last
     * delivered.
     */
    private List<HabitStatsInfo> habitStatsInfoList;
    private List<DateStatus> dateStatusList;

    // Period Options:
    // 1: This week
    // 2: Last week
    private int pickedPeriod = Constants.PERIOD_THIS_WEEK;
    /**
     * Seven day timestamps of the picked week, Sunday at index 0 through Saturday at index 6,
     * compared by exact equality with DateStatus dates.
     */
    private long[] currentPeriod;

    /**
     * Per-day count of habits active on that day, used as bar maximum and denominator; the s_
     * fields hold per-day completed counts, and both sets are recomputed from zero on each
     * displayCompletionRate call.
     */
    private int sunday, monday, tuesday, wednesday, thursday, friday, saturday;
    private int s_sunday, s_monday, s_tuesday, s_wednesday, s_thursday, s_friday, s_saturday;
    /**
     * Shared by the info and period-picker click handlers, so a tap on either blocks both for one
     * second.
     */
    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the date held in the ViewModel stays in step with
        // pickedPeriod, which also lives on the fragment instance.
        statisticsViewModel = new ViewModelProvider(this, ViewModelProvider
                .AndroidViewModelFactory
                .getInstance(requireActivity().getApplication()))
                .get(StatisticsViewModel.class);

        // Registered on the child fragment manager because PeriodPickerDialog is shown there and
        // posts to its own parent fragment manager; tied to this fragment's lifecycle, so the
        // result is delivered once the fragment is started.
        getChildFragmentManager().setFragmentResultListener("UPDATE_PERIOD", this, (requestKey, result) -> {
            pickedPeriod = result.getInt("pickedPeriod");
            updatePeriodStats();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "StatisticsScreen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "StatisticsFragment");
        // Logs a screen_view analytics event each time the fragment resumes.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_statistics, container, false);
        StatusBarUtil.Companion.updateStatusBar(requireActivity(), R.color.background);

        // Goals Progress Display
        tv_goal_progress = root.findViewById(R.id.tv_goal_progress);
        circular_goal_progress = root.findViewById(R.id.circular_goal_progress);
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and,
        // on a new view, re-attach and receive the latest value.
        statisticsViewModel.getGoalsProgress().observe(getViewLifecycleOwner(), this::displayGoalsProgress);

        ImageView ivInfo = root.findViewById(R.id.iv_info);
        tv_period = root.findViewById(R.id.tv_period);
        MaterialCardView cv_week_picker = root.findViewById(R.id.cv_week_picker);

        progress_sunday = root.findViewById(R.id.tv_progress_sunday);
        progress_monday = root.findViewById(R.id.tv_progress_monday);
        progress_tuesday = root.findViewById(R.id.tv_progress_tuesday);
        progress_wednesday = root.findViewById(R.id.tv_progress_wednesday);
        progress_thursday = root.findViewById(R.id.tv_progress_thursday);
        progress_friday = root.findViewById(R.id.tv_progress_friday);
        progress_saturday = root.findViewById(R.id.tv_progress_saturday);
        pb_sunday = root.findViewById(R.id.pb_progress_sunday);
        pb_monday = root.findViewById(R.id.pb_progress_monday);
        pb_tuesday = root.findViewById(R.id.pb_progress_tuesday);
        pb_wednesday = root.findViewById(R.id.pb_progress_wednesday);
        pb_thursday = root.findViewById(R.id.pb_progress_thursday);
        pb_friday = root.findViewById(R.id.pb_progress_friday);
        pb_saturday = root.findViewById(R.id.pb_progress_saturday);
        // Point information click listener
        ivInfo.setOnClickListener(view -> {
            // Avoid multiple triggers
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            StatisticsHintDialog statisticsHintDialog = new StatisticsHintDialog();
            statisticsHintDialog.show(getChildFragmentManager(), "StatisticsHintDialog");
        });

        // Period picker click listener
        cv_week_picker.setOnClickListener(view -> {
            // Avoid multiple triggers
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            PeriodPickerDialog periodPickerDialog = new PeriodPickerDialog();
            Bundle args = new Bundle();
            args.putInt("currentPeriod", pickedPeriod);
            periodPickerDialog.setArguments(args);
            periodPickerDialog.show(getChildFragmentManager(), "StatisticsPeriodPicker");
        });
        // Fills currentPeriod from the retained pickedPeriod before the observers below can call
        // displayCompletionRate, which indexes it; on view recreation this keeps the bars on the
        // week last picked.
        updateCurrentPeriod();

        // Tasks Statistics Display
        tv_tasks_completed = root.findViewById(R.id.tv_tasks_completed);
        statisticsViewModel.getCompletedTaskCountByPeriod().observe(getViewLifecycleOwner(), this::displayCompletedTaskCount);

        // Habits Statistics Display
        habitStatsInfoList = new ArrayList<>();
        statisticsViewModel.getHabitsStatsInfo().observe(getViewLifecycleOwner(), habitStatsWithFrequencies -> {
            habitStatsInfoList = habitStatsWithFrequencies;
            displayCompletionRate();
        });

        dateStatusList = new ArrayList<>();
        statisticsViewModel.getDateStatusesByPeriod().observe(getViewLifecycleOwner(), dateStatuses -> {
            dateStatusList = dateStatuses;
            displayCompletionRate();

            tv_habits_done = root.findViewById(R.id.tv_habits_done);
            // A fresh future is requested on every date-status change; the callback runs on the
            // main executor so it may touch views, and a failure leaves the previous count shown.
            ListenableFuture<List<HabitDoneInfo>> doneInfoListListenableFuture = statisticsViewModel.getHabitDoneInfoList();
            Futures.addCallback(doneInfoListListenableFuture, new FutureCallback<List<HabitDoneInfo>>() {
                @Override
                public void onSuccess(List<HabitDoneInfo> habitDoneInfoList) {
                    if (habitDoneInfoList != null) {
                        // Counts against dateStatusList as it is when the callback runs.
                        displayDoneHabitCount(habitDoneInfoList);
                    }
                }

                @Override
                public void onFailure(@NonNull Throwable t) {
                }
            }, ContextCompat.getMainExecutor(requireContext()));
        });

        return root;
    }

    /**
     * Both branches recompute currentPeriod before moving the ViewModel date, so redraws triggered
     * by the new query results use the new week's days; the ViewModel derives its own week range
     * from the date. A pickedPeriod matching neither option changes nothing.
     */
    private void updatePeriodStats() {
        // Process Period
        if (pickedPeriod == Constants.PERIOD_THIS_WEEK) {
            updateCurrentPeriod();
            statisticsViewModel.setMutableDate(LocalDate.now());
            tv_period.setText(getString(R.string.this_week));
        } else if (pickedPeriod == Constants.PERIOD_LAST_WEEK) {
            updateCurrentPeriod();
            statisticsViewModel.setMutableDate(LocalDate.now().minusWeeks(1));
            tv_period.setText(getString(R.string.last_week));
        }
    }

    /**
     * Any value other than last week falls back to the current week.
     */
    private void updateCurrentPeriod() {
        if (pickedPeriod == Constants.PERIOD_LAST_WEEK) {
            currentPeriod = PeriodUtil.getWeekDatesFromADate(LocalDate.now().minusWeeks(1));
        } else {
            currentPeriod = PeriodUtil.getWeekDatesFromADate(LocalDate.now());
        }
    }

    private void displayGoalsProgress(GoalsProgress goalsProgress) {
        String goalsProgressDisplayText = getString(R.string.stats_goals_progress_display_text, goalsProgress.getCompletedGoal(),
                goalsProgress.getGoalCount(), getString(R.string.goals));
        tv_goal_progress.setText(goalsProgressDisplayText);
        if (goalsProgress.getGoalCount() != 0) {
            // The count is scaled by 100 before the division, which happens in double; for example
            // 3 completed of 8 goals gives 300 / 8 = 37.5. With zero goals the else branch shows 0
            // instead of dividing by zero.
            double progressRate = ((double) (goalsProgress.getCompletedGoal() * 100) / goalsProgress.getGoalCount());
            circular_goal_progress.setProgress((float)progressRate);
        } else {
            circular_goal_progress.setProgress(0);
        }
    }

    private void displayCompletedTaskCount(Integer completedTaskCount) {
        tv_tasks_completed.setText(String.valueOf(completedTaskCount));
    }

    /**
     * Counts habit-days done in the week, not distinct habits. Each date status is matched to the
     * first HabitDoneInfo with the same habit id; type 0 counts when the status is exactly 1, and
     * any other type counts when the status reaches the target. For example, a habit with target 5
     * logged 5, 3 and 7 adds 2. Statuses with no matching habit are skipped.
     */
    private void displayDoneHabitCount(List<HabitDoneInfo> habitDoneInfoList) {
        int habitDoneCount = 0;
        for (int i = 0; i < dateStatusList.size(); i++) {
            DateStatus dateStatus = dateStatusList.get(i);
            for (int j = 0; j < habitDoneInfoList.size(); j++) {
                HabitDoneInfo habitDoneInfo = habitDoneInfoList.get(j);
                if (habitDoneInfo.getId() == dateStatus.getHabitId()) {
                    if (habitDoneInfo.getType() == 0) {
                        if(dateStatus.getStatus() == 1)
                            habitDoneCount++;
                    } else {
                        if (dateStatus.getStatus() >= habitDoneInfo.getTarget()) {
                            habitDoneCount++;
                        }
                    }
                    break;
                }
            }
        }
        tv_habits_done.setText(String.valueOf(habitDoneCount));
    }

    /**
     * Redraws the seven day bars. It first counts, for each day, the habits active on that date.
     * It then counts the date statuses that are done for an active habit and fall exactly on one
     * of the week's day timestamps. For example, 3 habits active on Monday with 2 done Monday
     * statuses give a Monday bar of 2 out of 3 and the text 2/3.
     */
    private void displayCompletionRate() {

        LocalDate[] currentDate = new LocalDate[7];
        for(int i = 0; i < 7; i++) {
            currentDate[i] = CustomDateFormat.longToLocalDate(currentPeriod[i]);
        }
        // These totals are fields, so they are reset here before counting.
        sunday = 0;
        monday = 0;
        tuesday = 0;
        wednesday = 0;
        thursday = 0;
        friday = 0;
        saturday = 0;
        for(int i = 0; i < habitStatsInfoList.size(); i ++) {
            HabitStatsInfo habitStatsInfo = habitStatsInfoList.get(i);
            if (habitStatsInfo.isActive(currentDate[0]))
                sunday++;
            if (habitStatsInfo.isActive(currentDate[1]))
                monday++;
            if (habitStatsInfo.isActive(currentDate[2]))
                tuesday++;
            if (habitStatsInfo.isActive(currentDate[3]))
                wednesday++;
            if (habitStatsInfo.isActive(currentDate[4]))
                thursday++;
            if (habitStatsInfo.isActive(currentDate[5]))
                friday++;
            if (habitStatsInfo.isActive(currentDate[6]))
                saturday++;
        }
        s_sunday = 0;
        s_monday = 0;
        s_tuesday = 0;
        s_wednesday = 0;
        s_thursday = 0;
        s_friday = 0;
        s_saturday = 0;
        for (int i = 0; i < dateStatusList.size(); i++) {
            DateStatus dateStatus = dateStatusList.get(i);
            for (int j = 0; j < habitStatsInfoList.size(); j++) {
                HabitStatsInfo habitStatsInfo = habitStatsInfoList.get(j);
                if (habitStatsInfo.getId() == dateStatus.getHabitId()) {
                    // Activity is checked on the status's own date, so a done status for a day the
                    // habit was not active counts toward no bar.
                    if (habitStatsInfo.isActive(CustomDateFormat.longToLocalDate(dateStatus.getDate()))) {
                        if (habitStatsInfo.getType() == 0) {
                            if(dateStatus.getStatus() == 1) {
                                // Only an exact timestamp match places a status on a day; a date
                                // matching none of the seven is dropped.
                                if(dateStatus.getDate() == currentPeriod[0])
                                    s_sunday++;
                                else if(dateStatus.getDate() == currentPeriod[1])
                                    s_monday++;
                                else if(dateStatus.getDate() == currentPeriod[2])
                                    s_tuesday++;
                                else if(dateStatus.getDate() == currentPeriod[3])
                                    s_wednesday++;
                                else if(dateStatus.getDate() == currentPeriod[4])
                                    s_thursday++;
                                else if(dateStatus.getDate() == currentPeriod[5])
                                    s_friday++;
                                else if(dateStatus.getDate() == currentPeriod[6])
                                    s_saturday++;
                            }
                        } else {
                            // Same day placement as above, for habits that count as done once the
                            // status reaches the target.
                            if (dateStatus.getStatus() >= habitStatsInfo.getTarget()) {
                                if(dateStatus.getDate() == currentPeriod[0])
                                    s_sunday++;
                                else if(dateStatus.getDate() == currentPeriod[1])
                                    s_monday++;
                                else if(dateStatus.getDate() == currentPeriod[2])
                                    s_tuesday++;
                                else if(dateStatus.getDate() == currentPeriod[3])
                                    s_wednesday++;
                                else if(dateStatus.getDate() == currentPeriod[4])
                                    s_thursday++;
                                else if(dateStatus.getDate() == currentPeriod[5])
                                    s_friday++;
                                else if(dateStatus.getDate() == currentPeriod[6])
                                    s_saturday++;
                            }
                        }
                    }
                    break;
                }
            }
        }

        // Maximums are set before progress because ProgressBar clamps progress to the current
        // maximum; the other order could cut a new value to the previous week's smaller maximum. A
        // day with no active habits gets a maximum of 0 and an empty bar.
        pb_sunday.setMax(sunday);
        pb_monday.setMax(monday);
        pb_tuesday.setMax(tuesday);
        pb_wednesday.setMax(wednesday);
        pb_thursday.setMax(thursday);
        pb_friday.setMax(friday);
        pb_saturday.setMax(saturday);

        pb_sunday.setProgress(s_sunday);
        pb_monday.setProgress(s_monday);
        pb_tuesday.setProgress(s_tuesday);
        pb_wednesday.setProgress(s_wednesday);
        pb_thursday.setProgress(s_thursday);
        pb_friday.setProgress(s_friday);
        pb_saturday.setProgress(s_saturday);
        setProgressValue();
    }

    private void setProgressValue() {
        // Text is completed/active per day, such as 2/3, or 0/0 for a day with no active habits.
        String display = s_sunday + "/" + sunday;
        progress_sunday.setText(display);
        display = s_monday + "/" + monday;
        progress_monday.setText(display);
        display = s_tuesday + "/" + tuesday;
        progress_tuesday.setText(display);
        display = s_wednesday + "/" + wednesday;
        progress_wednesday.setText(display);
        display = s_thursday + "/" + thursday;
        progress_thursday.setText(display);
        display = s_friday + "/" + friday;
        progress_friday.setText(display);
        display = s_saturday + "/" + saturday;
        progress_saturday.setText(display);
    }
}
