/*
 * Shows one goal's details, selected by the GOAL_ID intent extra, and lets the user change its
 * progress, tasks and linked habits. GoalDetailsViewModel is built for that id, and while the
 * activity is at least STARTED its flows of goal details, progress, linked tasks, linked habits
 * and habit candidates are collected into views, adapters and a cached list. User actions go
 * through View.OnClickListener and the adapter listeners to view-model calls or to dialogs.
 * AddEditTaskViewModel supplies deletion events, and each one raises an undo snackbar that
 * re-inserts the task and schedules its reminder again. The activity finishes itself once the goal
 * is reported deleted or completed.
 */
package com.obdeVik.reach_it.ui.goals.details

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.dto.LinkedHabitOption
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.notifications.TaskReminder
import com.obdeVik.reach_it.ui.common.CustomOrderDialogFragment
import com.obdeVik.reach_it.ui.goals.addedit.EditGoalActivity
import com.obdeVik.reach_it.ui.goals.linkedhabits.LinkedHabitDetailDialog
import com.obdeVik.reach_it.ui.goals.linkedhabits.LinkedHabitsAdapter
import com.obdeVik.reach_it.ui.goals.linkedtasks.LinkedTaskUiState
import com.obdeVik.reach_it.ui.goals.linkedtasks.LinkedTasksAdapter
import com.obdeVik.reach_it.ui.interfaces.ClickListener
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener
import com.obdeVik.reach_it.ui.tasks.AddEditTaskViewModel
import com.obdeVik.reach_it.ui.tasks.TaskDialogFragment
import com.obdeVik.reach_it.ui.tasks.TaskReminderScheduler
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitLinkType
import com.obdeVik.reach_it.utilities.StatusBarUtil
import com.obdeVik.reach_it.utilities.StringUtil

import kotlinx.coroutines.launch

/**
 * The activity is the single click listener for the progress, add and sort controls, and onClick
 * tells them apart by view identity.
 */
class GoalDetailsActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var tvGoal: TextView
    private lateinit var tvTarget: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvAddTask: TextView
    private lateinit var tvAddHabit: TextView
    private lateinit var tvNotes: TextView
    private lateinit var tvCreatedDate: TextView
    private lateinit var pbGoalProgress: ProgressBar
    private lateinit var cvSetValue: MaterialCardView
    private lateinit var ivGoalIcon: ImageView
    private lateinit var ivProgressMinus: ImageButton
    private lateinit var ivProgressPlus: ImageButton
    private lateinit var tvProgressValue: TextView
    private lateinit var rvTasks: RecyclerView
    private lateinit var rvHabits : RecyclerView
    private lateinit var ivSortTasks : ImageView
    private lateinit var ivSortHabits : ImageView
    private lateinit var linkedTasksAdapter: LinkedTasksAdapter
    private lateinit var linkedHabitsAdapter : LinkedHabitsAdapter
    private lateinit var goalDetailsViewModel: GoalDetailsViewModel
    private lateinit var addEditTaskViewModel: AddEditTaskViewModel
    /**
     * Used for both the check-toggle path and the undo-delete path, so reminders are scheduled the
     * same way from both.
     */
    private val taskReminderScheduler = TaskReminderScheduler()
    /**
     * Filled by the linkedHabitCandidates collector; until the first emission it stays empty, and
     * the add-habit dialog then shows its empty hint.
     */
    private var linkedHabitCandidates: List<LinkedHabitOption> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goal_details)

        StatusBarUtil.updateStatusBar(/*activity=*/ this, R.color.detailedThemeBackground)

        tvGoal = findViewById(R.id.tv_goal)
        tvTarget = findViewById(R.id.tv_target)
        tvDate = findViewById(R.id.tv_date)
        tvAddTask = findViewById(R.id.tv_task)
        tvAddHabit = findViewById(R.id.tv_add_habit)
        tvNotes = findViewById(R.id.tv_notes)
        tvCreatedDate = findViewById(R.id.created_content)
        pbGoalProgress = findViewById(R.id.goal_progress)
        cvSetValue = findViewById(R.id.cv_set_value)
        ivGoalIcon = findViewById(R.id.goal_icon)
        ivProgressPlus = findViewById(R.id.progress_plus)
        ivProgressMinus = findViewById(R.id.progress_minus)
        tvProgressValue = findViewById(R.id.progress_value)
        rvTasks = findViewById(R.id.rv_tasks)
        rvHabits = findViewById(R.id.rv_habits)
        ivSortTasks = findViewById(R.id.iv_sort_tasks)
        ivSortHabits = findViewById(R.id.iv_sort_habits)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // A blank title leaves the toolbar with only the Up arrow and the menu; the goal name is
        // shown in tvGoal instead.
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Captured so that code inside the TapCheckListener object expression can reach the
        // activity, where a bare this would mean the listener object.
        val context = this

        // position indexes the adapter's current list snapshot, so the item read is the row that
        // was clicked.
        val onLinkedHabitClick = ClickListener { _, position ->
            val linkedHabitItem = linkedHabitsAdapter.currentList[position]
            // Archived habits open no dialog.
            if (linkedHabitItem.isArchived) {
                return@ClickListener
            }

            val habitDialogBundle = Bundle().apply {
                putInt("habitId", linkedHabitItem.id)
                putString("habitName", linkedHabitItem.name)
                putInt("goalId", goalDetailsViewModel.goalId)
                // Any link type except NO_SYNC counts as synced for the dialog.
                putBoolean("isSynced", linkedHabitItem.linkType != HabitLinkType.NO_SYNC)
            }

            val linkedHabitDetailDialog = LinkedHabitDetailDialog().apply {
                arguments = habitDialogBundle
            }
            linkedHabitDetailDialog.show(supportFragmentManager, "LinkedHabitDetailDialog")
        }
        // Both adapters are created before the collectors below start, because those collectors
        // call submitList on these lateinit fields.
        linkedHabitsAdapter = LinkedHabitsAdapter(onLinkedHabitClick)


    val onLinkedTaskClick = object : TapCheckListener {
            override fun onCheck(view: View, position: Int) {
                // The reminder change comes first and uses the pre-tap state; for example, a task
                // with check == true is unticked, so its reminder is scheduled from a copy with
                // check = false, while an unchecked task is being ticked, so its alarm is
                // cancelled by id.
                val linkedTaskItem = linkedTasksAdapter.currentList[position]
                if (linkedTaskItem.check == true) {
                    // The item still holds the state before the tap: it is being unticked.
                    taskReminderScheduler.scheduleReminder(
                        context,
                        linkedTaskItem.copy(check = false),
                        "TaskFragment"
                    )
                } else {
                    TaskReminder.cancelAlarm(/*context=*/ context, /*taskId=*/ linkedTaskItem.id)
                }

                // The view model receives the item as it was before the tap, check value included.
                goalDetailsViewModel.updateCheck(linkedTaskItem)
            }

            override fun onTap(view: View, position: Int) {
                val linkedTaskItem: LinkedTaskUiState =
                    linkedTasksAdapter.currentList[position]
                // The tapped row's UI state is passed as the task, so the dialog opens on that
                // existing task.
                val taskDialogFragment = TaskDialogFragment.newInstance(context, task =  linkedTaskItem)
                taskDialogFragment.show(supportFragmentManager, "TaskDialogFragment")
            }
        }

        linkedTasksAdapter = LinkedTasksAdapter(onLinkedTaskClick)

        // A missing extra yields 0, and that id is handed to the factory unchanged.
        val goalId = intent.getIntExtra("GOAL_ID", 0)
        goalDetailsViewModel = ViewModelProvider(
                   this,
                   GoalDetailsViewModelFactory(application, goalId)
               )[GoalDetailsViewModel::class.java]
        // Scoped to this activity: the same instance is returned to any code that asks the
        // provider with this activity as owner.
        addEditTaskViewModel = ViewModelProvider(this)[AddEditTaskViewModel::class.java]

        // Launch coroutines to collect UI state flows when activity is at
        // least at STARTED state
        lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the activity drops below STARTED and
            // restarts them when it reaches STARTED again, so views are not updated while stopped.
            repeatOnLifecycle(/*state=*/ Lifecycle.State.STARTED) {

                launch {
                    goalDetailsViewModel.goalDetailsUiState.collect {
                        // Once the goal is deleted or completed, the screen closes rather than
                        // drawing stale details.
                        if (it.isDeletedOrCompleted) {
                            finish()
                        } else {
                            updateGoalDetailsUi(it)
                        }
                    }
                }

                launch {
                    goalDetailsViewModel.linkedHabitsUiState.collect {
                        linkedHabitsAdapter.submitList(it)
                    }
                }

                launch {
                    goalDetailsViewModel.linkedTasksUiState.collect {
                        linkedTasksAdapter.submitList(it)
                    }
                }

                launch {
                    goalDetailsViewModel.goalProgressUiState.collect {
                        // A unit stored with the goal wins; otherwise one is derived from the
                        // target type, for example SYNC_HABIT with a WEEK period gives the weeks
                        // string.
                        val targetUnitDbText = it.targetUnitFromDb
                            ?: getTargetUnitDisplayText(it)
                        // The same unit text feeds both the progress label and the target text so
                        // they stay consistent.
                        updateProgressBarUi(it, targetUnitDbText)
                        updateManualProgressUi(it.isManualProgress)
                        updateTargetText(it, targetUnitDbText)
                    }
                }

                launch {
                    // Only cached here; it is read when the add-habit dialog opens.
                    goalDetailsViewModel.linkedHabitCandidates.collect {
                        linkedHabitCandidates = it
                    }
                }

                launch {
                    // Each deleted task offers an undo snackbar.
                    addEditTaskViewModel.taskDeletedEvent.collect { deletedTask ->
                        showUndoDeleteOption(deletedTask)
                    }
                }
            }
        }

        // Vertical and not reversed, so rows appear in the order the submitted list gives.
        rvTasks.layoutManager =
            LinearLayoutManager(/*context=*/ this, RecyclerView.VERTICAL, false)
        rvTasks.adapter = linkedTasksAdapter

        rvHabits.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvHabits.adapter = linkedHabitsAdapter

        // All these views route to onClick below.
        ivProgressPlus.setOnClickListener(this)
        ivProgressMinus.setOnClickListener(this)
        cvSetValue.setOnClickListener(this)
        tvAddTask.setOnClickListener(this)
        tvAddHabit.setOnClickListener(this)
        ivSortTasks.setOnClickListener(this)
        ivSortHabits.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.objectives_menu, menu)
        // The menu shown is objectives_menu, whose edit item is handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.edit) {
            val intent = Intent(applicationContext, EditGoalActivity::class.java)
            // Uses the same GOAL_ID key this activity reads, so the editor opens on the same goal.
            intent.putExtra("GOAL_ID", goalDetailsViewModel.goalId)
            startActivity(intent)
        }
        // Both handled and unhandled items still return the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        // Views are compared by reference, so each branch fires only for that exact view instance.
        if (v === ivProgressPlus) {
            goalDetailsViewModel.incrementProgress()
        } else if (v === ivProgressMinus) {
            goalDetailsViewModel.decrementProgress()
        } else if (v === cvSetValue) {
            showSetProgressDialog()
        } else if (v === tvAddTask) {
            val taskDialogFragment =
                TaskDialogFragment.newInstance(/*viewModelStoreOwner=*/ this, task = null, goalId = goalDetailsViewModel.goalId )
            taskDialogFragment.show(supportFragmentManager, "TaskDialogFragment")
        } else if (v === tvAddHabit) {
            showAddLinkedHabitDialog()
        } else if (v === ivSortTasks) {
            // The reorder dialog gets the list as currently shown in the adapter.
            val tasksList = linkedTasksAdapter.currentList
            val reorderTasksDialog = CustomOrderDialogFragment(/*viewModelStoreOwner=*/ this, tasksList /*list*/)
            reorderTasksDialog.show(supportFragmentManager, "ReorderDialogFragment")
        } else if (v === ivSortHabits) {
            val linkedHabits = linkedHabitsAdapter.currentList
            val reorderLinkedHabitsDialog = CustomOrderDialogFragment(/*viewModelStoreOwner=*/ this, linkedHabits /*list*/)
            reorderLinkedHabitsDialog.show(supportFragmentManager, "ReorderDialogFragment")
        }
    }

    /**
     * Draws name, icon, target date, notes and the locale-formatted creation date from the details
     * state.
     */
    private fun updateGoalDetailsUi(goalDetails: GoalDetailsUiState) {
        tvGoal.text = goalDetails.name

        // Defaults to the mountain drawable tinted with this blue; the goal's own color is taken
        // only when it also has an icon name.
        var colorHex = "#2177FA"
        var goalIconName = resources.getResourceEntryName(R.drawable.ic_goal_mountain) // Default icon name
        if (goalDetails.iconName.isNotEmpty()) {
            goalIconName = goalDetails.iconName
            colorHex = goalDetails.iconColor
        }
        // The icon is looked up by drawable resource name at runtime from the stored string.
        ivGoalIcon.setImageResource(
            resources.getIdentifier(goalIconName, "drawable", packageName)
        )
        // SRC_IN paints the icon's opaque pixels fully in the chosen color; parseColor accepts hex
        // strings such as #2177FA.
        ivGoalIcon.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)

        tvDate.text = goalDetails.targetDate
        tvNotes.text = goalDetails.notes
        tvCreatedDate.text = CustomDateFormat.dbStringToLocaleString(goalDetails.createdDate)
    }

    /**
     * Shows or hides the bar and its label together from progressBarIsVisible.
     */
    private fun updateProgressBarUi(goalProgress: GoalProgressUiState, targetUnitFromTable: String) {
        if (goalProgress.progressBarIsVisible) {
            pbGoalProgress.visibility = View.VISIBLE
            pbGoalProgress.progressTintList =
                ColorStateList.valueOf(Color.parseColor(goalProgress.progressBarColorHex))

            // max is set before progress so the new value is not clamped against an older, smaller
            // maximum.
            pbGoalProgress.max = goalProgress.progress.maxProgress
            pbGoalProgress.progress = goalProgress.progress.currentProgress

            tvProgressValue.visibility = View.VISIBLE
            // Formatted from current, maximum and unit, for example 3, 10 and the tasks string.
            tvProgressValue.text = getString(
                R.string.goal_progress_display_text,
                goalProgress.progress.currentProgress,
                goalProgress.progress.maxProgress,
                targetUnitFromTable
            )
        } else {
            pbGoalProgress.visibility = View.GONE
            tvProgressValue.visibility = View.GONE
        }
    }

    /**
     * The plus, minus and set-value controls are shown only for manually tracked progress, and all
     * three share the same visibility.
     */
    private fun updateManualProgressUi(
        isManualProgress : Boolean
    ) {
        if (isManualProgress) {
            ivProgressPlus.visibility = View.VISIBLE
            ivProgressMinus.visibility = View.VISIBLE
            cvSetValue.visibility = View.VISIBLE
        } else {
            ivProgressPlus.visibility = View.GONE
            ivProgressMinus.visibility = View.GONE
            cvSetValue.visibility = View.GONE
        }
    }
    private fun updateTargetText(
        goalProgressUiState: GoalProgressUiState,
        targetUnitDbText : String
    ) {
        // Goals without a target show a dash and skip the formatting below.
        if (goalProgressUiState.targetType == GoalTargetType.NO_TARGET) {
            tvTarget.text = "-"
            return
        }

        var target = getString(
            R.string.goal_target_display_text,
            goalProgressUiState.progress.maxProgress,
            targetUnitDbText,
        )
        // Truncation to 22 characters happens before the consecutive suffix is added, so the
        // suffix is never cut off.
        target = StringUtil.truncateStringWithEllipsis(target, 22)

        if (goalProgressUiState.targetType == GoalTargetType.SYNC_HABIT &&
            goalProgressUiState.linkType == HabitLinkType.CONSECUTIVE_DAYS
            ) {
            // The suffix is added only when a synced habit counts consecutive days.
            target = String.format("%s %s", target, getString(R.string.consecutive_parentheses))
        }
        tvTarget.text = target
    }

    /**
     * Picks the fallback unit used when the goal stores none: the habit period for SYNC_HABIT, the
     * tasks string for LINK_TASK, and an empty string for any other type.
     */
    private fun getTargetUnitDisplayText(goalProgress: GoalProgressUiState) : String {

        return when(goalProgress.targetType){
            GoalTargetType.SYNC_HABIT -> {
                getTargetUnitDisplayTextForSyncHabitType(goalProgress.syncedHabitPeriodUnit)
            }
            GoalTargetType.LINK_TASK -> {
                getString(R.string.tasks)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * WEEK and MONTH map to their plural strings; DAY, null and any other period all fall back to
     * days.
     */
    private fun getTargetUnitDisplayTextForSyncHabitType(syncedHabitPeriodUnit: HabitFrequencySupportedPeriod?): String {
        val targetUnit = when(syncedHabitPeriodUnit){
            HabitFrequencySupportedPeriod.WEEK -> {
                getString(R.string.weeks)
            }
            HabitFrequencySupportedPeriod.MONTH -> {
                getString(R.string.months)
            }
            else -> {
                getString(R.string.days)
            }
        }
        return targetUnit
    }

    /**
     * Bottom-anchored, cancelable dialog prefilled with the current progress value; saving passes
     * the entered number to setProgress.
     */
    private fun showSetProgressDialog() {
        val builder = MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlayAppMaterialAlertDialog
        )
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.set_value_dialog, null)
        builder.setView(view)
        builder.setCancelable(true)
        val dialog = builder.create()
        val dialogWindow = dialog.window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        // Keeps the soft keyboard open so the value can be typed at once.
        dialogWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog.show()

        // set limited input length on the progress value
        val etDialogProgress: EditText = view.findViewById(R.id.et_value)
        // Nine characters cap an all-digit entry at 999999999, below Int.MAX_VALUE 2147483647, so
        // toInt cannot overflow on digits alone.
        etDialogProgress.filters = arrayOf(InputFilter.LengthFilter(9))
        // Reads the StateFlow's current value directly instead of waiting for an emission.
        val currentProgress: Int = goalDetailsViewModel.goalProgressUiState.value.progress.currentProgress
        etDialogProgress.setText(currentProgress.toString())

        etDialogProgress.requestFocus()
        val saveValue: TextView = view.findViewById(R.id.save_value)
        saveValue.setOnClickListener {
            // An empty field saves 0 rather than leaving the progress unchanged.
            if (!TextUtils.isEmpty(etDialogProgress.text)) {
                val progressValue = etDialogProgress.text.toString().toInt()
                goalDetailsViewModel.setProgress(progressValue)
            } else {
                goalDetailsViewModel.setProgress(progress = 0)
            }
            dialog.dismiss()
        }
    }

    /**
     * Offers only habits not yet linked to this goal in a picker and links the chosen one through
     * the view model.
     */
    private fun showAddLinkedHabitDialog() {
        val builder =
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlayAppMaterialAlertDialog)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.category_dialog, null)
        builder.setView(view)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.show()

        // Candidates are compared to the linked list by id, so a habit already linked is never
        // offered twice.
        val unlinkedHabits = mutableListOf<LinkedHabitOption>()
        linkedHabitCandidates.forEach { habit ->
            val isAlreadyLinked = linkedHabitsAdapter.currentList.any { it.id == habit.id }
            if (!isAlreadyLinked) {
                unlinkedHabits.add(habit)
            }
        }
        val unlinkedHabitCount = unlinkedHabits.size

        val dialogTitle: TextView = view.findViewById(R.id.picker_title)
        val okButton: TextView = view.findViewById(R.id.ok_category)
        val cancelBtn: TextView = view.findViewById(R.id.cancel_category)
        val habitsPicker: NumberPicker = view.findViewById(R.id.category_picker)
        val hintPickerEmpty: TextView = view.findViewById(R.id.picker_hint)

        dialogTitle.text = getString(R.string.pick_link_habit_title)

        // With nothing to offer, the hint replaces the picker; INVISIBLE keeps the picker's space
        // in the layout.
        if (unlinkedHabitCount == 0) {
            hintPickerEmpty.visibility = View.VISIBLE
            habitsPicker.visibility = View.INVISIBLE
        } else {
            hintPickerEmpty.visibility = View.GONE
            habitsPicker.visibility = View.VISIBLE

            // For example, three unlinked habits give values 0 to 2 and three displayed names.
            habitsPicker.minValue = 0
            // Picker values 0..n-1 map directly onto indices of unlinkedHabits.
            // displayedValues must have exactly max - min + 1 entries.
            habitsPicker.maxValue = unlinkedHabitCount - 1
            val habitNames = unlinkedHabits.map { it.name }.toTypedArray()
            habitsPicker.displayedValues = habitNames
            // Blocking descendant focus stops the picker's inner text field from taking input, and
            // disabling wrap stops scrolling from the last name back to the first.
            habitsPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            habitsPicker.wrapSelectorWheel = false
        }

        okButton.setOnClickListener {
            // With an empty list, OK only closes the dialog.
            if (unlinkedHabitCount != 0) {
                // The picker value is the index into unlinkedHabits set up above.
                val selectedIndex = habitsPicker.value
                val selectedHabit = unlinkedHabits[selectedIndex]
                goalDetailsViewModel.addGoalHabitLink(selectedHabit)
            }
            dialog.dismiss()
        }

        cancelBtn.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Offers undo for a deleted task. Undo inserts the task again and, once it is stored,
     * schedules its reminder again under the restored row's id.
     */
    fun showUndoDeleteOption(task : Task) {
        // Anchored to the content root; the snackbar stays for LENGTH_LONG and its action performs
        // the undo.
        val snackbar = Snackbar
            .make(findViewById(android.R.id.content), getString(R.string.deleted), Snackbar.LENGTH_LONG)
            .setAction(R.string.undo) {
                goalDetailsViewModel.insertTask(task) { id ->
                    val context = this
                    // Rebuilt as LinkedTaskUiState because scheduleReminder takes that type; a
                    // null description becomes an empty name, and the task's check state is kept.
                    val taskToReschedule = LinkedTaskUiState(
                        id = id,
                        name = task.description.orEmpty(),
                        priority = task.priority,
                        date = task.date,
                        time = task.time,
                        goalId = task.goalId,
                        check = task.check
                    )

                    taskReminderScheduler.scheduleReminder(
                        context,
                        taskToReschedule,
                        "TaskFragment"
                    )
                }
            }

        // snackbar_text is the Material snackbar's message view, reached here to recolor it.
        val snackbarTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        snackbarTextView.setTextColor(ContextCompat.getColor(this, R.color.almostWhite))
        // Set the undo button text color
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.almostWhite))
        // Change the background color of the Snackbar
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.charcoal))
        // Shown only after the colors are applied, so it never appears with default styling.
        snackbar.show()
    }
}
