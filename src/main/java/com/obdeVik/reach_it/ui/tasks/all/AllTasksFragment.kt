/*
 * Shows the user's tasks in four collapsible sections (overdue, today, upcoming and no date), each
 * with its own TaskAdapter, RecyclerView, title and sort icon. onCreate gets the two view models
 * first, then onCreateView binds the views, wires the adapters and starts collecting view-model
 * state for as long as the view is at least STARTED. Clicks on section titles toggle visibility
 * through AllTasksViewModel. Sort icons open a reorder dialog over the list a section currently
 * shows, and the floating button opens an empty task dialog. Completing or deleting a task can be
 * undone from a snackbar.
 */
package com.obdeVik.reach_it.ui.tasks.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import com.obdeVik.reach_it.ui.common.CustomOrderDialogFragment
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener
import com.obdeVik.reach_it.ui.tasks.AddEditTaskViewModel
import com.obdeVik.reach_it.ui.tasks.TaskAdapter
import com.obdeVik.reach_it.ui.tasks.TaskDetails
import com.obdeVik.reach_it.ui.tasks.TaskDialogFragment
import com.obdeVik.reach_it.ui.tasks.TaskReminderScheduler
import com.obdeVik.reach_it.ui.todos.TaskCardUiState
import com.obdeVik.reach_it.utilities.StatusBarUtil
import kotlinx.coroutines.launch

class AllTasksFragment : Fragment(), View.OnClickListener {

    /**
     * Both views are bound in onCreateView, so they must not be read before the view exists.
     */
    private lateinit var fbAddTask: FloatingActionButton
    private lateinit var clAllTasks: CoordinatorLayout
    lateinit var hintLayout: LinearLayout

    /**
     * The title, list, adapter and sort icon of each section are set together in onCreateView and
     * are used as a group by onClick and the two helper methods.
     */
    lateinit var titleOverdueTasks: TextView
    lateinit var rvOverdue: RecyclerView
    lateinit var overdueTaskAdapter: TaskAdapter
    lateinit var ivSortOverdue: ImageView

    lateinit var titleTodayTasks: TextView
    lateinit var rvToday: RecyclerView
    lateinit var todayTaskAdapter: TaskAdapter
    lateinit var ivSortToday: ImageView

    lateinit var titleUpcomingTasks: TextView
    lateinit var rvUpcoming: RecyclerView
    lateinit var upcomingTaskAdapter: TaskAdapter
    lateinit var ivSortUpcoming: ImageView

    lateinit var titleNoDateTasks: TextView
    lateinit var rvNoDate: RecyclerView
    lateinit var noDateTaskAdapter: TaskAdapter
    lateinit var ivSortNoDate: ImageView

    /**
     * Both view models are assigned in onCreate, which runs before onCreateView builds the adapter
     * callbacks that use allTasksViewModel.
     */
    lateinit var allTasksViewModel: AllTasksViewModel
    lateinit var addEditTaskViewModel: AddEditTaskViewModel
    /**
     * Created once per fragment instance and used only when a deleted task is restored.
     */
    val taskReminderScheduler = TaskReminderScheduler()

    /**
     * Logs a screen-view event with fixed screen name and class each time the fragment resumes,
     * not only when it is first created.
     */
    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "AllTasksScreen")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "AllTasksFragment")
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive
        // configuration changes but are not shared with the host activity.
        allTasksViewModel = ViewModelProvider(this)[AllTasksViewModel::class.java]
        addEditTaskViewModel = ViewModelProvider(this)[AddEditTaskViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_all_tasks, container, false)

        // The safe call skips the status bar update if the fragment is not attached to an
        // activity.
        activity?.let { StatusBarUtil.updateStatusBar(it, R.color.background) }


        titleOverdueTasks = view.findViewById(R.id.title_overdue_tasks)
        rvOverdue = view.findViewById(R.id.rv_overdue)
        ivSortOverdue = view.findViewById(R.id.iv_sort_overdue)

        titleTodayTasks = view.findViewById(R.id.title_today_tasks)
        rvToday = view.findViewById(R.id.rv_today)
        ivSortToday = view.findViewById(R.id.iv_sort_today)

        titleUpcomingTasks = view.findViewById(R.id.title_upcoming_tasks)
        rvUpcoming = view.findViewById(R.id.rv_upcoming)
        ivSortUpcoming = view.findViewById(R.id.iv_sort_upcoming)

        titleNoDateTasks = view.findViewById(R.id.title_no_date_tasks)
        rvNoDate = view.findViewById(R.id.rv_no_date)
        ivSortNoDate = view.findViewById(R.id.iv_sort_no_date)

        clAllTasks = view.findViewById(R.id.cl_all_tasks)
        fbAddTask = view.findViewById(R.id.fb_add_task)
        hintLayout = view.findViewById(R.id.hint_layout)

        // Overdue tasks RV setup
        overdueTaskAdapter = TaskAdapter(
            object : TapCheckListener {
                override fun onCheck(view: View, position: Int) {
                    // The position indexes the adapter's currentList, which is the list last
                    // submitted to it, so the task is read from the same data the row shows.
                    val updatedTask = overdueTaskAdapter.currentList[position]
                    // The overdue, upcoming and no-date sections pass true here, while the today
                    // section calls updateCheck with one argument and so uses that method's
                    // default for the second.
                    allTasksViewModel.updateCheck(updatedTask, true)
                }
                override fun onTap(view: View, position: Int) {
                    val selectedItem = overdueTaskAdapter.currentList[position]
                    // Tapping a row in any section opens the same dialog with the selected task,
                    // tagged so it can be found in childFragmentManager.
                    TaskDialogFragment
                        .newInstance(this@AllTasksFragment, selectedItem)
                        .show(childFragmentManager, "TaskDialogFragment")
                }})
        val llManagerOverdue = LinearLayoutManager(activity)
        llManagerOverdue.orientation = LinearLayoutManager.VERTICAL
        rvOverdue.layoutManager = llManagerOverdue
        rvOverdue.adapter = overdueTaskAdapter

        // Today tasks RV setup
        todayTaskAdapter = TaskAdapter(
            object : TapCheckListener {
                override fun onCheck(view: View, position: Int) {
                    val updatedTask = todayTaskAdapter.currentList[position]
                    allTasksViewModel.updateCheck(updatedTask)
                }
                override fun onTap(view: View, position: Int) {
                    val selectedItem = todayTaskAdapter.currentList[position]
                    TaskDialogFragment
                        .newInstance(this@AllTasksFragment, selectedItem)
                        .show(childFragmentManager, "TaskDialogFragment")
                }})
        val llManagerToday = LinearLayoutManager(activity)
        llManagerToday.orientation = LinearLayoutManager.VERTICAL
        rvToday.layoutManager = llManagerToday
        rvToday.adapter = todayTaskAdapter

        // Upcoming tasks RV setup
        upcomingTaskAdapter = TaskAdapter(
            object : TapCheckListener {
                override fun onCheck(view: View, position: Int) {
                    val updatedTask = upcomingTaskAdapter.currentList[position]
                    allTasksViewModel.updateCheck(updatedTask, true)
                }
                override fun onTap(view: View, position: Int) {
                    val selectedItem = upcomingTaskAdapter.currentList[position]
                    TaskDialogFragment
                        .newInstance(this@AllTasksFragment, selectedItem)
                        .show(childFragmentManager, "TaskDialogFragment")
                }})
        val llManagerUpcoming = LinearLayoutManager(activity)
        llManagerUpcoming.orientation = LinearLayoutManager.VERTICAL
        rvUpcoming.layoutManager = llManagerUpcoming
        rvUpcoming.adapter = upcomingTaskAdapter

        // No date tasks RV setup
        noDateTaskAdapter = TaskAdapter(
            object : TapCheckListener {
                override fun onCheck(view: View, position: Int) {
                    val updatedTask = noDateTaskAdapter.currentList[position]
                    allTasksViewModel.updateCheck(updatedTask, true)
                }
                override fun onTap(view: View, position: Int) {
                    val selectedItem = noDateTaskAdapter.currentList[position]
                    TaskDialogFragment
                        .newInstance(this@AllTasksFragment, selectedItem)
                        .show(childFragmentManager, "TaskDialogFragment")
                }})

        val llManagerNoDate = LinearLayoutManager(activity)
        llManagerNoDate.orientation = LinearLayoutManager.VERTICAL
        rvNoDate.layoutManager = llManagerNoDate
        rvNoDate.adapter = noDateTaskAdapter

        // viewLifecycleOwner's scope is cancelled when the view is destroyed, and
        // repeatOnLifecycle cancels collection when the view stops and restarts it when it starts
        // again, so stopped views receive no updates.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One coroutine per section, plus visibility, hint, undo-check and task-deleted.
                observeAllTasks(this@AllTasksFragment)
            }
        }

        // Click listeners setup
        titleOverdueTasks.setOnClickListener(this)
        titleTodayTasks.setOnClickListener(this)
        titleUpcomingTasks.setOnClickListener(this)
        titleNoDateTasks.setOnClickListener(this)
        ivSortOverdue.setOnClickListener(this)
        ivSortToday.setOnClickListener(this)
        ivSortUpcoming.setOnClickListener(this)
        ivSortNoDate.setOnClickListener(this)
        fbAddTask.setOnClickListener(this)

        return view
    }

    /**
     * One listener serves all nine clickable views and dispatches on the view id; ids not listed
     * are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_overdue_tasks -> allTasksViewModel.setOverdueVisibility()
            R.id.title_today_tasks -> allTasksViewModel.setTodayVisibility()
            R.id.title_upcoming_tasks -> allTasksViewModel.setUpcomingVisibility()
            R.id.title_no_date_tasks -> allTasksViewModel.setNoDateVisibility()
            // Each sort icon hands over its adapter's current list, so the reorder dialog works on
            // exactly the tasks shown in that section.
            R.id.iv_sort_overdue ->
                showCustomOrderDialog(overdueTaskAdapter.currentList)
            R.id.iv_sort_today ->
                showCustomOrderDialog(todayTaskAdapter.currentList)
            R.id.iv_sort_upcoming ->
                showCustomOrderDialog(upcomingTaskAdapter.currentList)
            R.id.iv_sort_no_date ->
                showCustomOrderDialog(noDateTaskAdapter.currentList)
            // newInstance with no task opens the dialog for a new task instead of an existing one.
            R.id.fb_add_task ->
                TaskDialogFragment.newInstance(this)
                    .show(childFragmentManager, "TaskDialogFragment")
        }
    }

    /**
     * Hides a section's title and sort icon together when its list is empty, so an empty section
     * leaves no header on screen; for example an empty overdue list sets both views to GONE.
     */
    fun setHeaderVisibility(
        items: List<TaskCardUiState>,
        textView: TextView,
        imageView: ImageView
    ) {
        if (items.isEmpty()) {
            textView.visibility = View.GONE
            imageView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
        }
    }

    /**
     * With isVisible true the list is shown and the title gets a down arrow. With false the list
     * is GONE and the title gets an up arrow.
     */
    fun collapseExpandList(
        isVisible: Boolean,
        recyclerView: RecyclerView,
        textView: TextView
    ) {
        if (isVisible) {
            recyclerView.visibility = View.VISIBLE
            // Only the end drawable is set; the zeros clear any start, top and bottom drawables on
            // the title.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.dropdown_arrow_down_gray_20dp,
                0
            )
        } else {
            recyclerView.visibility = View.GONE
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.dropdown_arrow_up_gray_20dp,
                0
            )
        }
    }

    /**
     * Shared by the four sort icons; the dialog gets this fragment and the section's tasks.
     */
    private fun showCustomOrderDialog(tasks: List<TaskDetails>) {
        CustomOrderDialogFragment(this, tasks)
            .show(childFragmentManager, "ReorderDialogFragment")
    }

    /**
     * The undo action calls updateCheck with one argument and the same TaskCardUiState that was
     * completed, so the undo uses the task state captured when the snackbar was built.
     */
    fun showUndoCompleteOption(updatedTask: TaskCardUiState) {
        // The context is read once here and captured by the styling code below.
        val context = requireContext()
        Snackbar
            .make(clAllTasks, getString(R.string.completed), Snackbar.LENGTH_LONG)
            .setAction(R.string.undo) {
                allTasksViewModel.updateCheck(updatedTask)
            }
            .also {
                // snackbar_text is the id of the Material snackbar's message view; its color is
                // set after make and before show so the styled snackbar is the one displayed.
                it.view.findViewById<TextView>(R.id.snackbar_text)
                    .setTextColor(ContextCompat.getColor(context, R.color.almostWhite))
                it.setActionTextColor(ContextCompat.getColor(context, R.color.almostWhite))
                it.setBackgroundTint(ContextCompat.getColor(context, R.color.charcoal))
            }.show()

    }

    /**
     * Undoing a delete re-inserts the task and, once it is stored, schedules its reminder again
     * under the restored row's id.
     */
    fun showUndoDeleteOption(task: Task) {
        // Captured when the snackbar is built because the undo action and the reminder callback
        // run later; requireContext throws if the fragment is already detached at this point.
        val context = requireContext()
        Snackbar
            .make(clAllTasks, getString(R.string.deleted), Snackbar.LENGTH_LONG)
            .setAction(R.string.undo) {
                // The callback receives the id of the re-inserted row, and the reminder's
                // TaskCardUiState is built from that id and the deleted task's fields. A null
                // description becomes an empty string, the seventh argument is null and the string
                // label is passed unchanged.
                allTasksViewModel.insertTask(task) { id ->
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
            .also {
                // Styled the same way as the completion snackbar: light message and action text on
                // a charcoal background.
                it.view.findViewById<TextView>(R.id.snackbar_text)
                    .setTextColor(ContextCompat.getColor(context, R.color.almostWhite))
                it.setActionTextColor(ContextCompat.getColor(context, R.color.almostWhite))
                it.setBackgroundTint(ContextCompat.getColor(context, R.color.charcoal))
            }.show()

    }
}
