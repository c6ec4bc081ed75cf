/*
 * Edits a habit's interval value in one number field that is kept in step with the activity's
 * AddEditHabitViewModel both ways. Typed text is parsed and sent with updateIntervalValue, and
 * each interval state collected while the view is started is written back into the field when it
 * differs from what is shown.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.utilities.CustomEditTextB
import com.obdeVik.reach_it.utilities.constants.HabitConstants
import kotlinx.coroutines.launch

class FrequencyIntervalFragment : Fragment() {

    /**
     * Scoped to the host activity, so it outlives this fragment and is shared with anything else
     * that asks the activity's ViewModelProvider.
     */
    lateinit var addEditHabitViewModel: AddEditHabitViewModel

    // UI components
    lateinit var etIntervalValue: CustomEditTextB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_frequency_interval, container, false)
        // Get the ViewModel scoped to the host Activity
        addEditHabitViewModel =
            ViewModelProvider(requireActivity())[AddEditHabitViewModel::class.java]

        etIntervalValue = view.findViewById(R.id.et_interval_value)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on the next
            // start, so the field is written only while it is on screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // For example, typed "02" parses to 2; with a state of 2 the text is left as
                // typed.
                addEditHabitViewModel.fragmentIntervalUiState.collect {
                    // Rewrite the field only when its parsed value differs, as setText fires
                    // afterTextChanged and moves the cursor. An empty field stays empty.
                    if (etIntervalValue.text?.toString()?.toIntOrNull() != it.intervalValue) etIntervalValue.setText(
                        it.intervalValue?.toString() ?: ""
                    )
                }
            }
        }

        // Enter or Done only drops the focus; returning false lets the keyboard's default action
        // run as well.
        etIntervalValue.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                etIntervalValue.clearFocus()
            }
            false
        }
        etIntervalValue.addTextChangedListener(object : TextWatcher {
            // Empty or non-numeric text is sent as null.
            override fun afterTextChanged(s: Editable) {
                addEditHabitViewModel.updateIntervalValue(s.toString().toIntOrNull())
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        })
        // TextView applies its filters in setText too, so a value written back from the state is
        // cut to the same length as typed text.
        etIntervalValue.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(HabitConstants.MAX_INTERVAL_VALUE_INPUT_LENGTH))

        return view
    }
}
