package com.obdeVik.reach_it.ui.todos

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.ui.habits.list.HabitFragment
import com.obdeVik.reach_it.ui.tasks.AddEditTaskViewModel
import com.obdeVik.reach_it.ui.tasks.TaskFragment
import com.obdeVik.reach_it.ui.tasks.TaskReminderScheduler
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.StatusBarUtil

import java.time.LocalDate

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class TodoFragment : Fragment(), View.OnClickListener {

    lateinit var todoViewModel: TodoViewModel
    lateinit var addEditTaskViewModel: AddEditTaskViewModel
    /**
     * Uptime in milliseconds of the last accepted click; starting at 0 lets the first click
     * through.
     */
    private var mLastClickTime: Long = 0
    private lateinit var dateAdapter: HomeDateAdapter
    private lateinit var tvCurrentDate: TextView
    private lateinit var tvTodayTodos: TextView
    private lateinit var todoProgress: ProgressBar
    private lateinit var progressPercent: TextView
    private lateinit var ivInfo: ImageView
    private lateinit var ivInfoImportantMark: ImageView
    private lateinit var clHabitTask: CoordinatorLayout
    private lateinit var fbHabitTask: FloatingActionButton
    lateinit var hintLayout: LinearLayout
    /**
     * Captured once per view creation; the date strip and the header labels both compare against
     * this value, so they keep that day until the view is rebuilt.
     */
    private lateinit var now: LocalDate
    private val taskReminderScheduler = TaskReminderScheduler()

    /**
     * Logs a screen-view event every time the fragment resumes, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "TodoScreen")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TodoFragment")
        }
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_todo, container, false)

        // Held back until the first combinedCounts emission, so the screen appears with its stats
        // already filled in.
        postponeEnterTransition()

        StatusBarUtil.updateStatusBar(requireActivity(), R.color.itemBackground)

        tvCurrentDate = root.findViewById(R.id.tv_current_date)
        tvTodayTodos = root.findViewById(R.id.tv_today_todos)
        todoProgress = root.findViewById(R.id.todo_progress)
        progressPercent = root.findViewById(R.id.progress_percent)
        ivInfo = root.findViewById(R.id.iv_info)
        ivInfoImportantMark = root.findViewById(R.id.iv_info_important_mark)
        clHabitTask = root.findViewById(R.id.cl_habit_task)
        fbHabitTask = root.findViewById(R.id.fb_habit_task)
        hintLayout = root.findViewById(R.id.hint_layout)

        ivInfo.setOnClickListener(this)
        fbHabitTask.setOnClickListener(this)

        now = LocalDate.now()

        // Both view models are scoped to this fragment, so they outlive configuration changes but
        // not the fragment itself.
        todoViewModel = ViewModelProvider(this)[TodoViewModel::class.java]
        addEditTaskViewModel = ViewModelProvider(this)[AddEditTaskViewModel::class.java]

        // Observe UI state updates
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and restart after each stop;
            // each sits in its own launch because collect suspends and would otherwise block the
            // ones after it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    todoViewModel.combinedCounts.collect { uiState ->
                        updateHomeStats(uiState)
                        startPostponedEnterTransition()
                    }
                }

                launch {
                    addEditTaskViewModel.taskDeletedEvent.collect { deletedTask ->
                        showUndoDeleteOption(deletedTask)
                    }
                }

                launch {
                    todoViewModel.isHintVisible.collectLatest { isVisible ->
                        hintLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        // Set up RecyclerView
        val dateRecycler: RecyclerView = root.findViewById(R.id.rv_date)
        // The adapter is read inside the callback only when an item is clicked, by which point the
        // lateinit field is set; the position is mapped back to its date before the view model and
        // header are updated.
        dateAdapter = HomeDateAdapter(requireContext()) { _, position: Int ->
            val selectedDate = dateAdapter.getDate(position)
            dateAdapter.setSelectedDate(selectedDate)
            todoViewModel.updateDate(CustomDateFormat.localDateToLong(selectedDate))
            updateHeader(selectedDate)
        }

        // Must run before the layout manager reads itemCount: with 15 dates, 15 / 2 - 1 = 6, so
        // the strip scrolls to the day before today, which sits at index 7.
        fillDate()

        val layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            scrollToPosition(dateAdapter.itemCount / 2 - 1)
        }
        dateRecycler.layoutManager = layoutManager
        dateRecycler.adapter = dateAdapter

        // Child fragments go into the container views inflated above, so this runs after
        // inflation.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.habit_fragment_container_view, HabitFragment::class.java, null)
            add(R.id.task_fragment_container_view, TaskFragment::class.java, null)
        }

        // Sets the hint marker from the stored flag on every view creation.
        showImportantHint()

        return root
    }

    /**
     * The bar's max is the total and its progress the completed count; for 3 of 5 done the bar is
     * 60% full and the label is formatted with 3 and 5.
     */
    fun updateHomeStats(uiState: TodoUiState) {
        tvTodayTodos.text =
            getString(R.string.current_todo, uiState.habitCount, uiState.taskCount)
        todoProgress.max = uiState.total
        todoProgress.progress = uiState.completed
        progressPercent.text = getString(R.string.stats_fraction, uiState.completed, uiState.total)

    }


    /**
     * minusDays(1) equal to now means the selected day is the one after now, hence "tomorrow";
     * plusDays(1) equal to now means the day before. Any other date falls back to the
     * locale-formatted string.
     */
    private fun updateHeader(selectedDate: LocalDate) {
        tvCurrentDate.text = when {
            selectedDate.isEqual(now) -> getString(R.string.today)
            selectedDate.minusDays(1).isEqual(now) -> getString(R.string.tomorrow)
            selectedDate.plusDays(1).isEqual(now) -> getString(R.string.yesterday)
            else -> CustomDateFormat.dateToLocaleString(selectedDate)
        }
    }

    /**
     * Starts seven days back and adds one day per pass until 15 dates exist, leaving today at
     * index 7, the middle; today is marked selected before the list is handed over.
     */
    private fun fillDate() {
        val today = now
        val startDate = today.plusDays(-7)
        val dates = ArrayList<LocalDate>()
        dateAdapter.setSelectedDate(today)

        var currentDate = startDate
        while (dates.size < 15) {
            dates.add(currentDate)
            currentDate = currentDate.plusDays(1)
        }
        dateAdapter.setDates(dates)
    }

    /**
     * Clicks within 1000 ms of the last accepted one are dropped, and the timestamp moves only on
     * accepted clicks. Views are matched against the bound fields.
     */
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
        mLastClickTime = SystemClock.elapsedRealtime()

        when (v) {
            ivInfo -> {
                HabitHintDialog().show(childFragmentManager, "HabitHintDialog")
                // Marks the hint as seen right after the dialog is shown.
                updateOpenHint()
            }
            fbHabitTask -> {
                AddHabitTaskDialogFragment().show(childFragmentManager, "AddHabitTaskDialogFragment")
            }
        }
    }

    /**
     * The "habit_hint" flag defaults to false, so the marker shows until the hint dialog has been
     * opened once.
     */
    private fun showImportantHint() {
        val sharedPref = requireActivity().getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        val hasOpenedHint = sharedPref.getBoolean("habit_hint", false)
        ivInfoImportantMark.visibility = if (hasOpenedHint) View.GONE else View.VISIBLE
    }

    /**
     * Writes only while the flag is still false, so repeated opens skip both the preference write
     * and the visibility change.
     */
    private fun updateOpenHint() {
        val sharedPref = requireActivity().getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        if (!sharedPref.getBoolean("habit_hint", false)) {
            sharedPref.edit { putBoolean("habit_hint", true) }
            ivInfoImportantMark.visibility = View.GONE
        }
    }

    /**
     * The context is taken once here and reused inside the undo callback.
     */
    fun showUndoDeleteOption(task: Task) {
        val context = requireContext()
        val snackbar = Snackbar.make(clHabitTask, getString(R.string.deleted), Snackbar.LENGTH_LONG)

        // Undo puts the task back and, once it is stored, reschedules its reminder under the
        // restored row's id.
        snackbar.setAction(R.string.undo) {
            // The reminder uses the id passed back by insertTask for the re-inserted row rather
            // than the deleted task's id; a null description becomes an empty string.
            todoViewModel.insertTask(task) { id ->
                taskReminderScheduler.scheduleReminder(
                    context,
                    TaskCardUiState(
                        id,
                        task.description ?: "",
                        task.priority,
                        task.date,
                        task.time,
                        task.goalId,
                        null,
                        task.check
                    ),
                    "TaskFragment"
                )
            }
        }

        // Only colours are changed; the text view is found by the snackbar's own id inside its
        // view.
        snackbar.view.apply {
            findViewById<TextView>(R.id.snackbar_text).setTextColor(
                ContextCompat.getColor(context, R.color.almostWhite)
            )
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.almostWhite))
            snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.charcoal))
        }

        snackbar.show()
    }
}
