package com.obdeVik.reach_it.ui.habits.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.dto.HabitDateStatuses
import com.obdeVik.reach_it.data.model.DateStatus
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.data.repositories.DateStatusRepository
import com.obdeVik.reach_it.data.repositories.HabitRepository
import com.obdeVik.reach_it.utilities.Constants
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.DateCompletionState
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitStatisticsUtil
import com.obdeVik.reach_it.utilities.whileUiSubscribed
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model for the habit details screen.
 */
class HabitDetailsViewModel(
    application: Application,
    val habitId: Int
) : AndroidViewModel(application) {

    private val habitRepository = HabitRepository(application)
    private val dateStatusRepository = DateStatusRepository(application)
    /**
     * This is fixed when the view model is created. It does not advance past midnight while the
     * view model lives, yet every "up to today" check depends on it.
     */
    val today: LocalDate = LocalDate.now()
    private val _selectedMonth = MutableStateFlow(YearMonth.now())
    private val habitStream: Flow<Habit?> = habitRepository.getHabitStream(habitId)
    private val dateStatusesStream: Flow<List<DateStatus>> =
        dateStatusRepository.getDateStatusesByHabitIdStream(habitId)

    /**
     * The second flag is true both while the habit is missing and when it is archived.
     */
    val habitDetailsUiState: StateFlow<HabitDetailsUiState> = habitStream
        .map { habit -> HabitDetailsUiState(habit, habit == null || habit.isArchived) }
        .stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = HabitDetailsUiState(null)
        )

    val calendarUiState: StateFlow<CalendarUiState> = combine(
        habitStream,
        dateStatusesStream,
        _selectedMonth,
    ) { habit, statuses, yearMonth ->
        val calendarDates = initializeCalendarDates(yearMonth)

        if (habit != null) {
            val calendarDateStatusUiStates =
                calculateDateStatusesState(calendarDates, habit, statuses, yearMonth)

            // The non-null assertion on name throws if a loaded habit has no name.
            CalendarUiState(
                currentYearMonth = yearMonth,
                habitName = habit.name!!,
                habitType = habit.type,
                habitTarget = habit.target,
                targetUnit = habit.targetUnit,
                dateStatusesStateForMonth = calendarDateStatusUiStates
            )
        } else {
            // As state sharing stops upon view destruction, this occurs when the view is re-created
            // after operations like rotation. The habit takes a moment to re-load, so until this
            // occurs use an empty calendar state
            var calendarDateStatusUiStates = calendarDates.map { calendarDate ->
                DateStatusUiState(calendarDate)
            }
            CalendarUiState(
                currentYearMonth = yearMonth,
                dateStatusesStateForMonth = calendarDateStatusUiStates
            )
        }

    }
        .stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = run {
                // Initialize state based on current month
                val currentYearMonth = YearMonth.now()
                val calendarDates = initializeCalendarDates(currentYearMonth)
                val dateStatuses = calendarDates.map { calendarDate ->
                    DateStatusUiState(calendarDate)
                }
                CalendarUiState(
                    currentYearMonth = _selectedMonth.value,
                    dateStatusesStateForMonth = dateStatuses
                )
            }
        )

    val habitStatisticsUiState: StateFlow<HabitStatisticsUiState> = combine(
        habitStream,
        dateStatusesStream,
    ) { habit, statuses ->

        if (habit != null) {
            val habitDateStatuses = HabitDateStatuses(habit, statuses)
            // On duplicate dates, associateBy keeps the last entry.
            val dateStatusesMap = habitDateStatuses.dateStatuses.associateBy { it.date }
            // stats.total may be 0. The rate computed below is then a float division, 0f / 0,
            // which yields NaN instead of throwing, so a NaN rate is shown as 0. For example,
            // 3 completed of 4 gives 75.0.
            val stats = HabitStatisticsUtil.getStats(
                dateStatusesMap.mapValues { it.value.status },
                habit
            )
            // Keys are re-keyed to LocalDate so the daily performance loop can look them up
            // directly.
            val dateStatusesLocalDateMap =
                dateStatusesMap.mapKeys { CustomDateFormat.longToLocalDate(it.key) }

            // Daily Performance
            val dailyPerformanceDates = initializeDailyPerformanceDates()
            val dailyPerformanceUiStates =
                dailyPerformanceDates.map { performanceDate ->

                    val isActive = habitDateStatuses.isActive(performanceDate)

                    // A completed flag habit (type 0, status 1) counts as 100
                    val status = if (habit.type == 0 &&
                        dateStatusesLocalDateMap[performanceDate]?.status == 1) {
                        100
                    } else dateStatusesLocalDateMap[performanceDate]?.status ?: 0

                    // Only type 1 habits use their own target; every other type is measured
                    // against 1.
                    val target = if (habit.type == 1) habit.target else 1

                    DailyPerformanceUiState(
                        performanceDate,
                        isActive,
                        status,
                        target
                    )
                }

            // Habit Rate
            val habitRateUiState = HabitRateUiState(
                stats.completed,
                stats.skipped,
                stats.total - stats.completed,
                stats.total,
                stats.completed.times(100).toFloat().div(stats.total).let { if (it.isNaN()) 0f else it },
                stats.currStreak,
                stats.bestStreak
            )

            HabitStatisticsUiState(dailyPerformanceUiStates, habitRateUiState)

        } else {
            // As state sharing stops upon view destruction, this occurs when the view is re-created
            // after operations like rotation. The habit takes a moment to re-load, so until this
            // occurs use an empty state

            val dailyPerformanceDates = initializeDailyPerformanceDates()
            val dailyPerformanceUiStates = dailyPerformanceDates.map { performanceDate ->
                DailyPerformanceUiState(performanceDate)
            }

            HabitStatisticsUiState(dailyPerformanceUiStates)

        }

    }
        .stateIn(
            scope = viewModelScope,
            started = whileUiSubscribed,
            initialValue = run {
                val dailyPerformanceDates = initializeDailyPerformanceDates()
                val dailyPerformanceUiStates = dailyPerformanceDates.map { performanceDate ->
                    DailyPerformanceUiState(performanceDate)
                }
                HabitStatisticsUiState(dailyPerformanceUiStates)
            }
        )


    fun incrementMonth() {
        // update performs an atomic read-modify-write, so rapid taps each move exactly one month.
        _selectedMonth.update { currentMonth ->
            currentMonth.plusMonths(1)
        }
    }

    fun decrementMonth() {
        _selectedMonth.update { currentMonth ->
            currentMonth.minusMonths(1)
        }
    }

    /**
     * Upserts a [DateStatus] with a given [status] and the specified [date] and [habitId].
     */
    fun upsertDateStatus(date: Long, status: Int) {

        // Tied to viewModelScope, so the write is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            dateStatusRepository.upsertDateStatus(
                DateStatus(
                    date = date,
                    habitId = habitId,
                    status = status
                )
            )
        }
    }

    /**
     * Initializes six weeks of [LocalDate]s for the provided [yearMonth], starting on the Sunday
     * on or before the first day of the month.
     */
    private fun initializeCalendarDates(yearMonth: YearMonth): List<LocalDate> {
        val calendarDates = mutableListOf<LocalDate>()

        var date = yearMonth
            .atDay(1)
            .run {
                // Ensure calendar starts on Sunday
                when (dayOfWeek) {
                    DayOfWeek.SUNDAY -> {
                        this
                    }

                    else -> {
                        // dayOfWeek.value runs from 1 for Monday to 6 for Saturday, so subtracting
                        // it lands on the preceding Sunday. For example, a month starting on
                        // Wednesday (3) starts the grid 3 days earlier. Sunday (7) is handled
                        // separately because subtracting 7 would push the grid a whole week back.
                        minusDays(this.dayOfWeek.value.toLong())
                    }
                }
            }
        // 42 dates is six rows of seven. The longest case is 6 leading days plus 31 month days,
        // which is 37, so every day of the month always fits.
        repeat(42) {
            calendarDates.add(date)
            date = date.plusDays(1)
        }

        return calendarDates
    }

    /**
     * Get completion state.
     * Status codes: 1 completed, -1 failed, -2 skipped, 0 not set.
     */
    private fun getCompletionState(
        habitType: Int,
        habitTarget: Int,
        firstDateInCurrentPeriod: LocalDate,
        date: LocalDate,
        status: Int
    ): DateCompletionState {
        return when (habitType) {
            0 -> {
                when (status) {
                    Constants.STATUS_SKIP -> DateCompletionState.SKIPPED
                    Constants.STATUS_FAIL -> DateCompletionState.FAILED
                    Constants.STATUS_SUCCESS -> DateCompletionState.COMPLETED
                    // if date is before this period, this means it has failed; otherwise, it's pending
                    else -> if (date.isBefore(firstDateInCurrentPeriod)) DateCompletionState.FAILED
                            else DateCompletionState.PENDING
                }

            }
            1 -> {
                when {
                    // This is checked before -1 and -2. With a target of 0 or less, those codes
                    // would count as COMPLETED.
                    status >= habitTarget -> DateCompletionState.COMPLETED
                    status == Constants.STATUS_FAIL -> DateCompletionState.FAILED
                    status == Constants.STATUS_SKIP -> DateCompletionState.SKIPPED
                    // Less than needed target and date is before this period, this period is failed
                    status < habitTarget && date.isBefore(firstDateInCurrentPeriod) -> DateCompletionState.FAILED
                    // Less than needed target and date is in current period, so the status is currently incomplete.
                    // Completion status cannot be determined UNLESS the user eventually skips an entire period of dates.
                    // Until then, just mark as pending
                    else -> DateCompletionState.PENDING
                }
            }

            else -> {
                // Unknown habit types are always PENDING.
                DateCompletionState.PENDING
            }
        }
    }

    /**
     * Calculates the completion states for all dates between the first and last of the [calendarDates] list.
     */
    private fun calculateDateStatusesState(
        calendarDates: List<LocalDate>,
        habit: Habit,
        dateStatuses: List<DateStatus>,
        yearMonth: YearMonth
    ): List<DateStatusUiState> {

        val habitDateStatuses = HabitDateStatuses(habit, dateStatuses)
        // Calendar dates may span more than the given `yearMonth`; get dates between first and last calendar date
        val firstCalendarDate = CustomDateFormat.localDateToLong(calendarDates[0])
        val lastCalendarDate = CustomDateFormat.localDateToLong(calendarDates.last())
        val datesRequired = habitDateStatuses.dateStatuses.filter {
            // The range is inclusive of both the first and last grid dates. This throws if either
            // conversion returned null.
            it.date in firstCalendarDate!! .. lastCalendarDate!!
        }

        // Stored date completion statuses
        val dateStatusesMap = datesRequired.associate {
            // If two stored statuses share a date, the later one in the list wins.
            CustomDateFormat.longToLocalDate(it.date) to it.status
        }

        // Date the habit started
        val habitStartDate = CustomDateFormat.longToLocalDate(habit.startDate)!!


        return when (habit.frequencyType) {

            HabitFreqType.DAYS_PER_PERIOD -> calculateDateStatusesStateForDaysPerPeriod(
                calendarDates,
                dateStatusesMap,
                habit,
                habitStartDate,
                yearMonth,
                habitDateStatuses
            )

            // For the remaining habit frequency types, completion state is straightforward
            else -> calculateDateStatusesStateForNonPeriodFrequency(
                calendarDates,
                dateStatusesMap,
                habit,
                habitStartDate,
                yearMonth,
                habitDateStatuses
            )
        }
    }

    private fun calculateDateStatusesStateForNonPeriodFrequency(
        calendarDates: List<LocalDate>,
        storedDateStatusesMap: Map<LocalDate?, Int>,
        habit: Habit,
        habitStartDate: LocalDate,
        yearMonth: YearMonth,
        habitDateStatuses: HabitDateStatuses
    ): List<DateStatusUiState> {
        return calendarDates.map { calendarDate ->
            val status = storedDateStatusesMap[calendarDate] ?: 0
            // Passing today as the period start makes every past date with an unset or
            // under-target status FAILED. Today and later dates stay PENDING.
            val completionState = getCompletionState(
                habit.type,
                habit.target,
                today,
                calendarDate,
                status
            )

            // This is inclusive at both ends: dates before the start date and after today are not
            // applicable.
            val isDateApplicable =
                calendarDate in habitStartDate..today
            // Only the month number is compared. A 42-day span cannot reach the same month number
            // in a different year, so this is enough.
            val isDateCurrentMonth = calendarDate.monthValue == yearMonth.monthValue

            DateStatusUiState(

                date = calendarDate,
                isActive = habitDateStatuses.isActive(calendarDate),
                completionState = completionState,
                isEditable = isDateApplicable,
                isCurrentMonth = isDateCurrentMonth,
                status = status
            )
        }
    }

    private fun calculateDateStatusesStateForDaysPerPeriod(
        calendarDates: List<LocalDate>,
        storedDateStatusesMap: Map<LocalDate?, Int>,
        habit: Habit,
        habitStartDate: LocalDate,
        yearMonth: YearMonth,
        habitDateStatuses: HabitDateStatuses
    ): List<DateStatusUiState> {

        // This is the number of completed or skipped days the period must reach before isRequired
        // turns true.
        val requiredCompletion = habit.periodDays

        val isRequiredMap = mutableMapOf<LocalDate, Boolean>()

        // Any periodUnit other than WEEK is treated as a month.
        return if (habit.periodUnit == HabitFrequencySupportedPeriod.WEEK) {

            // Week: check each calendar week's completion count
            calendarDates.map { calendarDate ->
                val status = storedDateStatusesMap[calendarDate] ?: 0

                val weekStart = calendarDate.with(
                    TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)
                )

                // This is cached per week start, so the seven-day count runs once per row rather
                // than once per date.
                val isRequired =
                    isRequiredMap.getOrPut(weekStart) {
                        // The grid starts on a Sunday and spans whole weeks, so all seven days
                        // counted here are inside the calendar range. That means
                        // storedDateStatusesMap can hold an entry for each of them.
                        val completedCount = (0..6).count { offset ->
                            val currentDate = weekStart.plusDays(offset.toLong())
                            val currentStatus = storedDateStatusesMap[currentDate] ?: 0
                            isCompletedOrSkipped(currentStatus, habit.type, habit.target)
                        }

                        completedCount >= requiredCompletion
                    }

                // A calendar date is never before its own week's Sunday. Here an unset or
                // under-target status therefore gives PENDING, and only an explicit -1 gives
                // FAILED.
                val completionStatus = getCompletionState(
                    habit.type,
                    habit.target,
                    weekStart,
                    calendarDate,
                    status
                )

                // This is true only once the period's quota is met and this date is neither
                // completed nor skipped.
                val shouldBeCompletedButNot =
                    isRequired and (completionStatus != DateCompletionState.COMPLETED) and (completionStatus != DateCompletionState.SKIPPED)

                val isDateApplicable =
                    calendarDate in habitStartDate..today
                val isDateCurrentMonth = calendarDate.monthValue == yearMonth.monthValue

                DateStatusUiState(
                    date = calendarDate,
                    isActive = habitDateStatuses.isActive(calendarDate),
                    completionState = completionStatus,
                    showStrikeThrough = shouldBeCompletedButNot,
                    showStreakLine = isRequired,
                    isEditable = isDateApplicable,
                    isCurrentMonth = isDateCurrentMonth,
                    status = status
                )
            }
        } else {

            // Month: check each calendar date's own month completion count
            // (calendar dates may span more than one month)
            val allDateStatusesMap = habitDateStatuses.dateStatuses.associate {
                CustomDateFormat.longToLocalDate(it.date) to it.status
            }

            calendarDates.map { calendarDate ->
                val status = storedDateStatusesMap[calendarDate] ?: 0
                val firstDate = calendarDate.withDayOfMonth(1)

                // Calculate number of complete dates within month of this calendar date,
                // cached per month start
                val isRequired = isRequiredMap.getOrPut(firstDate) {
                    val completedCount = (0 until calendarDate.lengthOfMonth()).count { offset ->
                        val currentDate = firstDate.plusDays(offset.toLong())
                        val currentStatus = allDateStatusesMap[currentDate] ?: 0
                        isCompletedOrSkipped(currentStatus, habit.type, habit.target)
                    }
                    completedCount >= requiredCompletion
                }

                // A calendar date is never before its own month's first day, so unset or
                // under-target statuses give PENDING and only an explicit -1 gives FAILED.
                val completionStatus = getCompletionState(
                    habit.type,
                    habit.target,
                    firstDate,
                    calendarDate,
                    status
                )

                val shouldBeCompletedButNot =
                    isRequired and (completionStatus != DateCompletionState.COMPLETED) and (completionStatus != DateCompletionState.SKIPPED)

                val isDateApplicable =
                    calendarDate in habitStartDate..today

                val isDateCurrentMonth = calendarDate.monthValue == yearMonth.monthValue

                DateStatusUiState(
                    date = calendarDate,
                    isActive = habitDateStatuses.isActive(calendarDate),
                    completionState = completionStatus,
                    showStrikeThrough = shouldBeCompletedButNot,
                    showStreakLine = isRequired,
                    isEditable = isDateApplicable,
                    isCurrentMonth = isDateCurrentMonth,
                    status = status
                )
            }
        }

    }

    /**
     * Initializes a list of the 14 [LocalDate]s from [today] back to 13 days prior,
     * with all dates inclusive.
     */
    private fun initializeDailyPerformanceDates(): List<LocalDate> {
        // Index 0 is today and index 13 is 13 days earlier, so the list runs newest first.
        val dates = ArrayList<LocalDate>(14)
        repeat(14) {
            dates.add(today.minusDays(it.toLong()))
        }

        return dates
    }

    /**
     * Whether the [status] counts as completed or skipped for the given habit type and target.
     */
    private fun isCompletedOrSkipped(status: Int, habitType: Int, habitTarget: Int): Boolean {
        return when (habitType) {
            // Only completed (1) or skipped (-2) count toward the period quota. Failed (-1) and
            // unset (0) do not.
            0 -> status == Constants.STATUS_SUCCESS || status == Constants.STATUS_SKIP
            1 -> status >= habitTarget || status == Constants.STATUS_SKIP
            else -> false
        }
    }


}
