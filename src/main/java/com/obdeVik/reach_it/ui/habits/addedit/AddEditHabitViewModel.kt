/*
 * Runs the add/edit habit screen. It keeps the main form in uiState, plus separate StateFlows for
 * each frequency sub-form (weekdays, interval, days of month, days per period) and for the extra
 * options (start date, reminders, linked goals). initialize must be called first. A non-zero
 * habitId loads the stored habit in a coroutine and fills every flow, while zero or a missing
 * habit applies defaults and counts active habits. The init block loads linked-goal options
 * concurrently. Values captured at load (old type, reminder ids, linked goals) go to the
 * repository on save, archive or delete so it can reconcile old and new data. save turns the flows
 * into a Habit and publishes the repository's result on savedHabitReminder.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obdeVik.reach_it.data.dto.HabitEditModel
import com.obdeVik.reach_it.data.dto.LinkedGoal
import com.obdeVik.reach_it.data.dto.SavedHabitModel
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.data.model.Reminder
import com.obdeVik.reach_it.data.repositories.GoalRepository
import com.obdeVik.reach_it.data.repositories.HabitRepository
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.HabitDayOfWeek
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitLinkType
import com.obdeVik.reach_it.utilities.StringListConverter
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddEditHabitViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * 0 marks a new habit. It is copied into every Habit built by convertUiStateToHabit, and save
     * uses it to choose between insert and update.
     */
    var habitId = 0
    /**
     * Filled only on the defaults path and asynchronously, so it reads 0 until the count query
     * returns.
     */
    var habitCount = 0
        private set
    /**
     * preUpdate* values are snapshots of the stored habit, set only by loadEditHabit; for a new
     * habit they keep their empty defaults.
     */
    var preUpdateHabitType = 0
        private set
    /**
     * Also read by the init coroutine to pre-mark linked goals, and by delete to choose which
     * links to clear.
     */
    private var preUpdateLinkedGoals: List<LinkedGoal> = emptyList()
    var preUpdateReminderIds: List<Int> = emptyList()
        private set
    var isPremium = true
        private set

    private val goalRepository: GoalRepository
    private val _uiState = MutableStateFlow(AddEditHabitUiState())
    val uiState: StateFlow<AddEditHabitUiState> = _uiState.asStateFlow()

    /**
     * habitId and isPremium are set synchronously; the stored habit is loaded later in
     * viewModelScope, so the flows briefly hold default values while editing.
     */
    fun initialize(habitId: Int, defaultIconName: String, defaultIconColor: String, defaultTargetUnitOptions: List<String>,
                   defaultTargetUnit: String, isPremium: Boolean = true) {
        this.habitId = habitId
        this.isPremium = isPremium
        if (habitId != 0) {
            viewModelScope.launch {
                val habitEditModel = habitRepository.getEditHabitModel(habitId)
                // An id with no stored habit falls back to the same defaults as a new habit.
                if (habitEditModel.habit != null) {
                    loadEditHabit(habitEditModel, defaultTargetUnitOptions)
                } else {
                    initializeWithDefaultStates(defaultIconName, defaultIconColor, defaultTargetUnitOptions, defaultTargetUnit, isPremium)
                }
            }
        } else {
            initializeWithDefaultStates(defaultIconName, defaultIconColor, defaultTargetUnitOptions, defaultTargetUnit, isPremium)
        }
    }

    fun updateName(name: String) {
        _uiState.update { currentState ->
            currentState.copy(name = name)
        }
    }

    fun updateIcon(iconName: String, iconColor: String) {
        _uiState.update { currentState ->
            currentState.copy(
                iconName = iconName,
                iconColor = iconColor,
            )
        }
    }

    fun updateDailyTargetState(isEnabled: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                isDailyTargetEnabled = isEnabled,
                targetLayoutVisibility = if (isEnabled) View.VISIBLE else View.GONE
            )
        }
    }

    fun updateTargetValue(targetValue: Int?) {
        _uiState.update { currentState ->
            currentState.copy(targetValue = targetValue)
        }
    }

    /**
     * A unit already in the list leaves the state unchanged. Otherwise the unit goes just before
     * the last option, e.g. [a, b, c] plus x gives [a, b, x, c]; an empty list simply receives the
     * unit.
     */
    fun addTargetUnitOptionIfNotExists(customUnit: String) {
        _uiState.update { currentState ->
            if (currentState.targetUnitOptions.contains(customUnit)) {
                currentState
            } else {
                val updatedNewOptions = currentState.targetUnitOptions.toMutableList()
                // The new unit goes before the last option
                if (updatedNewOptions.lastIndex != -1) {
                    // add at lastIndex inserts at the last element's position and pushes that
                    // element to the end, so it always stays last.
                    updatedNewOptions.add(updatedNewOptions.lastIndex, customUnit)
                } else {
                    updatedNewOptions.add(customUnit)
                }
                currentState.copy(targetUnitOptions = updatedNewOptions)
            }
        }
    }

    fun updateTargetUnit(targetUnit: String) {
        _uiState.update { currentState ->
            currentState.copy(targetUnit = targetUnit)
        }
    }

    /**
     * position must be a valid index into targetUnitOptions, or the list access throws
     * IndexOutOfBoundsException.
     */
    fun updateTargetUnit(position: Int) {
        _uiState.update { currentState ->
            currentState.copy(targetUnit = currentState.targetUnitOptions[position])
        }
    }

    val currentTargetUnit: String
        get() = _uiState.value.targetUnit

    fun updateFrequencyCheckedState(frequencyType: HabitFreqType) {
        // One-hot array indexed by each HabitFreqType's value, so exactly one flag ends up true,
        // e.g. INTERVAL sets only isIntervalSelected. Each value must lie within 0 until
        // entries.size.
        val frequencyStateSelection = BooleanArray(HabitFreqType.entries.size)
        frequencyStateSelection[frequencyType.value] = true

        _uiState.update { currentState ->
            currentState.copy(
                isDailySelected = frequencyStateSelection[HabitFreqType.DAILY.value],
                isIntervalSelected = frequencyStateSelection[HabitFreqType.INTERVAL.value],
                isDaysPerPeriodSelected = frequencyStateSelection[HabitFreqType.DAYS_PER_PERIOD.value],
                isSpecificDaysSelected = frequencyStateSelection[HabitFreqType.SPECIFIC_DAYS.value],
            )
        }
    }

    private val _fragmentDailyUiState = MutableStateFlow(FrequencyDailyUiState())
    val fragmentDailyUiState: StateFlow<FrequencyDailyUiState> = _fragmentDailyUiState.asStateFlow()

    fun updateDaysState(habitDayOfWeek: HabitDayOfWeek) {
        _fragmentDailyUiState.update { currentState ->
            val newDaysState = currentState.daysState.toMutableMap()
            // Only toggles a day already present in the map; a missing day leaves the state
            // unchanged.
            newDaysState[habitDayOfWeek]?.let { previousState ->
                newDaysState[habitDayOfWeek] = !previousState
            }
            currentState.copy(daysState = newDaysState)
        }
    }

    private val _fragmentIntervalUiState = MutableStateFlow(FrequencyIntervalUiState())
    val fragmentIntervalUiState: StateFlow<FrequencyIntervalUiState> = _fragmentIntervalUiState.asStateFlow()

    fun updateIntervalValue(intervalValue: Int?) {
        _fragmentIntervalUiState.update { currentState ->
            currentState.copy(intervalValue = intervalValue)
        }
    }

    private val _fragmentSpecificDaysUiState = MutableStateFlow(FrequencySpecificDaysUiState())
    val fragmentSpecificDaysUiState: StateFlow<FrequencySpecificDaysUiState> = _fragmentSpecificDaysUiState.asStateFlow()

    fun updateSpecificDateState(dayOfMonth: Int) {
        _fragmentSpecificDaysUiState.update { currentState ->
            val newDateState = currentState.dateState.toMutableMap()
            // Same rule as for weekdays: only days of the month already in the map are toggled.
            newDateState[dayOfMonth]?.let { previousState ->
                newDateState[dayOfMonth] = !previousState
            }
            currentState.copy(dateState = newDateState)
        }
    }

    private val _fragmentDaysPerPeriodUiState = MutableStateFlow(FrequencyDaysPerPeriodUiState())
    val fragmentDaysPerPeriodUiState: StateFlow<FrequencyDaysPerPeriodUiState> = _fragmentDaysPerPeriodUiState.asStateFlow()

    fun updatePeriodNumDays(numDays: Int?) {
        _fragmentDaysPerPeriodUiState.update { currentState ->
            currentState.copy(numDays = numDays)
        }
    }

    fun updatePeriodUnit(selectedPeriod: HabitFrequencySupportedPeriod) {
        _fragmentDaysPerPeriodUiState.update { currentState ->
            currentState.copy(periodUnit = selectedPeriod)
        }
    }

    fun toggleMoreOptionsLayoutVisibility() {
        _uiState.update { currentState ->
            currentState.copy(isMoreOptionsLayoutVisible = !currentState.isMoreOptionsLayoutVisible)
        }
    }

    private val _habitMoreOptionsUiState = MutableStateFlow(HabitMoreOptionsUiState())
    val habitMoreOptionsUiState: StateFlow<HabitMoreOptionsUiState> = _habitMoreOptionsUiState.asStateFlow()

    fun updateStartDate(startDate: LocalDate) {
        _habitMoreOptionsUiState.update { currentState ->
            currentState.copy(startDate = startDate)
        }
    }

    /**
     * New reminders take ReminderUiState's default id, while loaded ones keep their stored ids.
     * LocalTime.of throws DateTimeException for an hour outside 0..23 or a minute outside 0..59.
     */
    fun addReminder(selectedHour: Int, selectedMinute: Int) {
        _habitMoreOptionsUiState.update { currentState ->
            currentState.copy(
                reminderUiStates = currentState.reminderUiStates + ReminderUiState(
                    time = LocalTime.of(selectedHour, selectedMinute)
                )
            )
        }
    }

    /**
     * Matches by list position; an out-of-range position removes nothing.
     */
    fun removeReminder(position: Int) {
        _habitMoreOptionsUiState.update { currentState ->
            currentState.copy(
                reminderUiStates = currentState.reminderUiStates.filterIndexed { index, _ ->
                    index != position
                }
            )
        }
    }

    /**
     * Replaces only the time, keeping the reminder's id, so an existing reminder is still
     * recognised as the same one on save.
     */
    fun updateReminder(position: Int, selectedHour: Int, selectedMinute: Int) {
        _habitMoreOptionsUiState.update { currentState ->
            currentState.copy(
                reminderUiStates = currentState.reminderUiStates.mapIndexed { index, reminder ->
                    if (index == position) {
                        reminder.copy(time = LocalTime.of(selectedHour, selectedMinute))
                    }
                    else reminder
                }
            )
        }
    }

    fun updateReminderPermissionState(state: Boolean) {
        _habitMoreOptionsUiState.update { currentState ->
            currentState.copy(reminderPermissionHasJustBeenGranted = state)
        }
    }

    /**
     * Returns a one-off snapshot of the current value, not a stream.
     */
    fun getUnlinkedGoals(): List<LinkedGoalUiState> {
        val currentState = _habitMoreOptionsUiState.value
        return currentState.linkedGoalUiStates.filter { !it.linked }
    }

    /**
     * Matches goals by id; an unknown id leaves every goal as it was.
     */
    fun updateLinkedGoals(id: Int, linked: Boolean) {
        val updatedLinkedGoals = _habitMoreOptionsUiState.value.linkedGoalUiStates.map { goal ->
            if (goal.id == id) goal.copy(linked = linked) else goal
        }
        _habitMoreOptionsUiState.update { currentState ->
            currentState.copy(linkedGoalUiStates = updatedLinkedGoals)
        }
    }

    private fun loadEditHabit(habitEditModel: HabitEditModel, targetUnitOptions: List<String>) {
        // Both callers reach here only after the habit has been checked for null.
        val habitForEdit = habitEditModel.habit!!

        // Habit type 1 has a daily target with a unit
        _uiState.update { currentState ->
            currentState.copy(
                name = habitForEdit.name!!,
                iconName = habitForEdit.iconName,
                iconColor = habitForEdit.iconColor,
                isDailyTargetEnabled = habitForEdit.type == 1,
                targetValue = habitForEdit.target!!.takeIf { habitForEdit.type == 1 } ?: 1,
                targetUnitOptions = targetUnitOptions.toMutableList().apply {
                    // A stored unit missing from the options is inserted before the last option,
                    // the same placement addTargetUnitOptionIfNotExists uses.
                    if (habitForEdit.type == 1 && !contains(habitForEdit.targetUnit)) {
                        add(lastIndex, habitForEdit.targetUnit)
                    }
                },
                targetUnit = habitForEdit.targetUnit.takeIf { habitForEdit.type == 1 } ?: "",
                priority = habitForEdit.priority,
                isDailySelected = habitForEdit.frequencyType == HabitFreqType.DAILY,
                isIntervalSelected = habitForEdit.frequencyType == HabitFreqType.INTERVAL,
                isDaysPerPeriodSelected = habitForEdit.frequencyType == HabitFreqType.DAYS_PER_PERIOD,
                isSpecificDaysSelected = habitForEdit.frequencyType == HabitFreqType.SPECIFIC_DAYS,
                isMoreOptionsLayoutVisible = true,
                )
            }

        // Only the sub-form matching the stored frequency type is filled; the others keep their
        // defaults.
        when (habitForEdit.frequencyType) {
            HabitFreqType.DAILY -> _fragmentDailyUiState.update { currentState ->
                currentState.copy(daysState = HabitDayOfWeek.entries.mapIndexed { index, day ->
                    day to habitForEdit.activeDays[index]
                }.toMap().toMutableMap())
            }
            HabitFreqType.INTERVAL -> _fragmentIntervalUiState.update { currentState ->
                currentState.copy(intervalValue = habitForEdit.interval)
            }
            HabitFreqType.DAYS_PER_PERIOD -> _fragmentDaysPerPeriodUiState.update { currentState ->
                currentState.copy(
                    numDays = habitForEdit.periodDays,
                    periodUnit = habitForEdit.periodUnit
                )
            }
            HabitFreqType.SPECIFIC_DAYS -> _fragmentSpecificDaysUiState.update { currentState ->
                currentState.copy(dateState = convertSpecificDaysStringToMap(habitForEdit.specificDays, currentState.dateState))
            }
            else -> {}
        }

        val linkedGoalIds = habitEditModel.linkedGoals.map { it.id }.toSet()

        // Only marks goals already in linkedGoalUiStates, which the init coroutine fills. Goals
        // loaded after this runs are marked there from preUpdateLinkedGoals.
        _habitMoreOptionsUiState.update { currentState ->
            currentState.copy(
                startDate = CustomDateFormat.longToLocalDate(habitForEdit.startDate),
                reminderUiStates = habitEditModel.reminders.map { ReminderUiState(it.id, LocalTime.ofSecondOfDay(it.time.toLong())) },
                linkedGoalUiStates = currentState.linkedGoalUiStates.map { goal ->
                    if (goal.id in linkedGoalIds) goal.copy(linked = true) else goal
                }
            )
        }

        // These snapshots must be set before save, archive or delete run, because the repository
        // compares them with the new data.
        preUpdateHabitType = habitForEdit.type
        preUpdateLinkedGoals = habitEditModel.linkedGoals
        preUpdateReminderIds = habitEditModel.reminders.map { it.id }
    }

    /**
     * The other uiState fields keep the data class defaults. habitCount is filled asynchronously.
     */
    private fun initializeWithDefaultStates(iconName: String?, iconColor: String, targetUnitOptions: List<String>,
                                            customUnit: String, hasPremium: Boolean = true) {
        _uiState.update { currentState ->
            currentState.copy(
                iconName = iconName,
                iconColor = iconColor,
                targetUnitOptions = targetUnitOptions,
                targetUnit = customUnit,
            )
        }
        // Launched without waiting, so habitCount can still be 0 when initialize returns.
        viewModelScope.launch { habitCount = habitRepository.getActiveHabitsCount() }
        isPremium = hasPremium
    }

    /**
     * All form state is read synchronously before the coroutine starts, so edits made after this
     * call do not affect this save.
     */
    fun save() {
        val habit = convertUiStateToHabit(_uiState.value)
        val moreOptionsState = _habitMoreOptionsUiState.value

        // A chosen start date replaces the default one
        moreOptionsState.startDate?.let { startDate ->
            habit.startDate = CustomDateFormat.localDateToLong(startDate)
        }

        // Each reminder carries habit.id, which is 0 for a new habit.
        val reminders = moreOptionsState.reminderUiStates.map { reminder ->
            Reminder(reminder.id, reminder.time.toSecondOfDay(), habit.id)
        }
        // Only goals currently marked linked are sent; previous links travel separately as
        // preUpdateLinkedGoals.
        val linkedGoals = moreOptionsState.linkedGoalUiStates
            .filter { it.linked }
            .map { LinkedGoal(it.id, it.name) }

        viewModelScope.launch {
            // A non-zero id means update. The repository receives the old type, reminder ids and
            // linked goals alongside the new ones.
            val savedHabitModel = if (habit.id != 0) {
                habitRepository.updateHabitWithLinkedGoals(
                    habit, preUpdateHabitType, reminders, preUpdateReminderIds, linkedGoals, preUpdateLinkedGoals
                )
            } else {
                habitRepository.insertHabitWithLinkedGoals(habit, reminders, linkedGoals)
            }
            // Observers react to this value leaving null; it stays null until a save completes.
            _savedHabitReminder.value = savedHabitModel
        }
    }

    private val _savedHabitReminder = MutableStateFlow<SavedHabitModel?>(null)
    val savedHabitReminder: StateFlow<SavedHabitModel?> = _savedHabitReminder.asStateFlow()

    /**
     * Assigned in the init block below, which runs during construction before any method can use
     * it.
     */
    private val habitRepository: HabitRepository

    init {
        goalRepository = GoalRepository(application)
        habitRepository = HabitRepository(application)
        // Loads the goals that can be linked. Goals whose ids are in preUpdateLinkedGoals are
        // pre-marked, which only works if loadEditHabit has already run; loadEditHabit marks goals
        // itself when it runs second.
        viewModelScope.launch {
            val linkedGoalUiStatesFlow =
                goalRepository.getLinkedGoalOptions().map {
                    LinkedGoalUiState(it.id, it.name, it.iconName, it.iconColor,
                        linked = preUpdateLinkedGoals.any { goal -> goal.id == it.id })
                }
            _habitMoreOptionsUiState.update { currentState ->
                currentState.copy(linkedGoalUiStates = linkedGoalUiStatesFlow)
            }
        }
    }

    /**
     * Passes preUpdateReminderIds, which only loadEditHabit fills.
     */
    fun archive() {
        viewModelScope.launch {
            habitRepository.archive(habitId, preUpdateReminderIds)
        }
    }

    /**
     * The habit is rebuilt from the current form. Only links whose type is not NO_SYNC are passed
     * to be cleared.
     */
    fun delete() {
        viewModelScope.launch {
            val habit = convertUiStateToHabit(uiState.value)
            val linkedGoalsToClear = preUpdateLinkedGoals.filter { it.linkType != HabitLinkType.NO_SYNC }
            habitRepository.delete(habit, linkedGoalsToClear)
        }
    }

    /**
     * Builds a fresh Habit dated today. iconName and iconColor must already be set, normally by
     * initialize, because both are force-unwrapped.
     */
    private fun convertUiStateToHabit(currentState: AddEditHabitUiState): Habit {
        // Habit type 1 has a daily target, type 0 doesn't
        val habit = Habit(
            currentState.name,
            if (currentState.isDailyTargetEnabled) 1 else 0,
            CustomDateFormat.localDateToLong(LocalDate.now()),
            currentState.iconName!!,
            currentState.iconColor!!
        )

        habit.id = habitId

        // A null or zero target becomes 1, e.g. 0 gives setTargetAndUnit(1, unit).
        if (habit.type == 1) {
            habit.setTargetAndUnit(
                currentState.targetValue.takeIf { it != 0 } ?: 1,
                currentState.targetUnit
            )
        }

        when {
            // The first selected flag wins. If none is set, the frequency fields keep Habit's
            // defaults.
            currentState.isDailySelected -> {
                habit.frequencyType = HabitFreqType.DAILY
                // Values come out in the map's insertion order, which is HabitDayOfWeek order
                // after loadEditHabit.
                habit.activeDays = _fragmentDailyUiState.value.daysState.values.toBooleanArray()
            }
            currentState.isIntervalSelected -> {
                habit.frequencyType = HabitFreqType.INTERVAL
                // A null or zero interval becomes 1. The same rule applies to periodDays below.
                habit.interval = _fragmentIntervalUiState.value.intervalValue?.takeIf { it != 0 } ?: 1
            }
            currentState.isDaysPerPeriodSelected -> {
                habit.frequencyType = HabitFreqType.DAYS_PER_PERIOD
                val currentDaysPerPeriodState = _fragmentDaysPerPeriodUiState.value

                habit.periodDays = currentDaysPerPeriodState.numDays?.takeIf { it != 0 } ?: 1
                habit.periodUnit = currentDaysPerPeriodState.periodUnit
            }
            currentState.isSpecificDaysSelected -> {
                habit.frequencyType = HabitFreqType.SPECIFIC_DAYS
                // Selected day keys are joined in map order, e.g. days 1 and 15 give "1, 15";
                // convertSpecificDaysStringToMap turns the stored string back into flags.
                habit.specificDays = _fragmentSpecificDaysUiState.value.dateState.filter { it.value }.keys.joinToString(", ")
            }
        }

        habit.priority = currentState.priority

        return habit
    }

    /**
     * Starts from the current state, so flags that are already true stay true. Only parsed days
     * that already exist as keys are set, e.g. a parsed [1, 15] sets keys 1 and 15 to true, and
     * any other values are ignored.
     */
    private fun convertSpecificDaysStringToMap(habitActiveDates: String?, specificDaysState: Map<Int, Boolean>): MutableMap<Int, Boolean> {
        val activeDates = StringListConverter.StringToListInteger(habitActiveDates)
        val updatedDateState = specificDaysState.toMutableMap()

        activeDates!!.forEach { date ->
            if (updatedDateState.containsKey(date)) {
                updatedDateState[date] = true
            }
        }
        return updatedDateState
    }
}
