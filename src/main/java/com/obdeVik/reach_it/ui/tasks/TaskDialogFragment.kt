/*
 * Shows a bottom-anchored dialog where the user enters a task name, an optional date and an
 * optional reminder time, and it keeps no task state of its own. Each edit is pushed into
 * AddEditTaskViewModel, and the dialog redraws itself from that view model's currentTask flow.
 * Pressing save only asks the view model to store the task. The dialog closes when savedTaskEvent
 * emits a task, and at that point a reminder is scheduled for it. Delete works differently: it
 * cancels any alarm, deletes and dismisses at once. All views are bound in onCreateDialog before
 * the collectors start, so updateUi never reads an unset lateinit view.
 */
package com.obdeVik.reach_it.ui.tasks

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.notifications.TaskReminder
import com.obdeVik.reach_it.utilities.CustomDateFormat

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Bottom-sheet style dialog for creating or editing a task. It reads and writes an
 * AddEditTaskViewModel scoped to the owner passed in, not to this fragment, so it is built through
 * newInstance. The fragment manager recreates it without an owner after a rotation or a restart;
 * the host that shows it, its parent fragment or else its activity, is then the owner.
 */
class TaskDialogFragment private constructor(
    viewModelStoreOwner: ViewModelStoreOwner?
) : DialogFragment(), View.OnClickListener {

    /**
     * This is the public no-argument constructor used on recreation, and the null owner makes the
     * lazy view model lookup fall back to the host.
     */
    constructor() : this(null)

    companion object {
        const val TAG = "TaskDialogFragment"

        // A null task together with goalId 0 is the call for a brand-new task. Reading
        // addEditTaskViewModel here resolves the lazy value against the caller's owner, so the
        // state is ready before the dialog first collects it.
        fun newInstance(
            viewModelStoreOwner: ViewModelStoreOwner,
            task: TaskDetails? = null,
            goalId: Int = 0
        ): TaskDialogFragment {
            val dialogFragment = TaskDialogFragment(viewModelStoreOwner)
            dialogFragment.addEditTaskViewModel.initTask(task, goalId)
            return dialogFragment
        }
    }

    /**
     * This is set in onAttach and is read by updateUi, the pickers and the toasts, so none of them
     * may run before the fragment is attached.
     */
    private lateinit var attachedContext: Context
    /**
     * With an owner this is resolved from the caller's store, which is why initTask can run
     * before the fragment is attached.
     */
    private val addEditTaskViewModel: AddEditTaskViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner ?: parentFragment ?: requireActivity())[AddEditTaskViewModel::class.java]
    }
    private val taskReminderScheduler = TaskReminderScheduler()

    private lateinit var etTask: EditText
    private lateinit var tvTaskTitle: TextView
    private lateinit var rlTaskDate: RelativeLayout
    private lateinit var tvTaskDate: TextView
    private lateinit var ivTaskDate: ImageView
    private lateinit var ivTaskTime: ImageView
    private lateinit var dateLine: View
    private lateinit var rlRemoveDate: RelativeLayout
    private lateinit var rlTaskTime: RelativeLayout
    private lateinit var tvTaskTime: TextView
    private lateinit var timeLine: View
    private lateinit var rlRemoveTime: RelativeLayout
    private lateinit var rlDeleteTask: RelativeLayout
    private lateinit var saveTask: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity, R.style.FullWidthDialog)
        // The root is null because the AlertDialog supplies the container once setView is called.
        val dialogView = layoutInflater.inflate(R.layout.task_dialog, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        val dialog = builder.create()

        etTask = dialogView.findViewById(R.id.et_task)
        // Turning off horizontal scrolling lets a long name wrap onto up to five lines instead of
        // scrolling sideways.
        etTask.setHorizontallyScrolling(false)
        etTask.maxLines = 5

        etTask.requestFocus()

        // The dialog sits at the bottom of the screen, and the keyboard is forced open so the
        // focused name field can be typed into right away.
        dialog.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }

        tvTaskTitle = dialogView.findViewById(R.id.task_title)
        rlTaskDate = dialogView.findViewById(R.id.rl_task_date)
        tvTaskDate = dialogView.findViewById(R.id.tv_task_date)
        ivTaskTime = dialogView.findViewById(R.id.iv_task_time)
        ivTaskDate = dialogView.findViewById(R.id.iv_task_date)
        dateLine = dialogView.findViewById(R.id.date_line)
        rlRemoveDate = dialogView.findViewById(R.id.rl_remove_date)
        rlTaskTime = dialogView.findViewById(R.id.rl_task_time)
        tvTaskTime = dialogView.findViewById(R.id.tv_task_time)
        timeLine = dialogView.findViewById(R.id.time_line)
        rlRemoveTime = dialogView.findViewById(R.id.rl_remove_time)
        rlDeleteTask = dialogView.findViewById(R.id.rl_task_delete)
        saveTask = dialogView.findViewById(R.id.save_task)

        rlTaskDate.setOnClickListener(this)
        rlRemoveDate.setOnClickListener(this)
        rlTaskTime.setOnClickListener(this)
        rlRemoveTime.setOnClickListener(this)
        rlDeleteTask.setOnClickListener(this)
        saveTask.setOnClickListener(this)

        // repeatOnLifecycle cancels both collectors when the fragment stops and relaunches them
        // when it starts again, so the dialog redraws from the latest state after coming back.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Every emission rewrites the title, name, date, time and delete rows from
                    // scratch, so updateUi must stay idempotent.
                    addEditTaskViewModel.currentTask.collect { task ->
                        updateUi(task)
                    }
                }

                launch {
                    // Null values are ignored. A non-null task means the save finished, so its
                    // reminder is scheduled under TAG and the dialog closes.
                    addEditTaskViewModel.savedTaskEvent.collect { task ->
                        if (task != null) {
                            taskReminderScheduler.scheduleReminder(
                                requireContext(),
                                task,
                                TAG
                            )
                            dismiss()
                        }
                    }
                }
            }
        }

        // Returning false leaves the default handling of the action in place; the listener only
        // drops focus on Enter or Done.
        etTask.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                etTask.clearFocus()
            }
            false
        }

        etTask.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(text: Editable) {
                    // Every keystroke sends the whole text to the view model, which triggers a new
                    // currentTask emission and so a call to updateUi.
                    addEditTaskViewModel.updateName(text.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Make the dialog take the full screen width
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * One listener serves all six clickable rows and dispatches on the view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_task_date -> pickDate()
            R.id.rl_remove_date -> addEditTaskViewModel.removeDate()
            R.id.rl_task_time -> pickTime()
            R.id.rl_remove_time -> addEditTaskViewModel.removeTime()
            R.id.rl_task_delete -> deleteTask()
            R.id.save_task -> save()
        }
    }

    private fun updateUi(taskUiState: AddEditTaskUiState) {
        // Title
        if (taskUiState.id != 0) {
            tvTaskTitle.text = attachedContext.getString(R.string.dialog_title_edit_task)
        } else {
            tvTaskTitle.text = attachedContext.getString(R.string.dialog_title_new_task)
        }

        // Name
        if (etTask.text.toString() != taskUiState.name) {
            etTask.setText(taskUiState.name)
        }

        // Date
        if (taskUiState.date != 0L) {
            val taskDate = CustomDateFormat.longToLocalDate(taskUiState.date)
            tvTaskDate.text =
                CustomDateFormat.localDateToFormattedString(attachedContext, taskDate)
            dateLine.visibility = View.VISIBLE
            rlRemoveDate.visibility = View.VISIBLE
            enableTime()

            // Time
            if (taskUiState.time != null) {
                // time holds seconds since midnight. For example, 45000 is 12:30 and formats as
                // "12:30 PM", and the fixed US locale keeps the AM/PM marker in English.
                val reminderTime = LocalTime.ofSecondOfDay(taskUiState.time!!.toLong())
                val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                tvTaskTime.text = reminderTime.format(formatter)
                timeLine.visibility = View.VISIBLE
                rlRemoveTime.visibility = View.VISIBLE
            } else {
                tvTaskTime.text = attachedContext.getString(R.string.set_reminder)
                timeLine.visibility = View.GONE
                rlRemoveTime.visibility = View.GONE
            }
        } else {
            tvTaskDate.text = attachedContext.getString(R.string.set_date)
            dateLine.visibility = View.GONE
            rlRemoveDate.visibility = View.GONE
            tvTaskTime.text = attachedContext.getString(R.string.set_reminder)
            timeLine.visibility = View.GONE
            rlRemoveTime.visibility = View.GONE
            disableTime()
        }

        // Delete Button
        rlDeleteTask.visibility = if (taskUiState.showDeleteIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Pick a new date for the task using DatePickerDialog
     */
    private fun pickDate() {
        // Get Current Date
        val currentDate = Calendar.getInstance();
        // Both the date and time pickers open on the current date or time rather than on the
        // task's saved value.
        val year = currentDate.get(Calendar.YEAR);
        val month = currentDate.get(Calendar.MONTH);
        val day = currentDate.get(Calendar.DAY_OF_MONTH);

        // Date Select Listener.
        val dateSetListener = DatePickerDialog.OnDateSetListener {
                _: DatePicker?, y: Int, m: Int,
                d: Int ->
            val date = LocalDate.of(y, m + 1, d)
            addEditTaskViewModel.updateDate(date)
        }

        // Create DatePickerDialog:
        val datePickerDialog = DatePickerDialog(attachedContext, dateSetListener, year, month, day)
        // Days before today cannot be chosen.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        // The buttons are looked up only after show(), because an AlertDialog creates its buttons
        // when it is shown.
        datePickerDialog.show()
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(datePickerDialog.context, R.color.defaultTheme))
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(datePickerDialog.context, R.color.defaultTheme))
    }

    /**
     * Pick a new time for the task using TimePickerDialog
     */
    private fun pickTime() {
        val taskUi = addEditTaskViewModel.currentTask.value
        // The checks run in this order: with no date the user only sees a toast. On SDK 33 and
        // above, a missing POST_NOTIFICATIONS grant also blocks the picker. Only after both checks
        // pass does the picker open.
        if (taskUi.date == 0L) {
            Toast.makeText(
                attachedContext,
                R.string.toast_task_reminder_no_date,
                Toast.LENGTH_SHORT
            )
                .show()
        } else if (ContextCompat.checkSelfPermission(
                attachedContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT > 32
        ) {
            Toast.makeText(
                attachedContext,
                attachedContext.getString(R.string.reminder_permission_denied_info),
                Toast.LENGTH_LONG
            ).show()
        } else {
            val currentTime = Calendar.getInstance()
            val hour = currentTime.get(Calendar.HOUR_OF_DAY)
            val minute = currentTime.get(Calendar.MINUTE)
            // h arrives in 0–23 even though the picker shows a 12-hour clock, so LocalTime.of gets
            // a 24-hour value.
            val timeSetListener = TimePickerDialog.OnTimeSetListener { _, h, m ->
                val reminderTime = LocalTime.of(h, m)
                addEditTaskViewModel.updateTime(reminderTime)
            }
            val timePickerDialog =
                TimePickerDialog(attachedContext, timeSetListener, hour, minute, false)
            timePickerDialog.show()
            // The BUTTON constants are inherited from DialogInterface, so they name the same
            // buttons on the time picker.
            timePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        timePickerDialog.context,
                        R.color.defaultTheme
                    )
                )
            timePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        timePickerDialog.context,
                        R.color.defaultTheme
                    )
                )
        }
    }

    /**
     * Show the time row as enabled; used when a task date is selected.
     */
    private fun enableTime() {
        // Only the colours change; the row stays clickable, and pickTime is what blocks picking a
        // time when no date is set.
        tvTaskTime.setTextColor(ContextCompat.getColor(attachedContext, R.color.mediumText))
        ivTaskTime.setColorFilter(ContextCompat.getColor(attachedContext, R.color.mediumText))
    }

    /**
     * Show the time row as disabled; used when no task date is selected.
     */
    private fun disableTime() {
        tvTaskTime.setTextColor(ContextCompat.getColor(attachedContext, R.color.darkGray))
        ivTaskTime.setColorFilter(ContextCompat.getColor(attachedContext, R.color.darkGray))
    }

    private fun save() {
        // The dialog is not dismissed here; it closes only when savedTaskEvent reports the stored
        // task.
        addEditTaskViewModel.addOrUpdateTask()
    }

    private fun deleteTask() {
        val taskDetails = addEditTaskViewModel.currentTask.value
        // The alarm is cancelled by task id only when a reminder time was set, and the state is
        // read before deleteTask runs.
        if (taskDetails.time != null) {
            TaskReminder.cancelAlarm(requireContext(), taskDetails.id)
        }
        addEditTaskViewModel.deleteTask()
        // Unlike save, delete dismisses right away without waiting for any event from the view
        // model.
        dismiss()
    }
}
