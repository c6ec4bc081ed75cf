/*
 * Builds the home screen: a greeting chosen by the hour, a goals/tasks completion ring that two
 * tabs switch between, and seven day bars counting habits met this week. onCreateView binds the
 * views and calls thisWeek to fill days with this week's Sunday-to-Saturday dates as yyyyMMdd
 * numbers. It then subscribes to HomeViewModel, and each LiveData callback stores its value in a
 * field and redraws from whichever fields are set. A habit change recomputes the per-day maxima
 * (habitProgressMax) before the counts (habitProgress), and habitProgress ends by writing the
 * "done/max" labels through setProgressValue.
 */
package com.obdeVik.reach_it.Fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.HomeViewModel;
import com.obdeVik.reach_it.database.DateStatus;
import com.obdeVik.reach_it.database.Habit;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment {

    /**
     * Labels and bars per weekday, Sunday first, matching days[0] through days[6].
     */
    private TextView progress_sunday, progress_monday, progress_tuesday, progress_wednesday, progress_thursday, progress_friday, progress_saturday;
    private ProgressBar pb_sunday, pb_monday, pb_tuesday, pb_wednesday, pb_thursday, pb_friday, pb_saturday;
    /**
     * Number of habits due on each day of this week, set by habitProgressMax; used both as bar
     * maximum and as label denominator.
     */
    private int sunday, monday, tuesday, wednesday, thursday, friday, saturday;
    private CircularProgressBar pb_goal_progress, pb_tasks_progress;
    /**
     * These stay null until their LiveData first emits, which lets setGoalProgress and
     * setTasksProgress wait until both halves of a fraction are known.
     */
    private Integer goal_count, goal_progress, tasks_count, tasks_progress;
    /**
     * Habits counted as met on each day, rebuilt from zero by every habitProgress call.
     */
    private int s_sunday, s_monday, s_tuesday, s_wednesday, s_thursday, s_friday, s_saturday;
    private TextView tv_goal_progress, tv_tasks_progress;
    private List<DateStatus> dateStatusList;
    /**
     * True while the goals tab is shown, so tapping the tab that is already selected does not
     * restyle anything.
     */
    private boolean picked_goal;
    private List<Habit> habitList;

    /**
     * Current week as yyyyMMdd numbers in ascending order, so days[0] is Sunday and days[6]
     * Saturday.
     */
    private long days[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        Window window = requireActivity().getWindow();
        // The night bits of uiMode pick the status bar colour; in day mode the light navigation
        // bar flag also asks for navigation icons drawn for a light background.
        if((requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES){
            window.setStatusBarColor(requireActivity().getColor(R.color.background));
        }else{
            window.setStatusBarColor(requireActivity().getColor(R.color.defaultTheme));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        TextView greetings = view.findViewById(R.id.home_greetings);

        int hour = LocalTime.now().getHour();

        // Hours 0 to 11 give morning, 12 to 16 afternoon, 17 to 23 evening; at 16:59 getHour
        // returns 16, so the afternoon text is shown.
        if(hour<12){
            greetings.setText(getString(R.string.good_morning));
        }else if(hour<17){
            greetings.setText(getString(R.string.good_afternoon));
        }else{
            greetings.setText(getString(R.string.good_evening));
        }

        //add habits completion stats
        progress_sunday = view.findViewById(R.id.tv_progress_sunday);
        progress_monday = view.findViewById(R.id.tv_progress_monday);
        progress_tuesday = view.findViewById(R.id.tv_progress_tuesday);
        progress_wednesday = view.findViewById(R.id.tv_progress_wednesday);
        progress_thursday = view.findViewById(R.id.tv_progress_thursday);
        progress_friday = view.findViewById(R.id.tv_progress_friday);
        progress_saturday = view.findViewById(R.id.tv_progress_saturday);

        pb_sunday = view.findViewById(R.id.pb_progress_sunday);
        pb_monday = view.findViewById(R.id.pb_progress_monday);
        pb_tuesday = view.findViewById(R.id.pb_progress_tuesday);
        pb_wednesday = view.findViewById(R.id.pb_progress_wednesday);
        pb_thursday = view.findViewById(R.id.pb_progress_thursday);
        pb_friday = view.findViewById(R.id.pb_progress_friday);
        pb_saturday = view.findViewById(R.id.pb_progress_saturday);

        //creating dates to make queries
        thisWeek();

        tv_goal_progress = view.findViewById(R.id.tv_goal_progress);
        pb_goal_progress = view.findViewById(R.id.goal_progress_bar);

        // AndroidViewModelFactory.create builds a new HomeViewModel each time instead of taking
        // one kept in a ViewModelStore, so every new view of this fragment gets its own instance.
        HomeViewModel viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(HomeViewModel.class);

        // Count and successes arrive in separate callbacks in either order; a null emission is
        // stored as 0 so the ring can still draw once both have arrived.
        viewModel.goalCount().observe(getViewLifecycleOwner(), goalCount -> {
            goal_count = goalCount!=null ? goalCount : 0;
            setGoalProgress();
        });

        viewModel.successGoal().observe(getViewLifecycleOwner(), successGoal -> {
            goal_progress = successGoal!=null ? successGoal : 0;
            setGoalProgress();
        });

        tv_tasks_progress = view.findViewById(R.id.tv_tasks_progress);
        pb_tasks_progress = view.findViewById(R.id.tasks_progress_bar);

        // Task values are stored exactly as emitted; while either one is null, setTasksProgress
        // leaves the ring and text unchanged.
        viewModel.tasksCount().observe(getViewLifecycleOwner(), tasksCount -> {
            tasks_count = tasksCount;
            setTasksProgress();
        });

        viewModel.completedTasks().observe(getViewLifecycleOwner(), tasksProgress -> {
            tasks_progress = tasksProgress;
            setTasksProgress();
        });

        RelativeLayout goal_progress_layout = view.findViewById(R.id.goal_progress_layout);
        LinearLayout goals_progress = view.findViewById(R.id.goals_progress);
        TextView tv_goals = view.findViewById(R.id.tv_goals);
        View line_goals = view.findViewById(R.id.line_goals);

        RelativeLayout tasks_progress_layout = view.findViewById(R.id.tasks_progress_layout);
        LinearLayout tasks_progress = view.findViewById(R.id.tasks_progress);
        TextView tv_tasks = view.findViewById(R.id.tv_tasks);
        View line_tasks = view.findViewById(R.id.line_tasks);

        picked_goal = true;

        // Switches to the goals ring only when the tasks tab was selected: it highlights the goals
        // label and underline, greys the tasks ones, and swaps which layout is visible.
        goals_progress.setOnClickListener(v -> {
            if(!picked_goal){
                tv_goals.setTextColor(ContextCompat.getColor(requireActivity(), R.color.defaultTheme));
                line_goals.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.defaultTheme));
                tv_tasks.setTextColor(ContextCompat.getColor(requireActivity(), R.color.regularText));
                line_tasks.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.lightGray));

                tasks_progress_layout.setVisibility(View.GONE);
                goal_progress_layout.setVisibility(View.VISIBLE);
            }
            picked_goal = true;
        });

        // Mirror of the goals listener; it runs its restyle only when the goals tab was the
        // selected one.
        tasks_progress.setOnClickListener(v -> {

            if(picked_goal){
                tv_tasks.setTextColor(ContextCompat.getColor(requireActivity(), R.color.defaultTheme));
                line_tasks.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.defaultTheme));
                tv_goals.setTextColor(ContextCompat.getColor(requireActivity(), R.color.regularText));
                line_goals.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.lightGray));

                goal_progress_layout.setVisibility(View.GONE);
                tasks_progress_layout.setVisibility(View.VISIBLE);
            }
            picked_goal = false;
        });

        // Starts as an empty list so that if date statuses arrive first, habitProgress loops over
        // nothing rather than failing on a null list.
        habitList = new ArrayList<>();
        viewModel.getAllHabits().observe(getViewLifecycleOwner(), habits -> {
            habitList = habits;
            // Maxima go first because habitProgress ends in setProgressValue, which prints them as
            // denominators.
            habitProgressMax();
            habitProgress();
        });

        dateStatusList = new ArrayList<>();
        // days is already filled by thisWeek, so the query spans Sunday to Saturday; a status
        // change only recounts, since the maxima depend on habits alone.
        viewModel.getSuccessDates(days[0], days[6]).observe(getViewLifecycleOwner(), dateStatuses -> {
            dateStatusList = dateStatuses;
            habitProgress();
        });

        return view;
    }


    private void setGoalProgress(){

        // Either observer may fire first, so the text and ring wait until both values exist.
        if(goal_count != null && goal_progress != null) {
            String goal_fraction = goal_progress + "/" + goal_count + " " + requireActivity().getString(R.string.goals);
            tv_goal_progress.setText(goal_fraction);

            if (goal_count != 0) {
                // For 3 of 4 goals this gives 300 / 4 = 75.0; a zero count skips the division and
                // shows an empty ring.
                double goal_progress_percentage = (double) (100 * goal_progress) / (double) goal_count;
                pb_goal_progress.setProgress((float) goal_progress_percentage);
            } else {
                pb_goal_progress.setProgress(0);
            }
        }

    }

    private void setTasksProgress(){

        if(tasks_count != null && tasks_progress != null) {
            String tasks_fraction = tasks_progress + "/" + tasks_count + " " + requireActivity().getString(R.string.tasks);
            tv_tasks_progress.setText(tasks_fraction);

            // Same calculation as for goals: 2 of 5 tasks gives 40.0, and a zero count shows 0.
            if (tasks_count != 0) {
                double tasks_progress_percentage = (double) (100 * tasks_progress) / (double) tasks_count;
                pb_tasks_progress.setProgress((float) tasks_progress_percentage);
            } else {
                pb_tasks_progress.setProgress(0);
            }
        }

    }

    //fills days with the dates (yyyyMMdd) of the current week, sunday to saturday, in order
    private void thisWeek(){

        LocalDate today = LocalDate.now();
        // Dates written as yyyyMMdd numbers compare in calendar order, which the sort at the end
        // relies on.
        long today_format = Long.parseLong(today.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));

        days = new long[7];
        days[0] = today_format;

        //today is sunday
        if(today.getDayOfWeek().getValue() == 7){

            // getDayOfWeek().getValue() is 7 for Sunday, so today already starts the week and the
            // six following days fill days[1] to days[6].
            int k = 1;
            for(int i=1;i<7;i++){

                today = today.plusDays(1);
                long next = Long.parseLong(today.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));
                days[k] = next;
                k++;

            }

        }
        //today is another day of the week
        else {

            // Monday is 1 and Saturday 6, so stepping back i days ends on Sunday. For Wednesday
            // (3), days[1..3] get Tuesday, Monday and Sunday, and the loop below adds Thursday,
            // Friday and Saturday: 1 + 3 + 3 = 7 entries.
            int i = today.getDayOfWeek().getValue(); //current day of the week
            LocalDate sunday = today;

            //going back to the last sunday, then forward to saturday

            int k = 1;
            while(i>0){

                sunday = sunday.plusDays(-1);
                long last = Long.parseLong(sunday.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));
                days[k] = last;
                k++;
                i--;

            }

            i = today.getDayOfWeek().getValue();

            // Adds the 6 - i days from tomorrow through Saturday; for Saturday it adds none.
            while(i<6){

                today = today.plusDays(1);
                long next = Long.parseLong(today.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));
                days[k] = next;
                k++;
                i++;

            }

        }

        // The array is filled out of order (today, then backwards, then forwards), so sorting puts
        // Sunday at index 0 through Saturday at index 6.
        Arrays.sort(days);

    }

    private void habitProgress(){

        // Counts are rebuilt from scratch on every call, so repeated LiveData emissions never
        // double-count.
        s_saturday = 0;
        s_friday = 0;
        s_thursday = 0;
        s_wednesday = 0;
        s_tuesday = 0;
        s_monday = 0;
        s_sunday = 0;

        for(int i=0; i<dateStatusList.size(); i++){

            DateStatus dateStatus1 = dateStatusList.get(i);
            Habit currentHabit;

            for(int h=0; h<habitList.size(); h++){

                currentHabit = habitList.get(h);

                // Each status is matched to its habit by id; the break below stops at the first
                // match, and a status whose habit is not in habitList is not counted.
                if(currentHabit.getId() == dateStatus1.getHabitId()){

                    // Type 0 habits count when status % 3 is 1 (statuses 1, 4, 7 and so on); other
                    // habits count when status reaches the habit's target.
                    if(currentHabit.getType()==0) {

                        //1 and 4
                        if(dateStatus1.getStatus()%3 == 1){

                            // A date outside this week matches none of the branches and is not
                            // counted.
                            if(dateStatus1.getDate()==days[0])
                                s_sunday++;
                            else if(dateStatus1.getDate()==days[1])
                                s_monday++;
                            else if(dateStatus1.getDate()==days[2])
                                s_tuesday++;
                            else if(dateStatus1.getDate()==days[3])
                                s_wednesday++;
                            else if(dateStatus1.getDate()==days[4])
                                s_thursday++;
                            else if(dateStatus1.getDate()==days[5])
                                s_friday++;
                            else if(dateStatus1.getDate()==days[6])
                                s_saturday++;

                        }

                    }else {

                        // With a target of 8, a status of 8 or more counts and 7 does not.
                        if(dateStatus1.getStatus() >= currentHabit.getTarget()) {

                            if (dateStatus1.getDate() == days[0])
                                s_sunday++;
                            else if (dateStatus1.getDate() == days[1])
                                s_monday++;
                            else if (dateStatus1.getDate() == days[2])
                                s_tuesday++;
                            else if (dateStatus1.getDate() == days[3])
                                s_wednesday++;
                            else if (dateStatus1.getDate() == days[4])
                                s_thursday++;
                            else if (dateStatus1.getDate() == days[5])
                                s_friday++;
                            else if (dateStatus1.getDate() == days[6])
                                s_saturday++;

                        }

                    }

                    break;

                }

            }

        }

        // The maxima were set by habitProgressMax, so each bar fills as met habits over due
        // habits.
        pb_sunday.setProgress(s_sunday);
        pb_monday.setProgress(s_monday);
        pb_tuesday.setProgress(s_tuesday);
        pb_wednesday.setProgress(s_wednesday);
        pb_thursday.setProgress(s_thursday);
        pb_friday.setProgress(s_friday);
        pb_saturday.setProgress(s_saturday);

        setProgressValue();

    }

    //sets the maximum progress values from the habits scheduled on each day of the week
    private void habitProgressMax(){

        // Reset before recounting so that a new habit list replaces the old totals instead of
        // adding to them.
        saturday = 0;
        friday = 0;
        thursday = 0;
        wednesday = 0;
        tuesday = 0;
        monday = 0;
        sunday = 0;

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        LocalDate []  dates = new LocalDate[7];
        // Turns the week's yyyyMMdd numbers back into LocalDate values so day gaps can be measured
        // with ChronoUnit.
        for(int i=0;i<7;i++)
            dates[i] = LocalDate.parse(String.valueOf(days[i]), formatter);

        for(int i=0; i<habitList.size(); i++){

            Habit habit = habitList.get(i);

            // Frequency type 0 uses the per-weekday flags; other habits are due every
            // getInterval() days counted from their start date.
            if(habit.getFrequencyType()==0){

                if(habit.isMonday())
                    monday++;
                if(habit.isTuesday())
                    tuesday++;
                if(habit.isWednesday())
                    wednesday++;
                if(habit.isThursday())
                    thursday++;
                if(habit.isFriday())
                    friday++;
                if(habit.isSaturday())
                    saturday++;
                if(habit.isSunday())
                    sunday++;

            }else {

                LocalDate start = LocalDate.parse(String.valueOf(habit.getStartDate()), formatter);

                // With interval 3 and a start date on this Sunday, the gaps are 0 to 6, so Sunday
                // (0), Wednesday (3) and Saturday (6) each gain one due habit.
                if(ChronoUnit.DAYS.between(start, dates[0]) % habit.getInterval() == 0)
                    sunday++;
                if(ChronoUnit.DAYS.between(start, dates[1]) % habit.getInterval() == 0)
                    monday++;
                if(ChronoUnit.DAYS.between(start, dates[2]) % habit.getInterval() == 0)
                    tuesday++;
                if(ChronoUnit.DAYS.between(start, dates[3]) % habit.getInterval() == 0)
                    wednesday++;
                if(ChronoUnit.DAYS.between(start, dates[4]) % habit.getInterval() == 0)
                    thursday++;
                if(ChronoUnit.DAYS.between(start, dates[5]) % habit.getInterval() == 0)
                    friday++;
                if(ChronoUnit.DAYS.between(start, dates[6]) % habit.getInterval() == 0)
                    saturday++;

            }

        }

        // A day with no due habits gets a maximum of 0.
        pb_sunday.setMax(sunday);
        pb_monday.setMax(monday);
        pb_tuesday.setMax(tuesday);
        pb_wednesday.setMax(wednesday);
        pb_thursday.setMax(thursday);
        pb_friday.setMax(friday);
        pb_saturday.setMax(saturday);

    }



    private void setProgressValue(){

        // Writes each day as met over due, for example "2/5" when two of five due habits were met.
        String current = s_sunday + "/" + sunday;
        progress_sunday.setText(current);
        current = s_monday + "/" + monday;
        progress_monday.setText(current);
        current = s_tuesday + "/" + tuesday;
        progress_tuesday.setText(current);
        current = s_wednesday + "/" + wednesday;
        progress_wednesday.setText(current);
        current = s_thursday + "/" + thursday;
        progress_thursday.setText(current);
        current = s_friday + "/" + friday;
        progress_friday.setText(current);
        current = s_saturday + "/" + saturday;
        progress_saturday.setText(current);

    }

}
