/*
 * Shows and edits a "N days per period" habit frequency through a number field limited to three
 * characters and a spinner of HabitFrequencySupportedPeriod values. Both widgets are tied to the
 * activity-scoped AddEditHabitViewModel, so the edited values outlive this fragment's view. User
 * edits go out through updatePeriodNumDays and updatePeriodUnit. A flow collector pushes
 * fragmentDaysPerPeriodUiState back into the widgets and skips writes that already match what is
 * shown, so an edit does not loop back through the listeners.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.common.CustomSpinnerAdapter
import com.obdeVik.reach_it.utilities.CustomEditTextB
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import kotlinx.coroutines.launch

class FrequencyDaysPerPeriodFragment : Fragment() {

    /**
     * Assigned in onCreateView before any listener or collector can use it.
     */
    lateinit var addEditHabitViewModel: AddEditHabitViewModel

    // UI components
    lateinit var etDaysPerPeriodValue: CustomEditTextB
    lateinit var spinnerDaysPerPeriodUnit: Spinner

    // Reference to the spinner's adapter
    private lateinit var spinnerAdapter: CustomSpinnerAdapter<HabitFrequencySupportedPeriod>

    lateinit var periodUnitOptions: MutableList<HabitFrequencySupportedPeriod>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_frequency_days_per_period, container, false)
        // Get the ViewModel scoped to the host Activity
        addEditHabitViewModel =
            ViewModelProvider(requireActivity())[AddEditHabitViewModel::class.java]

        // The spinner reports positions, and they are used as indexes into this list, so its order
        // must match the adapter's items; entries gives the enum's declaration order.
        periodUnitOptions = HabitFrequencySupportedPeriod.entries.toMutableList()


        // Find the UI components by ID
        etDaysPerPeriodValue = view.findViewById(R.id.et_days_per_period_value)
        spinnerDaysPerPeriodUnit = view.findViewById(R.id.spinner_period_unit)

        // Use viewLifecycleOwner to repeat the flow collection on STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Update this Fragment's UI when the associated UiState model flow emits data
                addEditHabitViewModel.fragmentDaysPerPeriodUiState.collect {
                    // Rewrites the text only when the parsed value differs, because setText would
                    // fire the TextWatcher and call updatePeriodNumDays again. For example, typing
                    // "05" parses to 5, which matches a numDays of 5, so the field keeps "05". An
                    // empty field with a null numDays also matches, since both sides are null.
                    if (etDaysPerPeriodValue.text?.toString()?.toIntOrNull() != it.numDays) etDaysPerPeriodValue.setText(
                        it.numDays.toString()
                    )
                    // Skips setSelection when the spinner already shows this unit. A unit missing
                    // from periodUnitOptions gives index -1 and leaves the selection unchanged.
                    if (spinnerDaysPerPeriodUnit.selectedItem != it.periodUnit) {
                        val spinnerPos = periodUnitOptions.indexOf(it.periodUnit)
                        if (spinnerPos != -1) spinnerDaysPerPeriodUnit.setSelection(spinnerPos)
                    }
                }
            }
        }

        // Enter or the Done action drops focus from the field. Returning false leaves the event
        // unconsumed, so the default handling still runs.
        etDaysPerPeriodValue.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                etDaysPerPeriodValue.clearFocus()
            }
            false
        }
        etDaysPerPeriodValue.addTextChangedListener(object : TextWatcher {
            // Runs after every change. Empty or non-numeric text is sent as null, so the ViewModel
            // sees the cleared input instead of keeping the last number.
            override fun afterTextChanged(s: Editable) {
                // Update the period's value
                addEditHabitViewModel.updatePeriodNumDays(s.toString().toIntOrNull())
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        })
        // Restrict input to a max of 3 chars
        etDaysPerPeriodValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))

        // Add & configure the adapter to feed the period options into the spinner
        val adapter: CustomSpinnerAdapter<HabitFrequencySupportedPeriod> =
            CustomSpinnerAdapter<HabitFrequencySupportedPeriod>(
                requireActivity(),
                periodUnitOptions
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spinnerDaysPerPeriodUnit.adapter = adapter
        // Kept as a field so the selection listener can tell the adapter which row is selected.
        spinnerAdapter = adapter
        spinnerDaysPerPeriodUnit.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Also fires when the collector calls setSelection with a new position. Each call
                // sends the unit to the ViewModel and marks the row in the adapter.
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Update period unit
                    addEditHabitViewModel.updatePeriodUnit(periodUnitOptions[position])
                    spinnerAdapter.setSelectedPosition(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // Do nothing when nothing selected
                }
            }

        return view
    }
}
