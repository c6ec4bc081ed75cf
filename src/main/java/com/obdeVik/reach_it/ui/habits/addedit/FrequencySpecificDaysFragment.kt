/*
 * Shows the days 1 to 31 as a grid for picking specific days of the month. Taps go to the
 * AddEditHabitViewModel, which is shared with the hosting activity. While the view is started, the
 * fragment collects that view model's day-state map, hands it to the adapter and redraws the grid.
 * The grid only changes through this collected state, never directly from the click.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obdeVik.reach_it.R
import kotlinx.coroutines.launch

class FrequencySpecificDaysFragment : Fragment() {

    lateinit var addEditHabitViewModel: AddEditHabitViewModel
    private lateinit var gvDate: GridView
    lateinit var specificDaysAdapter: SpecificDaysAdapter

    /**
     * Fixed at 31 so every possible day of a month is offered, whatever the month's length.
     */
    private val totalDaysInMonth = 31

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_frequency_specific_days, container, false)

        addEditHabitViewModel = ViewModelProvider(requireActivity())[AddEditHabitViewModel::class.java]

        gvDate = view.findViewById(R.id.gv_date)

        // Maps grid index to day number, so index 0 gives day 1 and index 30 gives day 31.
        val userSelectableDays = Array(totalDaysInMonth) { dayIndex -> dayIndex + 1 }

        // Create new SpecificDaysAdapter instance and set as the adapter for the GridView
        specificDaysAdapter = SpecificDaysAdapter(requireActivity(), userSelectableDays)
        gvDate.adapter = specificDaysAdapter

        // Create event listener for day checkbox states
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return, so the
            // adapter is not updated while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                addEditHabitViewModel.fragmentSpecificDaysUiState.collect { currentSpecificDaysUiState ->
                    // Update dates state within SpecificDaysAdapter
                    specificDaysAdapter.dateState = currentSpecificDaysUiState.dateState
                    specificDaysAdapter.notifyDataSetChanged()
                }
            }
        }

        gvDate.setOnItemClickListener { _, _, position, _ ->
            val dayClicked = specificDaysAdapter.getItem(position)
            // Only the view model is told here; the checkbox changes when the new state arrives in
            // the collector above.
            addEditHabitViewModel.updateSpecificDateState(dayClicked)
        }

        return view
    }
}
