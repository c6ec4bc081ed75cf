/*
 * Shows seven day-of-week cards for choosing which days a habit repeats on, while the selection
 * itself lives in the activity-scoped AddEditHabitViewModel. A tap on a card passes the matching
 * HabitDayOfWeek to updateDaysState. The view model's fragmentDailyUiState flow is collected while
 * the view is started, and each emitted state repaints every card's checked state and label
 * colour. onClick never sets isChecked itself, so the cards change only when a new state is
 * emitted.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.card.MaterialCardView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.utilities.HabitDayOfWeek
import kotlinx.coroutines.launch

class FrequencyDailyFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addEditHabitViewModel: AddEditHabitViewModel

    private lateinit var cvMonday: MaterialCardView
    private lateinit var cvTuesday: MaterialCardView
    private lateinit var cvWednesday: MaterialCardView
    private lateinit var cvThursday: MaterialCardView
    private lateinit var cvFriday: MaterialCardView
    private lateinit var cvSaturday: MaterialCardView
    private lateinit var cvSunday: MaterialCardView

    private lateinit var cvDayList: List<MaterialCardView>

    private lateinit var tvMonday: TextView
    private lateinit var tvTuesday: TextView
    private lateinit var tvWednesday: TextView
    private lateinit var tvThursday: TextView
    private lateinit var tvFriday: TextView
    private lateinit var tvSaturday: TextView
    private lateinit var tvSunday: TextView

    private lateinit var tvDayList: List<TextView>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_frequency_daily, container, false)

        // Requesting the view model from the activity rather than the fragment means the selection
        // outlives this fragment's view and is shared with anything else in the activity that asks
        // for the same class.
        addEditHabitViewModel = ViewModelProvider(requireActivity())[AddEditHabitViewModel::class.java]

        cvMonday = view.findViewById(R.id.cv_monday)
        cvTuesday = view.findViewById(R.id.cv_tuesday)
        cvWednesday = view.findViewById(R.id.cv_wednesday)
        cvThursday = view.findViewById(R.id.cv_thursday)
        cvFriday = view.findViewById(R.id.cv_friday)
        cvSaturday = view.findViewById(R.id.cv_saturday)
        cvSunday = view.findViewById(R.id.cv_sunday)

        tvMonday = view.findViewById(R.id.tv_monday)
        tvTuesday = view.findViewById(R.id.tv_tuesday)
        tvWednesday = view.findViewById(R.id.tv_wednesday)
        tvThursday = view.findViewById(R.id.tv_thursday)
        tvFriday = view.findViewById(R.id.tv_friday)
        tvSaturday = view.findViewById(R.id.tv_saturday)
        tvSunday = view.findViewById(R.id.tv_sunday)

        // The collector is tied to the view lifecycle and restarts each time the view reaches
        // STARTED, so a recreated view receives the current state and a destroyed view gets no
        // updates.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                addEditHabitViewModel.fragmentDailyUiState
                    .collect {
                        updateDayCardsUi(it)
                    }
            }
        }

        // Both lists run Monday to Sunday, and updateDayCardsUi rebuilds lists in that same order.
        cvDayList = listOf(cvMonday, cvTuesday, cvWednesday, cvThursday, cvFriday, cvSaturday, cvSunday)
        tvDayList = listOf(tvMonday, tvTuesday, tvWednesday, tvThursday, tvFriday, tvSaturday, tvSunday)

        for (cv in cvDayList) {
            cv.setOnClickListener(this)
        }

        return view
    }

    /**
     * The view id decides the day, and any id other than the seven cards is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cv_monday -> {
                addEditHabitViewModel.updateDaysState(HabitDayOfWeek.MONDAY)
            }
            R.id.cv_tuesday -> {
                addEditHabitViewModel.updateDaysState(HabitDayOfWeek.TUESDAY)
            }
            R.id.cv_wednesday -> {
                addEditHabitViewModel.updateDaysState(HabitDayOfWeek.WEDNESDAY)
            }
            R.id.cv_thursday -> {
                addEditHabitViewModel.updateDaysState(HabitDayOfWeek.THURSDAY)
            }
            R.id.cv_friday -> {
                addEditHabitViewModel.updateDaysState(HabitDayOfWeek.FRIDAY)
            }
            R.id.cv_saturday -> {
                addEditHabitViewModel.updateDaysState(HabitDayOfWeek.SATURDAY)
            }
            R.id.cv_sunday -> {
                addEditHabitViewModel.updateDaysState(HabitDayOfWeek.SUNDAY)
            }
        }
    }

    /**
     * Repaints from scratch on each emission, so each card's look depends only on the latest state
     * and not on earlier taps.
     */
    fun updateDayCardsUi(uiState: FrequencyDailyUiState) {
        // List position matches the day index used by HabitDayOfWeek.fromInt
        for ((index, cv) in listOf(cvMonday, cvTuesday, cvWednesday, cvThursday, cvFriday, cvSaturday, cvSunday).withIndex()) {
            // Position i is mapped through HabitDayOfWeek.fromInt(i), and a day absent from
            // daysState counts as unselected.
            cv.isChecked = uiState.daysState.getOrDefault(HabitDayOfWeek.fromInt(index), false)
        }
        for ((index, tv) in listOf(tvMonday, tvTuesday, tvWednesday, tvThursday, tvFriday, tvSaturday, tvSunday).withIndex()) {
            // If daysState holds only MONDAY to true, index 0 gets whiteText and indices 1 to 6
            // get regularText.
            tv.setTextColor(
                if (uiState.daysState.getOrDefault(HabitDayOfWeek.fromInt(index), false)) ContextCompat.getColor(requireActivity(), R.color.whiteText)
                else ContextCompat.getColor(requireActivity(), R.color.regularText)
            )
        }
    }
}
