/*
 * Shows one habit's details screen: a header with name, frequency and target, a month calendar of
 * day statuses, and statistics. All of it is driven by three state flows from a view model built
 * for the habit id passed in the intent. onCreate binds the views and registers a fragment result
 * listener, then collects each flow while the screen is started and redraws that section on every
 * emission. Taps, long presses and dialogs on calendar cells write statuses back through
 * upsertDateStatus. Each write path here also asks WidgetUtil to refresh the home-screen widget.
 */
package com.obdeVik.reach_it.ui.habits.details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.dto.FrequencyInfo
import com.obdeVik.reach_it.ui.habits.addedit.AddEditHabitActivity
import com.obdeVik.reach_it.ui.habits.common.HabitSetStatusDialog
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitTextFormatter
import com.obdeVik.reach_it.utilities.StatusBarUtil
import com.obdeVik.reach_it.utilities.StringUtil
import com.obdeVik.reach_it.utilities.WidgetUtil

import java.text.DecimalFormat

import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so the calendar's previous, next and month-title views all share
 * the single onClick handler below.
 */
class HabitDetailsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate only after the fragment result listener that uses it is registered, so
     * that listener relies on results arriving after onCreate has finished.
     */
    lateinit var habitDetailsViewModel: HabitDetailsViewModel
    lateinit var layoutTargetType: LinearLayout
    lateinit var habitTitle: TextView
    lateinit var tvFrequency: TextView
    lateinit var tvTarget: TextView

    lateinit var txtMonthYear: TextView
    private lateinit var btnPrev: ImageView
    private lateinit var btnNext: ImageView
    lateinit var gridView: GridView
    /**
     * Besides feeding the grid, the adapter keeps the latest CalendarUiState, and the click
     * listeners read habit type, target and unit from it.
     */
    lateinit var calendarAdapter: HabitCalendarAdapter

    private lateinit var progressHabitRate: CircularProgressBar
    private lateinit var tvHabitRate: TextView
    lateinit var tvSuccessTitle: TextView
    private lateinit var tvSuccessValue: TextView
    lateinit var tvFailedTitle: TextView
    private lateinit var tvFailedValue: TextView
    lateinit var tvSkippedTitle: TextView
    private lateinit var tvSkippedValue: TextView
    private lateinit var tvCurrStreak: TextView
    private lateinit var tvBestStreak: TextView

    lateinit var rvDailyPerformance: RecyclerView
    lateinit var dailyPerformanceAdapter: DailyPerformanceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_habit_details)

        // Receives the status picked in the HabitSetStatusDialog opened by showSetStatusDialog.
        // The key string must match the one that dialog posts its result under, or this listener
        // never fires.
        supportFragmentManager.setFragmentResultListener(
            "UPDATE_DATE_STATUS",
            this
        ) { requestKey, result ->

            val currentDate = result.getLong("currentDate")
            // Bundle getLong and getInt return 0 when a key is absent, so a result without these
            // keys would write status 0 for the epoch date.
            val updatedStatus = result.getInt("updatedStatus")

            habitDetailsViewModel.upsertDateStatus(currentDate, updatedStatus)

            // Refreshes the home-screen widget after the write, because the widget shows habit
            // statuses outside this screen.
            WidgetUtil.updateAppWidget(this)
        }

        StatusBarUtil.updateStatusBar(this, R.color.detailedThemeBackground)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The title is blanked so the toolbar shows no default label; the habit name goes into
        // habitTitle instead.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // The up arrow arrives as android.R.id.home, which onOptionsItemSelected handles with
        // finish().
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        habitTitle = findViewById(R.id.habit_title)
        tvFrequency = findViewById(R.id.tv_frequency)

        tvTarget = findViewById(R.id.tv_target)
        layoutTargetType = findViewById(R.id.layout_target_type)

        btnPrev = findViewById(R.id.calendar_prev_button)
        btnNext = findViewById(R.id.calendar_next_button)
        txtMonthYear = findViewById(R.id.calendar_month_year)
        gridView = findViewById(R.id.calendar_grid)

        //stats
        progressHabitRate = findViewById(R.id.progress_habit_rate)
        tvHabitRate = findViewById(R.id.tv_habit_rate)
        tvSuccessTitle = findViewById(R.id.tv_success_title)
        tvSuccessValue = findViewById(R.id.tv_success_value)
        tvFailedTitle = findViewById(R.id.tv_failed_title)
        tvFailedValue = findViewById(R.id.tv_failed_value)
        tvSkippedTitle = findViewById(R.id.tv_skipped_title)
        tvSkippedValue = findViewById(R.id.tv_skipped_value)
        tvCurrStreak = findViewById(R.id.tv_curr_streak)
        tvBestStreak = findViewById(R.id.tv_best_streak)

        rvDailyPerformance = findViewById(R.id.rv_rate)
        // A horizontal layout with reverseLayout places item 0 at the right edge, so the list
        // reads right to left.
        val layoutManager = LinearLayoutManager(this).apply{
            orientation = RecyclerView.HORIZONTAL
            reverseLayout = true
        }
        rvDailyPerformance.layoutManager = layoutManager

        btnPrev.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        txtMonthYear.setOnClickListener(this)

        // Starts with an empty list; the grid only gets data once calendarUiState first emits.
        calendarAdapter = HabitCalendarAdapter(this, ArrayList())

        dailyPerformanceAdapter = DailyPerformanceAdapter()

        // Falls back to id 0 when the extra is missing.
        val habitId = intent.getIntExtra("habitId", 0)
        // The factory passes in the habit id, and ViewModelProvider returns the same view model
        // instance across configuration changes, so state survives rotation.
        habitDetailsViewModel = ViewModelProvider(
            this,
            HabitDetailsViewModelFactory(
                application,
                habitId
            )
        )[HabitDetailsViewModel::class.java]

        // repeatOnLifecycle cancels the collectors when the activity stops and restarts them on
        // each start. Each flow gets its own launch because collect suspends indefinitely, so a
        // single sequential block would never reach the second and third flows.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    habitDetailsViewModel.habitDetailsUiState.collect { habitDetailsUiState ->
                        if(habitDetailsUiState.isDeletedOrArchived){
                            finish()
                        }else {
                            val habit = habitDetailsUiState.habit
                            // A null habit leaves the header views as they were.
                            habit?.let {
                                habitTitle.text = habit.name

                                tvFrequency.text = HabitTextFormatter.getFrequencyText(
                                    FrequencyInfo(habit),
                                    applicationContext
                                )

                                // Type 0 habits hide the target row. Any other type shows it,
                                // filled with the target number and unit.
                                if (habit.type == 0) {
                                    layoutTargetType.visibility = LinearLayout.GONE
                                } else {
                                    layoutTargetType.visibility = LinearLayout.VISIBLE

                                    tvTarget.text = getString(
                                        R.string.goal_target_display_text, habit.target,
                                        habit.targetUnit
                                    )
                                }

                                // The statistics labels follow the counting period. A
                                // DAYS_PER_PERIOD habit with a WEEK period is labelled in weeks
                                // and one with a MONTH period in months. Every other frequency is
                                // labelled in days.
                                if(habit.frequencyType == HabitFreqType.DAYS_PER_PERIOD &&
                                    habit.periodUnit == HabitFrequencySupportedPeriod.WEEK){
                                    tvSuccessTitle.text = getString(R.string.stats_successful_weeks)
                                    tvFailedTitle.text = getString(R.string.stats_unsuccessful_weeks)
                                    tvSkippedTitle.text = getString(R.string.stats_skipped_weeks)
                                } else if(habit.frequencyType == HabitFreqType.DAYS_PER_PERIOD &&
                                    habit.periodUnit == HabitFrequencySupportedPeriod.MONTH){
                                    tvSuccessTitle.text = getString(R.string.stats_successful_months)
                                    tvFailedTitle.text = getString(R.string.stats_unsuccessful_months)
                                    tvSkippedTitle.text = getString(R.string.stats_skipped_months)
                                } else {
                                    tvSuccessTitle.text = getString(R.string.stats_successful_days)
                                    tvFailedTitle.text = getString(R.string.stats_unsuccessful_days)
                                    tvSkippedTitle.text = getString(R.string.stats_skipped_days)
                                }
                            }
                        }
                    }
                }

                launch {
                    habitDetailsViewModel.calendarUiState.collect { calendarUiState ->
                        txtMonthYear.text =
                            CustomDateFormat.yearMonthToLocaleYearMonthString(
                                calendarUiState.currentYearMonth
                            )

                        calendarAdapter.updateStates(calendarUiState)
                        // Re-setting the adapter on every emission makes the grid rebuild all its
                        // cells from the states just passed to updateStates.
                        gridView.adapter = calendarAdapter
                    }
                }

                launch {
                    habitDetailsViewModel.habitStatisticsUiState.collect { habitStatisticsUiState ->
                        dailyPerformanceAdapter.setList(
                            habitStatisticsUiState.dailyPerformanceUiStates
                        )
                        // Like the grid, the list gets its adapter set again after each setList so
                        // it redraws from the new list.
                        rvDailyPerformance.adapter = dailyPerformanceAdapter

                        updateHabitRateUi(habitStatisticsUiState.habitRateUiState)
                    }
                }
            }
        }

        gridView.setOnItemClickListener { _, _, position, _ ->
            val dateStatusUiState = calendarAdapter.getItem(position)

            // Positions with no state behind them ignore the tap.
            dateStatusUiState ?: return@setOnItemClickListener

            // The conversion returns a nullable value, which the branches below assert with !!.
            val currentDate = CustomDateFormat.localDateToLong(
                dateStatusUiState.date
            )

            val calendarUiState = calendarAdapter.calendarUiState

            // Non-editable dates do nothing on tap, and the widget refresh below is skipped for
            // them too.
            if (dateStatusUiState.isEditable) {
                // type 0: done/not-done habit toggled directly; type 1: quantity habit asks for a value
                if (calendarUiState.habitType == 0) {
                    // Toggles the day: status 1 becomes 0, and anything else, including negative
                    // values, becomes 1.
                    val newStatus = if (dateStatusUiState.status == 1) {
                        0
                    } else {
                        1
                    }

                    habitDetailsViewModel.upsertDateStatus(
                        currentDate!!,
                        newStatus
                    )

                } else if (calendarUiState.habitType == 1) {
                    // Negative statuses open the quantity dialog at 0; for example, -1 is shown as
                    // 0 and any value of 0 or more is shown as is.
                    val currentStatus = if(dateStatusUiState.status >=  0){
                        dateStatusUiState.status
                    } else 0

                    setStatus(
                        currentDate!!, currentStatus,
                        calendarUiState.habitTarget,
                        calendarUiState.targetUnit
                    )
                }

                // This runs as soon as the quantity dialog opens, before any value is set. The Set
                // button triggers another refresh.
                WidgetUtil.updateAppWidget(this)
            }
        }

        // Long press opens the fuller status dialog. Returning false for missing or non-editable
        // cells leaves the event unconsumed, while true consumes it so the short-click handler
        // does not also fire.
        gridView.setOnItemLongClickListener{_, _, position, _ ->
            val dateStatusUiState = calendarAdapter.getItem(position)
                ?: return@setOnItemLongClickListener false

            if(!dateStatusUiState.isEditable) return@setOnItemLongClickListener false

            val longClickedDate = CustomDateFormat.localDateToLong(
                dateStatusUiState.date
            )

            showSetStatusDialog(longClickedDate!!,
                dateStatusUiState.status, calendarAdapter.calendarUiState)

            return@setOnItemLongClickListener true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.habit_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen. Edit opens AddEditHabitActivity with the id under "HABIT_ID", a
        // different key from the "habitId" this activity reads.
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.edit) {
            val intent = Intent(applicationContext, AddEditHabitActivity::class.java)
            intent.putExtra("HABIT_ID", habitDetailsViewModel.habitId)
            startActivity(intent)
        }
        // The superclass result is returned even when one of the items above was handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Packs everything HabitSetStatusDialog needs into its arguments and shows it. Its chosen
     * value comes back through the "UPDATE_DATE_STATUS" listener in onCreate.
     */
    private fun showSetStatusDialog(longClickedDate: Long, currentStatus: Int,
                                    calendarUiState: CalendarUiState){
        val bundle = Bundle()
        bundle.putString("habitName", calendarUiState.habitName)
        bundle.putInt("habitID", habitDetailsViewModel.habitId)
        // Type 0 habits pass a target of 1, so done means a count of one. Type 1 habits pass their
        // real target, and other types put no habitTarget key at all.
        if(calendarUiState.habitType == 0) {
            bundle.putInt("habitTarget", 1)
        } else if(calendarUiState.habitType == 1){
            bundle.putInt("habitTarget",calendarUiState.habitTarget)
        }
        bundle.putLong("currentDate", longClickedDate)
        bundle.putInt("currentStatus", currentStatus)

        val setStatusFragment = HabitSetStatusDialog()
        setStatusFragment.arguments = bundle

        setStatusFragment.show(
            supportFragmentManager,
            "HabitSetStatus"
        )
    }

    /**
     * Opens a number-entry dialog for quantity habits, starting at currentStatus. The plus and
     * minus buttons only change the text; nothing is saved until Set is pressed, and Cancel or an
     * outside tap discards the edit.
     */
    private fun setStatus(date: Long, currentStatus: Int,
                          habitTarget: Int,targetUnit: String){
        val builder = MaterialAlertDialogBuilder(
            this@HabitDetailsActivity,
            R.style.ThemeOverlayAppMaterialAlertDialog
        )

        val dialogView = LayoutInflater.from(this)
            .inflate(
                R.layout.target_number_dialog,
                null
            )

        builder.setView(dialogView)
        builder.setCancelable(true)

        val dialog: AlertDialog = builder.create()
        dialog.show()

        val cancel: TextView = dialogView.findViewById(R.id.cancel_value)
        val set: TextView = dialogView.findViewById(R.id.set_value)
        val target: TextView = dialogView.findViewById(R.id.target_value)
        val currentValue: EditText = dialogView.findViewById(R.id.current_value)
        val increment: ImageButton = dialogView.findViewById(R.id.increment_value)
        val decrement: ImageButton = dialogView.findViewById(R.id.decrement_value)

        // The unit is cut to 20 characters so a long unit does not stretch the target line.
        target.text = getString(R.string.habit_target_display_text, habitTarget,
            StringUtil.truncateStringWithEllipsis(targetUnit, 20))

        currentValue.setText(currentStatus.toString())

        // An empty field steps to 1; otherwise the parsed number is increased by one, so 4 becomes
        // 5.
        increment.setOnClickListener {
            if (TextUtils.isEmpty(currentValue.text)) {
                currentValue.setText(1.toString())
            } else {
                currentValue.setText((currentValue.text.toString().toInt() + 1).toString())
            }
        }

        // Decrement never goes below 0: an empty field becomes 0, 0 stays 0, and 5 becomes 4.
        decrement.setOnClickListener {
            if (TextUtils.isEmpty(currentValue.text)) {
                currentValue.setText(0.toString())
            } else {
                var intValue = currentValue.text.toString().toInt()

                intValue =
                    if (intValue == 0) {
                        0
                    } else {
                        intValue - 1
                    }

                currentValue.setText(intValue.toString())
            }
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }
        set.setOnClickListener {
            // An empty field is saved as 0 rather than being parsed.
            if (TextUtils.isEmpty(currentValue.text)) currentValue.setText(0.toString())
            val newStatus = currentValue.text.toString().toInt()

            habitDetailsViewModel.upsertDateStatus(
                date,
                newStatus
            )

            WidgetUtil.updateAppWidget(this@HabitDetailsActivity)

            dialog.dismiss()
        }
    }

    /**
     * Tapping the month title does nothing. Next and previous shift the month in the view model,
     * whose new calendarUiState then redraws the title and grid through the collector in onCreate.
     */
    override fun onClick(view: View) {
        if (view == txtMonthYear) {

        } else if (view == btnNext) {
            habitDetailsViewModel.incrementMonth()
        } else if (view == btnPrev) {
            habitDetailsViewModel.decrementMonth()
        }
    }

    /**
     * Copies the counts and streaks into their text views and puts the rate on the circular bar.
     * The pattern "0.#'%'" shows at most one decimal and quotes the percent sign as a literal, so
     * the value is not multiplied by 100. For example, 66.666 shows as "66.7%" and 50.0 as "50%".
     */
    fun updateHabitRateUi(habitRateUiState: HabitRateUiState){
        tvSuccessValue.text = habitRateUiState.completed.toString()
        tvSkippedValue.text = habitRateUiState.skipped.toString()
        tvFailedValue.text = habitRateUiState.failed.toString()

        val habitRate = habitRateUiState.habitRate

        progressHabitRate.progress = habitRate
        tvHabitRate.text = DecimalFormat("0.#'%'").format(habitRate)
        tvCurrStreak.text = habitRateUiState.currentStreak.toString()
        tvBestStreak.text = habitRateUiState.bestStreak.toString()
    }
}
