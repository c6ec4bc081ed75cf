/*
 * Shows the habit screen as two lists: habits due today, with controls to record today's count,
 * and all habits in a list that can be collapsed. The all-habits LiveData feeds both adapters and
 * picks the due habits by weekday or by day interval. A second LiveData of today's statuses, keyed
 * by habit id, goes to the today adapter. Both observers rebind the today list, so whichever fires
 * later sees both. Every count change is written as a DateStatus for today's yyyyMMdd date through
 * DateStatusViewModel.upsert, and the lists then refresh from the LiveData rather than from local
 * edits.
 */
package com.obdeVik.reach_it.Fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdeVik.reach_it.Activities.DetailedHabitActivity;
import com.obdeVik.reach_it.Activities.NewHabitActivity;
import com.obdeVik.reach_it.Adapter.AllHabitsAdapter;
import com.obdeVik.reach_it.Adapter.HabitAdapter;
import com.obdeVik.reach_it.Interfaces.HabitViewClickListener;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.DateStatusViewModel;
import com.obdeVik.reach_it.ViewModel.HabitViewModel;
import com.obdeVik.reach_it.database.DateStatus;
import com.obdeVik.reach_it.database.Habit;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HabitFragment extends Fragment {

    private HabitAdapter habitAdapter;
    private AllHabitsAdapter allHabitsAdapter;
    private DateStatusViewModel dateStatusViewModel;
    /**
     * Last accepted tap time from elapsedRealtime, in ms. The add button and every detail
     * navigation share it, so a tap on one blocks all of them for a second.
     */
    private long mLastClickTime = 0;
    private ImageView dropdown_all_habits;
    /**
     * Habits due today, as last computed by the all-habits observer. It is null until that
     * observer first runs, which the status observer checks.
     */
    private List<Habit> todayHabits;

    public HabitFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_habit, container, false);

        Window w = requireActivity().getWindow();
        int nightModeFlags = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if(nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else {
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        w.setStatusBarColor(requireActivity().getColor(R.color.background));

        LinearLayout hint_layout = view.findViewById(R.id.hint_layout);
        TextView habit_hint = view.findViewById(R.id.habit_hint);
        TextView hint_title = view.findViewById(R.id.hint_title);

        Typeface tf = Typeface.createFromAsset(requireContext().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");
        habit_hint.setTypeface(tf);
        hint_title.setTypeface(tf);

        LocalDate today = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        // Captured once when the view is built; every status written from this view, and the
        // status query, use this same value.
        long date = Long.parseLong(today.format(formatter));

        HabitViewModel habitViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
                .create(HabitViewModel.class);

        dateStatusViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
                .create(DateStatusViewModel.class);

        habitAdapter = new HabitAdapter( requireContext(), new HabitViewClickListener() {
            @Override
            public void decrement(View v, int position) {
                // Counts come from today_statuses by habit id, and a habit with no entry yet
                // counts as 0. The count never goes below 0, so decrementing 0 writes 0 again.
                Habit habit = habitAdapter.habits.get(position);
                Integer today_status = habitAdapter.today_statuses.get(habit.getId());
                if(today_status == null) today_status = 0;
                if(today_status != 0)
                    today_status--;

                DateStatus dateStatus = new DateStatus(date, habit.getId(), today_status);
                dateStatusViewModel.upsert(dateStatus);
            }

            @Override
            public void onClick(View v, int position) {
                Habit habit = habitAdapter.habits.get(position);
                toDetailedHabit(habit);
            }

            @Override
            public void onCheck(View v, int position) {
                Habit habit = habitAdapter.habits.get(position);
                Integer today_status = habitAdapter.today_statuses.get(habit.getId());
                if(today_status == null) today_status = 0;

                // For no goal type habit
                if(habit.getType() == 0){
                    // Type 0 habits just add one per check, so 2 becomes 3. Type 1 opens a dialog
                    // to set the count, and any other type is ignored.
                    DateStatus dateStatus = new DateStatus(date, habit.getId(), today_status + 1);
                    dateStatusViewModel.upsert(dateStatus);
                }

                // For regular type habit
                else if(habit.getType() == 1)
                    setStatus(date, today_status, habit);
            }

            @Override
            public void increment(View v, int position) {
                Habit habit = habitAdapter.habits.get(position);
                Integer today_status = habitAdapter.today_statuses.get(habit.getId());
                if(today_status == null) today_status = 0;
                // Increment has no upper bound and writes the new count even past the habit's
                // target.
                today_status++;

                DateStatus dateStatus = new DateStatus(date, habit.getId(), today_status);
                dateStatusViewModel.upsert(dateStatus);
            }
        });

        // Only row taps are handled for the all-habits list. Its count callbacks are empty, so
        // those rows cannot change statuses.
        allHabitsAdapter = new AllHabitsAdapter(requireContext(), new HabitViewClickListener() {
            @Override
            public void increment(View v, int position) {

            }

            @Override
            public void decrement(View v, int position) {

            }

            @Override
            public void onClick(View v, int position) {
                Habit habit = allHabitsAdapter.habits.get(position);
                toDetailedHabit(habit);
            }

            @Override
            public void onCheck(View v, int position) {

            }
        });

        TextView title_today_habits = view.findViewById(R.id.title_today_habits);
        TextView title_all_habits = view.findViewById(R.id.title_all_habits);

        habitViewModel.getAllHabits().observe(getViewLifecycleOwner(), habits -> {
            allHabitsAdapter.setHabits(habits);

            // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so index 0 of
            // activeDays is Monday; a Sunday, for example, checks activeDays[6].
            int today_index = today.getDayOfWeek().getValue();
            todayHabits = new ArrayList<>();
            for (Habit habit: habits){
                // Start dates are stored in the same yyyyMMdd form and parsed back with the shared
                // formatter.
                LocalDate goalDate = LocalDate.parse(String.valueOf(habit.getStartDate()), formatter);
                // Frequency type 0 is due on the weekdays marked in activeDays. Type 1 is due
                // every interval days counted from the start date. For example, with interval 3, a
                // start 6 days back gives 6 % 3 == 0 and is due, while 7 days back gives 1 and is
                // not.
                if(habit.getFrequencyType() == 0 && habit.getActiveDays()[today_index-1])
                    todayHabits.add(habit);
                else if(habit.getFrequencyType() == 1 && ((ChronoUnit.DAYS.between(goalDate, today) % habit.getInterval()) == 0))
                    todayHabits.add(habit);
            }
            // The due list is rebuilt from scratch on each update, so removed or edited habits
            // drop out or move without extra bookkeeping.
            habitAdapter.setHabits(todayHabits);

            // Emptiness is tested on all habits, not on today's, so a day with no due habits still
            // shows the section titles and no hint.
            if(allHabitsAdapter.getItemCount() == 0){
                hint_layout.setVisibility(View.VISIBLE);

                title_all_habits.setVisibility(View.GONE);
                dropdown_all_habits.setVisibility(View.GONE);
                title_today_habits.setVisibility(View.GONE);
            } else {

                hint_layout.setVisibility(View.GONE);

                title_all_habits.setVisibility(View.VISIBLE);
                dropdown_all_habits.setVisibility(View.VISIBLE);
                title_today_habits.setVisibility(View.VISIBLE);
            }
        });

        // Passing todayHabits in again after the statuses makes the adapter rebind its rows with
        // the new counts. Before the habits observer has run there is nothing to rebind.
        dateStatusViewModel.loadToday(date).observe(getViewLifecycleOwner(), todayStatuses -> {
            habitAdapter.setToday_statuses(todayStatuses);
            if(todayHabits != null)
                habitAdapter.setHabits(todayHabits);
        });

        RecyclerView rvHabits = view.findViewById(R.id.rv_habit);
        RecyclerView rvAllHabits = view.findViewById(R.id.rv_all_habits);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager layoutManagerAllHabits = new LinearLayoutManager(getActivity());
        layoutManagerAllHabits.setOrientation(RecyclerView.VERTICAL);

        rvHabits.setLayoutManager(layoutManager);
        rvAllHabits.setLayoutManager(layoutManagerAllHabits);

        rvHabits.setAdapter(habitAdapter);
        rvAllHabits.setAdapter(allHabitsAdapter);

        // This is assigned after the observers are registered; LiveData delivers to them only once
        // the view lifecycle is started, after this method returns. The arrow toggles the
        // all-habits list between visible and gone and swaps its icon to match.
        dropdown_all_habits = view.findViewById(R.id.dropdown_all_habits);
        dropdown_all_habits.setOnClickListener(v -> {
            if(rvAllHabits.getVisibility() == View.GONE){
                rvAllHabits.setVisibility(View.VISIBLE);
                dropdown_all_habits.setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.dropdown_arrow_up, requireContext().getTheme()));
            }
            else {
                rvAllHabits.setVisibility(View.GONE);
                dropdown_all_habits.setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.dropdown_arrow_down, requireContext().getTheme()));
            }

        });

        FloatingActionButton add_habit = view.findViewById(R.id.fb2);
        add_habit.setOnClickListener(v -> {
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) return;
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = new Intent(getActivity(), NewHabitActivity.class);
            startActivity(intent);
        });

        return view;
    }

    /**
     * Uses the same one-second debounce as the add button. It sends id, type, target, start date
     * and active days as extras, taken from the habit as it was when tapped.
     */
    private void toDetailedHabit(Habit habit) {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) return;
        mLastClickTime = SystemClock.elapsedRealtime();

        Intent detailedIntent=new Intent(getActivity(), DetailedHabitActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("habitId",habit.getId());
        bundle.putInt("habitType", habit.getType());
        bundle.putInt("habitTarget", habit.getTarget());
        bundle.putLong("startDate", habit.getStartDate());
        bundle.putBooleanArray("activeDays", habit.getActiveDays());
        detailedIntent.putExtras(bundle);

        startActivity(detailedIntent);
    }

    /**
     * Opens a dialog seeded with the current count and the habit's target. The +/- buttons only
     * edit the text field, and nothing is stored until Set is tapped. Cancel, back or a tap
     * outside leave the stored count unchanged.
     */
    private void setStatus(long date, int today_status, Habit habit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialog);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View dialogView = inflater.inflate(R.layout.target_number_dialog, null);

        builder.setView(dialogView);
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        dialog.show();

        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel_value);
        TextView set = (TextView) dialogView.findViewById(R.id.set_value);
        TextView target = (TextView) dialogView.findViewById(R.id.target_value);
        EditText current = (EditText) dialogView.findViewById(R.id.current_value);
        ImageButton increment = (ImageButton) dialogView.findViewById(R.id.increment_value);
        ImageButton decrement = (ImageButton) dialogView.findViewById(R.id.decrement_value);

        target.setText("Target: " + habit.getTarget());
        current.setText(String.valueOf(today_status));

        increment.setOnClickListener(v -> {
            int value;
            try { value = Integer.parseInt(current.getText().toString()); } catch (NumberFormatException e) { return; }
            value ++;
            current.setText(String.valueOf(value));
        });

        decrement.setOnClickListener(v -> {
            int value;
            try { value = Integer.parseInt(current.getText().toString()); } catch (NumberFormatException e) { return; }
            // As with the list's decrement, the field never goes below 0.
            if(value != 0)
                value --;
            current.setText(String.valueOf(value));
        });

        cancel.setOnClickListener(v -> dialog.dismiss());

        set.setOnClickListener(v -> {
            // The field must hold a plain integer; empty or non-numeric text is ignored and
            // nothing is written. The same applies to the +/- buttons.
            int status;
            try { status = Integer.parseInt(current.getText().toString()); } catch (NumberFormatException e) { return; }
            // Set writes whatever number is in the field, so a value typed straight in is stored
            // as is, not limited to the +/- steps or to the target.
            DateStatus dateStatus = new DateStatus(date, habit.getId(), status);
            dateStatusViewModel.upsert(dateStatus);
            dialog.dismiss();
        });
    }
}
