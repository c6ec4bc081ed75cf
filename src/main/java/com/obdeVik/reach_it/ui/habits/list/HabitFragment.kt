package com.obdeVik.reach_it.ui.habits.list

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.common.CustomOrderDialogFragment
import com.obdeVik.reach_it.ui.habits.common.HabitSetStatusDialog
import com.obdeVik.reach_it.ui.habits.details.HabitDetailsActivity
import com.obdeVik.reach_it.ui.interfaces.HabitViewClickListener
import com.obdeVik.reach_it.ui.todos.HabitCardUiState
import com.obdeVik.reach_it.ui.todos.TodoViewModel
import com.obdeVik.reach_it.utilities.StringUtil
import com.obdeVik.reach_it.utilities.WidgetUtil

import kotlinx.coroutines.launch

class HabitFragment : Fragment() {
    /**
     * SystemClock.elapsedRealtime() of the last accepted open; openStatusDialog and
     * openHabitDetails share it, so opening either one blocks both for 1000 ms.
     */
    private var mLastClickTime: Long = 0
    private lateinit var todoViewModel: TodoViewModel
    private lateinit var habitAdapter: HabitAdapter

    private lateinit var tvHabitGroup: TextView
    private lateinit var ivSortHabit: ImageView
    private lateinit var rvHabits: RecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the parent fragment, so this fragment and others using the same owner see one
        // view model; requireParentFragment() throws if this fragment is not nested.
        todoViewModel = ViewModelProvider(requireParentFragment()).get(TodoViewModel::class.java)

        // Registered in onCreate with this fragment as lifecycle owner, so results from dialogs
        // shown on childFragmentManager are delivered here; the key must match the one the dialog
        // sets.
        childFragmentManager.setFragmentResultListener(
            "UPDATE_DATE_STATUS",
            this
        ) { requestKey, bundle ->
            // Get the result from the dialog
            val id = bundle.getInt("habitID")
            // getInt returns 0 for a missing key, so a bundle without these entries writes status
            // 0 for id 0.
            val status = bundle.getInt("updatedStatus")
            todoViewModel.upsertDateStatus(id, status)

            WidgetUtil.updateAppWidget(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_habit, container, false)

        tvHabitGroup = view.findViewById(R.id.tv_habit_group)
        ivSortHabit = view.findViewById(R.id.iv_sort_habit)
        rvHabits = view.findViewById(R.id.rv_habits)

        // Each callback looks up the card by its position in currentList, the list last submitted
        // to the adapter.
        habitAdapter = HabitAdapter(object : HabitViewClickListener {
            override fun onCheck(view: View, position: Int) {
                val habitCardUiStates = habitAdapter.currentList
                val card = habitCardUiStates[position]
                // A locked card ignores check taps completely, including the widget refresh below.
                if (card.isLocked)
                    return

                // For type 0, status 1 becomes 0 and any other value (0 or negative) becomes 1.
                if (card.type == 0) {    // yesNo type habit
                    val status = if (card.status == 1) 0 else 1
                    todoViewModel.upsertDateStatus(card.id, status)
                } else if (card.type == 1) {     // number type habit
                    // The dialog starts at the current count, with negatives shown as 0; for
                    // example -1 shows 0 and 3 shows 3.
                    val status = if (card.status >= 0) card.status else 0
                    showSetStatusDialog(status, card)
                }

                // For number habits this runs as soon as the dialog opens, before any value is
                // chosen; the dialog's Set button refreshes again after saving.
                WidgetUtil.updateAppWidget(requireContext())
            }

            override fun onClick(view: View, position: Int) {
                val habitCardUiStates = habitAdapter.currentList
                val card: HabitCardUiState = habitCardUiStates[position]
                openHabitDetails(card.id)
            }

            // Returning true marks the long press as consumed.
            override fun onLongTap(view: View, position: Int): Boolean {
                openStatusDialog(position)

                return true
            }

            override fun increment(view: View, position: Int) {
                val habitCardUiStates = habitAdapter.currentList
                val card = habitCardUiStates[position]
                // Adds one to a positive count, and starts from 1 otherwise; for example 4 becomes
                // 5 and 0 or -1 becomes 1.
                val status = if (card.status > 0) 1 + card.status else 1
                todoViewModel.upsertDateStatus(card.id, status)

                WidgetUtil.updateAppWidget(requireContext())
            }

            override fun decrement(view: View, position: Int) {
                val habitCardUiStates = habitAdapter.currentList
                val card = habitCardUiStates[position]
                // Never goes below 0; for example 3 becomes 2, and 0 or a negative value becomes
                // 0.
                val status = if (card.status > 0) card.status - 1 else 0
                todoViewModel.upsertDateStatus(card.id, status)

                WidgetUtil.updateAppWidget(requireContext())
            }

        })

        // Tied to the view's lifecycle, so collection stops while the fragment is stopped,
        // restarts on start, and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                todoViewModel.habitListUiState.collect { uiState ->
                    habitAdapter.submitList(uiState.habitCardUiStates)

                    // Hide the Habits label and ImageView when there are no habits to display
                    if (uiState.habitCardUiStates.isEmpty()) {
                        // Both the header and the sort button disappear when the list is empty,
                        // whatever the expanded flag says.
                        tvHabitGroup.visibility = View.GONE
                        ivSortHabit.visibility = View.GONE
                    } else {
                        tvHabitGroup.visibility = View.VISIBLE
                        ivSortHabit.visibility = View.VISIBLE
                    }

                    // Change the arrow to up or down based on whether the habits are expanded or
                    // collapsed
                    if (uiState.visibilityUiState.isVisible) {
                        // The down arrow marks the expanded state, and the list is shown.
                        tvHabitGroup.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.dropdown_arrow_down_gray_20dp,
                            0
                        )

                        rvHabits.visibility = View.VISIBLE
                    } else {
                        // The up arrow marks the collapsed state, and the list is hidden.
                        tvHabitGroup.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.dropdown_arrow_up_gray_20dp,
                            0
                        )

                        rvHabits.visibility = View.GONE
                    }
                }
            }
        }

        tvHabitGroup.setOnClickListener {
            // Only flips the flag in the view model; the visible change arrives through the
            // collected state above.
            todoViewModel.toggleHabitListVisibility()
        }

        ivSortHabit.setOnClickListener {
            val currentHabitCards = habitAdapter.currentList

            // The reorder dialog gets this fragment and the cards exactly as the adapter shows
            // them now.
            val reorderHabitsDialogFragment = CustomOrderDialogFragment(
                this,
                currentHabitCards
            )
            reorderHabitsDialogFragment.show(childFragmentManager, "ReorderDialogFragment")
        }

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvHabits.layoutManager = layoutManager
        rvHabits.adapter = habitAdapter

        return view
    }

    private fun openStatusDialog(position: Int) {
        // Prevent multiple clicks from opening several dialogs
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        val habitSetStatusDialog = HabitSetStatusDialog()

        val habitCardUi = habitAdapter.currentList[position]

        val args = Bundle()
        args.putString("habitName", habitCardUi.name)
        args.putInt("habitID", habitCardUi.id)
        // Yes/no habits always have target 1, number habits pass their own target, and any other
        // type gets no "habitTarget" entry.
        if (habitCardUi.type == 0) {
            args.putInt("habitTarget", 1)
        } else if (habitCardUi.type == 1) {
            args.putInt("habitTarget", habitCardUi.target)
        }

        // Passes the date currently selected in the view model, so the dialog works on the same
        // day the list shows.
        val currentDate = todoViewModel.dateFlow.value
        args.putLong("currentDate", currentDate)
        args.putInt("currentStatus", habitCardUi.status)

        habitSetStatusDialog.arguments = args

        habitSetStatusDialog.show(childFragmentManager, "HabitSetStatus")
    }

    private fun openHabitDetails(habitId: Int) {
        // Prevent multiple clicks from opening several screens
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        val habitDetailsIntent = Intent(activity, HabitDetailsActivity::class.java)
        val habitIdBundle = Bundle()
        habitIdBundle.putInt("habitId", habitId)
        habitDetailsIntent.putExtras(habitIdBundle)
        startActivity(habitDetailsIntent)
    }

    /**
     * Builds the numeric dialog inline; the +/- buttons only edit the text field, and only Set
     * writes to the view model, so Cancel or dismissing leaves the status unchanged.
     */
    private fun showSetStatusDialog(currentStatus: Int, habitCard: HabitCardUiState) {
        val dialogBuilder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlayAppMaterialAlertDialog
        )
        val dialogView = LayoutInflater.from(context).inflate(R.layout.target_number_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val dialog = dialogBuilder.create()
        dialog.show()

        val cancelButton = dialogView.findViewById<TextView>(R.id.cancel_value)
        val setButton = dialogView.findViewById<TextView>(R.id.set_value)
        val targetValueTextView = dialogView.findViewById<TextView>(R.id.target_value)
        val habitValueEditText = dialogView.findViewById<EditText>(R.id.current_value)
        val incrementButton = dialogView.findViewById<ImageButton>(R.id.increment_value)
        val decrementButton = dialogView.findViewById<ImageButton>(R.id.decrement_value)

        // Shows the habit's target together with its unit, passed through
        // StringUtil.truncateStringWithEllipsis with a limit of 20.
        targetValueTextView.text =
            getString(
                R.string.habit_target_display_text,
                habitCard.target,
                StringUtil.truncateStringWithEllipsis(habitCard.targetUnit, 20)
            )

        habitValueEditText.setText(currentStatus.toString())

        incrementButton.setOnClickListener {
            // An empty field becomes 1 on "+", while a filled one is parsed and raised by one.
            if (TextUtils.isEmpty(habitValueEditText.text))
                habitValueEditText.setText("1")
            else {
                val status = habitValueEditText.text.toString().toInt() + 1
                habitValueEditText.setText(status.toString())
            }

        }

        decrementButton.setOnClickListener {
            // An empty field becomes 0 on "-".
            if (TextUtils.isEmpty(habitValueEditText.text))
                habitValueEditText.setText("0")
            else {
                var status: Int = habitValueEditText.text.toString().toInt()
                // 0 stays 0, and any other value drops by one; for example 5 becomes 4.
                when (status) {
                    0 -> {
                        status = 0
                    }

                    else -> status = status - 1
                }

                habitValueEditText.setText(status.toString())
            }
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        setButton.setOnClickListener {
            // An empty field saves 0; otherwise the typed integer is saved.
            val status = if (!TextUtils.isEmpty(habitValueEditText.text))
                habitValueEditText.text.toString().toInt()
            else 0

            todoViewModel.upsertDateStatus(habitCard.id, status)
            WidgetUtil.updateAppWidget(requireContext())
            // Dismissed only after the write and the widget refresh have been issued.
            dialog.dismiss()
        }
    }
}
