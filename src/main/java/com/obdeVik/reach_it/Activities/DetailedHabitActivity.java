/*
 * Shows one habit's detail screen: a six-week month calendar, success, skip and fail counts with a
 * rate percentage, current and best streaks, and a 14-day rate strip. The habit id comes from the
 * launching intent's extras. Observers on DetailedHabitViewModel and DateStatusViewModel feed each
 * emission into the CalendarAdapter and HabitRateAdapter, and HabitDialogHelper recomputes the
 * stats. Tapping a calendar day from the habit's start date through today writes a DateStatus, and
 * a missing or archived habit closes the screen. Dates are compared as yyyyMMdd numbers, so
 * numeric order matches calendar order.
 */
package com.obdeVik.reach_it.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.Adapter.CalendarAdapter;
import com.obdeVik.reach_it.Adapter.HabitRateAdapter;
import com.obdeVik.reach_it.HabitDialogHelper;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.DateStatusViewModel;
import com.obdeVik.reach_it.ViewModel.DetailedHabitViewModel;
import com.obdeVik.reach_it.database.DateStatus;
import com.obdeVik.reach_it.database.Habit;

import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class DetailedHabitActivity extends AppCompatActivity implements View.OnClickListener {
    TextView habit_title;
    ImageView btnPrev, btnNext;
    TextView txtMonthYear;
    GridView gridView;
    /**
     * Drives only which month the calendar grid shows; it starts at today and is moved by whole
     * months in onClick.
     */
    LocalDate now;
    LinearLayout header;
    /**
     * Today in the same yyyyMMdd numeric form used for tapped cells, so one numeric comparison
     * bounds taps to days not in the future.
     */
    private long today;
    DetailedHabitViewModel habitViewModel;
    DateStatusViewModel dateStatusViewModel;
    Habit liveHabit;
    /**
     * Copied from liveHabit in updateStats; until the first habit emission these hold zero, which
     * the tap handler reads as habit type 0.
     */
    private int habitType, habitTarget;
    /**
     * Compared directly with yyyyMMdd numbers in the tap handler, so it is expected in that same
     * encoding.
     */
    private long startDate;
    CalendarAdapter calendarAdapter;
    private TextView tv_habit_rate, tv_success, tv_skipped, tv_failed, tv_curr_streak, tv_best_streak;
    private CircularProgressBar progress_habit_rate;
    RecyclerView rv_rate;
    private HabitRateAdapter rateAdapter;
    private int frequencyType,interval;
    private boolean[] activeDays;

    private int habitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_habit);

        // Dark status bar icons only outside night mode
        Window window = this.getWindow();
        View decor = window.getDecorView();
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // Night mode clears the light-status-bar flag so the icons turn light; the other
            // branch sets the flag for dark icons on a light bar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.detailedThemeBackground));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Throws if the intent carries no extras; a missing "habitId" key yields id 0 from getInt.
        initHabit(Objects.requireNonNull(getIntent().getExtras()));

        habit_title = findViewById(R.id.habit_title);

        now = LocalDate.now();
        today = Long.parseLong(now.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));
        header = findViewById(R.id.calendar_header);
        btnPrev = findViewById(R.id.calendar_prev_button);
        btnNext = findViewById(R.id.calendar_next_button);
        txtMonthYear = findViewById(R.id.calendar_month_year);

        gridView = findViewById(R.id.calendar_grid);

        // Both adapters must exist before the observers below run, because every observer callback
        // reads them.
        makeCalendar();
        progress_habit_rate = findViewById(R.id.progress_habit_rate);
        tv_habit_rate = findViewById(R.id.tv_habit_rate);
        tv_success = findViewById(R.id.tv_success);
        tv_failed = findViewById(R.id.tv_failed);
        tv_skipped = findViewById(R.id.tv_skipped);
        tv_curr_streak = findViewById(R.id.tv_curr_streak);
        tv_best_streak = findViewById(R.id.tv_best_streak);

        rv_rate = findViewById(R.id.rv_rate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Reverse layout places the first list item, today, at the far end of the horizontal
        // strip.
        layoutManager.setReverseLayout(true);
        rv_rate.setLayoutManager(layoutManager);

        fillAdapter();

        habitViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(DetailedHabitViewModel.class);
        // Every emission is checked again, so archiving or deleting the habit while this screen is
        // open finishes it.
        habitViewModel.getHabit(habitId).observe(this, habit -> {
            liveHabit = habit;
            if (validateHabit()) {
                habit_title.setText(liveHabit.getName());

                updateStats();
            } else
                finish();
        });

        dateStatusViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(DateStatusViewModel.class);
        dateStatusViewModel.loadLiveDates(habitId)
                .observe(this, dateStatuses -> {
                    calendarAdapter.setDateStatuses(dateStatuses);
                    // The grid is attached only once the habit is known, because the adapter's
                    // type, target and frequency come from updateStats.
                    if (liveHabit != null)
                        gridView.setAdapter(calendarAdapter);

                    // Both return early until liveHabit is set; whichever of the two observers
                    // fires last fills the stats, since updateStats calls them too.
                    setStats();
                    setStreak();

                });

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            long date = Long.parseLong(calendarAdapter.getItem(position).format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));
            // Taps before the start date or after today are ignored.
            if (date >= startDate && date <= today) {
                // A day with no stored status counts as 0.
                int status = 0;
                if (calendarAdapter.hashMap.containsKey(date)) {
                    status = calendarAdapter.hashMap.get(date);
                }
                // Type 0 habits advance the stored value by one per tap, for example 1 becomes 2,
                // and upsert it.
                if (habitType == 0) {
                    DateStatus dateStatus = new DateStatus(date, habitId, ++status);
                    dateStatusViewModel.upsert(dateStatus);
                } else if (habitType == 1) {
                    // Type 1 habits open a dialog to enter the count for that day.
                    setStatus(date, status);
                }
            }
        });

        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        txtMonthYear.setOnClickListener(this);

        // The 14-day window ends today and starts 13 days earlier, inclusive on both ends, which
        // matches the 14 dates built in fillAdapter.
        LocalDate tempEnd = LocalDate.now();
        long end = Long.parseLong(tempEnd.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));
        LocalDate tempStart = tempEnd.minusDays(14 - 1);
        long start = Long.parseLong(tempStart.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));

        DateStatusViewModel viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(DateStatusViewModel.class);
        viewModel.periodStats(habitId, start, end)
                .observe(this, dateStatuses -> {
                    rateAdapter.setDateStatuses(dateStatuses);
                    if (liveHabit != null)
                        rv_rate.setAdapter(rateAdapter);
                });
    }

    /**
     * getInt returns 0 when the key is absent.
     */
    void initHabit(Bundle bundle) {
        habitId = bundle.getInt("habitId");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.habit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.reminder) {
            Intent reminderIntent = new Intent(getApplicationContext(), ReminderActivity.class);
            reminderIntent.putExtra("HABIT_ID", habitId);
            reminderIntent.putExtra("HABIT_NAME", liveHabit.getName());
            reminderIntent.putExtra("ACTIVE_DAYS", liveHabit.getActiveDays());
            reminderIntent.putExtra("FREQUENCY_TYPE", liveHabit.getFrequencyType());
            reminderIntent.putExtra("INTERVAL", liveHabit.getInterval());
            reminderIntent.putExtra("START_DATE", liveHabit.getStartDate());
            startActivity(reminderIntent);
        } else if (item.getItemId() == R.id.edit) {
            Intent intent = new Intent(getApplicationContext(), EditHabitActivity.class);
            intent.putExtra("HABIT_ID", habitId);
            startActivity(intent);
        }

        // Home finishes the screen; the other items launch screens keyed by the same habit id.
        return super.onOptionsItemSelected(item);
    }

    /**
     * False for a null or archived habit, which makes the habit observer finish the activity.
     */
    boolean validateHabit() {
        if (liveHabit == null)
            return false;

        return !liveHabit.isArchived();
    }

    @SuppressLint("SetTextI18n")
    public void setStatus(long date, int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.target_number_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();

        TextView cancelBtn = view.findViewById(R.id.cancel_value);
        TextView setBtn = view.findViewById(R.id.set_value);
        TextView target_value = view.findViewById(R.id.target_value);
        EditText current_value = view.findViewById(R.id.current_value);
        ImageButton increment_value = view.findViewById(R.id.increment_value);
        ImageButton decrement_value = view.findViewById(R.id.decrement_value);

        target_value.setText("Target: " + habitTarget);
        current_value.setText(String.valueOf(status));

        // Non-numeric or empty text is treated as 0, so a press then shows 1.
        increment_value.setOnClickListener(v -> current_value.setText(String.valueOf(parseCount(current_value.getText().toString()) + 1)));

        decrement_value.setOnClickListener(v -> {
            int value = parseCount(current_value.getText().toString());
            // At exactly zero the decrement does nothing.
            if (value != 0)
                current_value.setText(String.valueOf(value - 1));
        });

        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        setBtn.setOnClickListener(v -> {
            int current_val;
            try {
                // Text that is not an integer returns here without saving and leaves the dialog
                // open.
                current_val = Integer.parseInt(current_value.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }

            DateStatus dateStatus = new DateStatus(date, habitId, current_val);
            dateStatusViewModel.upsert(dateStatus);

            dialog.dismiss();
        });
    }

    /**
     * Returns 0 for empty, non-numeric or out-of-int-range text instead of throwing.
     */
    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void makeCalendar() {
        ArrayList<LocalDate> list = new ArrayList<>();
        // Grid of 6 weeks starting on the Sunday before the first of the month
        LocalDate monthCalendar = now.with(TemporalAdjusters.firstDayOfMonth());
        DayOfWeek first = monthCalendar.getDayOfWeek();
        if (first != DayOfWeek.SUNDAY) {
            monthCalendar = monthCalendar.plusDays(-first.getValue());
        }
        // 42 cells make six weeks, enough for any month: at most 6 leading days plus 31 days is
        // 37.
        while (list.size() < 42) {
            list.add(monthCalendar);
            monthCalendar = monthCalendar.plusDays(1);
        }
        calendarAdapter = new CalendarAdapter(this, list);
        // Lets the adapter tell days of the shown month from the spill-over days of neighbouring
        // months.
        calendarAdapter.setCurrentMonth(now.getMonthValue());
        txtMonthYear.setText(now.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)));
    }

    /**
     * Rebuilds the same 42-cell range in place, so the statuses and habit parameters already set
     * on this adapter stay in effect.
     */
    public void updateCalendar() {
        LocalDate monthCalendar = now.with(TemporalAdjusters.firstDayOfMonth());
        DayOfWeek first = monthCalendar.getDayOfWeek();
        if (first != DayOfWeek.SUNDAY) {
            monthCalendar = monthCalendar.plusDays(-first.getValue());
        }
        calendarAdapter.clear();
        while (calendarAdapter.getCount() < 42) {
            calendarAdapter.insert(monthCalendar, calendarAdapter.getCount());
            monthCalendar = monthCalendar.plusDays(1);
        }
        calendarAdapter.setCurrentMonth(now.getMonthValue());
        txtMonthYear.setText(now.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)));
    }

    @Override
    public void onClick(View v) {
        // Tapping the month title has no effect.
        if (v == txtMonthYear) {

        } else if (v == btnNext) {
            // plusMonths clamps to the last valid day when needed, which is harmless because only
            // the month is used; re-setting the adapter redraws the grid.
            now = now.plusMonths(1);
            updateCalendar();
            gridView.setAdapter(calendarAdapter);
        } else if (v == btnPrev) {
            now = now.plusMonths(-1);
            updateCalendar();
            gridView.setAdapter(calendarAdapter);
        }
    }

    /**
     * Builds today first, then each earlier day back to 13 days ago.
     */
    private void fillAdapter() {
        ArrayList<LocalDate> fill = new ArrayList<>();
        LocalDate localDate = LocalDate.now();
        while (fill.size() < 14) {
            fill.add(localDate);
            localDate = localDate.minusDays(1);
        }
        rateAdapter = new HabitRateAdapter();
        rateAdapter.setList(fill);
    }

    @SuppressLint("SetTextI18n")
    private void setStats() {
        int total, success, skipped, failed;
        if (liveHabit == null || calendarAdapter.hashMap == null)
            return;
        // The helper returns total, success and skipped counts in slots 0, 1 and 2.
        int[] datas = HabitDialogHelper.setStats(calendarAdapter.hashMap, liveHabit);
        total = datas[0];
        success = datas[1];
        skipped = datas[2];

        // An empty history uses 1 as the divisor so the rate shows 0% instead of dividing by zero.
        if (total == 0) {
            total = 1;
            failed = 0;
        } else
            failed = total - success;

        tv_success.setText(String.valueOf(success));
        tv_skipped.setText(String.valueOf(skipped));
        tv_failed.setText(String.valueOf(failed));

        // For example, 7 successes out of 10 gives 70.0, shown as "70%"; 2 out of 3 gives 66.67,
        // shown as "66.7%".
        double percent = (double) (success * 100) / total;
        // At most one decimal digit, with the percent sign quoted as a literal character.
        DecimalFormat df = new DecimalFormat("0.#'%'");

        tv_habit_rate.setText(df.format(percent));
        progress_habit_rate.setProgress((float) percent);
    }

    @SuppressLint("SetTextI18n")
    public void setStreak() {
        if (liveHabit == null || calendarAdapter.hashMap == null)
            return;
        // Both streaks are derived from the same status map the calendar shows.
        int curr = HabitDialogHelper.currentStreak(calendarAdapter.hashMap, liveHabit);
        tv_curr_streak.setText(String.valueOf(curr));

        int best = HabitDialogHelper.bestStreak(calendarAdapter.hashMap, liveHabit);
        tv_best_streak.setText(String.valueOf(best));
    }

    /**
     * Copies the habit's settings into fields and into both adapters, re-attaches the adapters so
     * they redraw with the new rules, then refreshes the streaks and stats.
     */
    public void updateStats() {
        habitType = liveHabit.getType();
        habitTarget = liveHabit.getTarget();
        startDate = liveHabit.getStartDate();

        activeDays = liveHabit.getActiveDays();
        frequencyType = liveHabit.getFrequencyType();
        interval = liveHabit.getInterval();

        calendarAdapter.setParameter(habitType, habitTarget, startDate);
        calendarAdapter.setFrequency(frequencyType, activeDays, interval);
        gridView.setAdapter(calendarAdapter);

        rateAdapter.setParameter(habitType, habitTarget, startDate);
        rateAdapter.setFrequency(frequencyType, activeDays, interval);
        rv_rate.setAdapter(rateAdapter);

        setStreak();
        setStats();
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }

}
