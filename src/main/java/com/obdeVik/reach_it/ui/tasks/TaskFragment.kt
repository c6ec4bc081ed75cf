package com.obdeVik.reach_it.ui.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.notifications.TaskReminder
import com.obdeVik.reach_it.ui.common.CustomOrderDialogFragment
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener
import com.obdeVik.reach_it.ui.todos.TodoViewModel
import kotlinx.coroutines.launch

class TaskFragment : Fragment() {

    private lateinit var tvTaskGroup: TextView
    private lateinit var ivSortTask: ImageView
    private lateinit var rvTasks: RecyclerView
    private lateinit var currentTaskAdapter: TaskAdapter
    private lateinit var todoViewModel: TodoViewModel

    private val taskReminderScheduler = TaskReminderScheduler()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TodoViewModel is scoped to the parent fragment
        todoViewModel = ViewModelProvider(requireParentFragment()).get(TodoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_task, container, false)
        tvTaskGroup = view.findViewById(R.id.tv_task_group)
        ivSortTask = view.findViewById(R.id.iv_sort_task)
        rvTasks = view.findViewById(R.id.rv_tasks)

        // Both callbacks look up the card by position in the adapter's currentList, so a position
        // is only valid against the list most recently submitted.
        currentTaskAdapter = TaskAdapter(object: TapCheckListener{
            override fun onTap(view: View, position: Int) {
                // position indexes the adapter's current list.
                val taskCardUiState = currentTaskAdapter.currentList[position]
                // Shown by the owner's manager, so a recreated dialog finds the owner as its parent.
                TaskDialogFragment.newInstance(
                    requireParentFragment(),
                    taskCardUiState
                ).show(parentFragmentManager, "TaskDialogFragment")
            }

            // Only asks the view model to flip the check; the reminder side effects arrive later
            // through taskCheckEvent.
            override fun onCheck(view: View, position: Int) {
                val taskCardUiState = currentTaskAdapter.currentList[position]
                todoViewModel.updateCheck(taskCardUiState)
            }
        })

        // The view's lifecycle scope ends collection when the view is destroyed, and
        // repeatOnLifecycle cancels both child collectors on stop and restarts them on the next
        // start.
        viewLifecycleOwner.lifecycleScope.launch{
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    todoViewModel.taskListUiState
                        .collect { taskListUiState ->
                            val isTaskListEmpty = taskListUiState.taskCardUiStates.isEmpty()
                            currentTaskAdapter.submitList(taskListUiState.taskCardUiStates)
                            // With zero tasks the header and sort icon both become GONE; the
                            // list's own visibility is decided separately below.
                            if (isTaskListEmpty) {
                                tvTaskGroup.visibility = View.GONE
                                ivSortTask.visibility = View.GONE
                            }
                            else {
                                tvTaskGroup.visibility = View.VISIBLE
                                ivSortTask.visibility = View.VISIBLE
                            }
                            // Expanded shows the list with a down arrow, and collapsed hides it
                            // with an up arrow.
                            if (taskListUiState.visibilityUiState.isVisible) {
                                rvTasks.visibility = View.VISIBLE
                                tvTaskGroup.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.dropdown_arrow_down_gray_20dp, 0)
                            } else {
                                rvTasks.visibility = View.GONE
                                tvTaskGroup.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.drawable.dropdown_arrow_up_gray_20dp, 0)
                            }
                        }
                }

                launch {
                    todoViewModel.taskCheckEvent.collect {
                        // Every check event goes to the scheduler; a checked task then also has
                        // its alarm cancelled by id, so an unchecked task only goes through the
                        // scheduler.
                        taskReminderScheduler.scheduleReminder(
                            requireContext(),
                            it,
                            TAG
                        )

                        if (it.check)
                            TaskReminder.cancelAlarm(requireContext(), it.id)
                    }
                }
            }
        }

        tvTaskGroup.setOnClickListener {
            // The toggle changes state in the view model, and the collector above then updates the
            // list and arrow.
            todoViewModel.toggleTaskListVisibility()
        }

        ivSortTask.setOnClickListener {
            // The reorder dialog receives this fragment and the list as currently displayed, and
            // it is hosted by the child manager.
            CustomOrderDialogFragment(
                this,
                currentTaskAdapter.currentList
            ).show(childFragmentManager, "ReorderDialogFragment")
        }

        rvTasks.layoutManager =
            LinearLayoutManager(activity).apply {
                orientation = RecyclerView.VERTICAL
            }
        rvTasks.adapter = currentTaskAdapter

        return view
    }


    companion object {
        /**
         * Passed to scheduleReminder with each check event.
         */
        const val TAG = "TaskFragment"
    }
}
