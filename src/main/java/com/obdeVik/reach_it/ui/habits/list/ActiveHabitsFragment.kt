/*
 * Shows a vertical list of habits as cards and opens a details screen for the tapped one. It gets
 * a HabitViewModel and feeds its allHabits LiveData into an AllHabitsAdapter. The adapter's
 * listener looks up the tapped habit by position, and toDetailedHabit drops rapid repeat taps
 * before starting HabitDetailsActivity with the habit's fields as extras.
 */
package com.obdeVik.reach_it.ui.habits.list

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.ui.habits.details.HabitDetailsActivity
import com.obdeVik.reach_it.ui.interfaces.HabitViewClickListener

class ActiveHabitsFragment : Fragment() {
    private lateinit var activeHabitAdapter: AllHabitsAdapter
    /**
     * Elapsed-realtime millis of the last tap that was let through. It starts at 0 and changes
     * only when a tap actually opens the details screen.
     */
    private var mLastClickTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_completed, container, false)

        // Set up the view model
        val habitViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
                .get(
                    HabitViewModel::class.java
                )

        val listener: HabitViewClickListener = object : HabitViewClickListener {
            override fun onClick(view: View, position: Int) {
                // The observer below replaces the adapter's list, so the position is read against
                // whatever list the adapter holds when the tap happens.
                val curActiveHabit = activeHabitAdapter.habits[position]
                toDetailedHabit(curActiveHabit)
            }

            override fun onLongTap(view: View, position: Int): Boolean {
                // Returning true marks the long tap as consumed, so nothing else handles it.
                return true
            }

            override fun onCheck(view: View, position: Int) {
                // NOT IMPLEMENTED IN THIS FRAGMENT
            }

            override fun increment(view: View, position: Int) {
                // NOT IMPLEMENTED IN THIS FRAGMENT
            }

            override fun decrement(view: View, position: Int) {
                // NOT IMPLEMENTED IN THIS FRAGMENT
            }
        }

        activeHabitAdapter = AllHabitsAdapter(requireContext(), listener)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        habitViewModel.allHabits.observe(viewLifecycleOwner) { habits ->
            activeHabitAdapter.habits = habits
        }

        val rv = view.findViewById<RecyclerView>(R.id.rv1)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = linearLayoutManager
        rv.adapter = activeHabitAdapter
        return view
    }

    private fun toDetailedHabit(curActiveHabit: Habit) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // Example: a tap at 5000 ms passes and stores 5000. A tap at 5600 gives 600 < 1000, so it
        // is dropped and the stored time stays 5000. A tap at 6100 gives 1100, so it passes.
        mLastClickTime = SystemClock.elapsedRealtime()

        // Transition to details activity
        val detailsIntent = Intent(activity, HabitDetailsActivity::class.java)
        // Each field travels under its own key, so the receiving screen must read the same names
        // and types (int, long, boolean array).
        val bundle = Bundle().apply {
            putInt("habitId", curActiveHabit.id)
            putInt("habitType", curActiveHabit.type)
            putInt("habitTarget", curActiveHabit.target)
            putLong("startDate", curActiveHabit.startDate)
            putBooleanArray("activeDays", curActiveHabit.activeDays)
        }
        detailsIntent.putExtras(bundle)
        startActivity(detailsIntent)
    }
}
