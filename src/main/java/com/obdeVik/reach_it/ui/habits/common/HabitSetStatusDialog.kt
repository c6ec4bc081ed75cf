/*
 * Shows a bottom sheet with one habit's name and date, highlights that day's current status among
 * four rows (pending, success, fail, skip), and lets the user pick a new status, which it sends
 * back through the parent fragment manager under the key "UPDATE_DATE_STATUS". onCreateView binds
 * the views and loads the font, then initLayout reads the arguments, fills the header and decides
 * whether the date is in the future. onCreateView then attaches click listeners only for today or
 * past dates. habitID, habitTarget and longCurrentDate are read once in initLayout and echoed back
 * unchanged by onClick. Each highlight method restyles all four rows, so the last one called
 * decides the visible selection.
 */
package com.obdeVik.reach_it.ui.habits.common

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.utilities.CustomDateFormat

import java.time.LocalDate

/**
 * Expects arguments under the keys currentDate (Long), habitName, habitID, habitTarget and
 * currentStatus (Int); requireArguments throws if no bundle was set.
 */
class HabitSetStatusDialog: BottomSheetDialogFragment(), View.OnClickListener {

    //layout views
    private lateinit var layoutStatusPending: RelativeLayout
    private lateinit var layoutStatusSuccess: RelativeLayout
    private lateinit var layoutStatusFail: RelativeLayout
    private lateinit var layoutStatusSkip: RelativeLayout

    private lateinit var tvCurrentDate: TextView
    private lateinit var tvHabitName: TextView

    private lateinit var tvStatusPending: TextView
    private lateinit var ivStatusPending: ImageView

    private lateinit var ivStatusSuccess: ImageView
    private lateinit var tvStatusSuccess: TextView

    private lateinit var ivStatusSkip: ImageView
    private lateinit var tvStatusSkip: TextView

    private lateinit var ivStatusFail: ImageView
    private lateinit var tvStatusFail: TextView

    /**
     * Loaded before initLayout runs, because every highlight method passes it to setTypeface;
     * using it earlier would throw an uninitialized lateinit error.
     */
    private lateinit var nunitoTypeface: Typeface

    /**
     * Written only by initLayout and only ever set to true, then read in onCreateView right after
     * initLayout returns to decide whether the rows are clickable.
     */
    private var isFutureDate = false

    /**
     * Kept in its raw Long form so onClick can return the exact value it received, with no round
     * trip through LocalDate.
     */
    private var longCurrentDate = 0L
    private var habitID = 0
    private var habitTarget = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val layout = inflater.inflate(R.layout.dialog_habit_set_status, container, false)

        layoutStatusPending = layout.findViewById(R.id.layout_status_pending)
        layoutStatusSuccess = layout.findViewById(R.id.layout_status_success)
        layoutStatusFail = layout.findViewById(R.id.layout_status_fail)
        layoutStatusSkip = layout.findViewById(R.id.layout_status_skip)

        tvCurrentDate = layout.findViewById(R.id.tv_current_date)
        tvHabitName = layout.findViewById(R.id.tv_habit_name)

        tvStatusPending = layout.findViewById(R.id.tv_status_pending)
        ivStatusPending = layout.findViewById(R.id.iv_status_pending)

        ivStatusSuccess = layout.findViewById(R.id.iv_status_success)
        tvStatusSuccess = layout.findViewById(R.id.tv_status_success)

        ivStatusSkip = layout.findViewById(R.id.iv_status_skip)
        tvStatusSkip = layout.findViewById(R.id.tv_status_skip)

        ivStatusFail = layout.findViewById(R.id.iv_status_fail)
        tvStatusFail = layout.findViewById(R.id.tv_status_fail)

        // The !! turns a null font into an exception here, instead of a failure later inside a
        // highlight call.
        nunitoTypeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_regular)!!

        // Must run after every findViewById and the font load above, because it writes the text
        // views and calls the highlight methods. It must also run before the check below, since it
        // is what sets isFutureDate.
        initLayout()

        // Future dates get no listeners, so their rows ignore taps and onClick can never send a
        // result for them.
        if (!isFutureDate) {
            layoutStatusPending.setOnClickListener(this)
            layoutStatusSuccess.setOnClickListener(this)
            layoutStatusFail.setOnClickListener(this)
            layoutStatusSkip.setOnClickListener(this)
        }

        return layout
    }

    private fun initLayout() {
        val bundle = this.requireArguments()
        // Bundle getters return 0 for a missing key, so absent arguments silently become date 0,
        // id 0 and target 0 rather than failing.
        longCurrentDate = bundle.getLong("currentDate")
        val habitName = bundle.getString("habitName")
        habitID = bundle.getInt("habitID")
        habitTarget = bundle.getInt("habitTarget")
        val currentStatus = bundle.getInt("currentStatus")

        val currentDate = CustomDateFormat.longToLocalDate(longCurrentDate)
        val currentDateString: String = CustomDateFormat.localDateToFormattedString(requireContext(), currentDate)

        tvHabitName.text = habitName
        tvCurrentDate.text = currentDateString

        // Today itself is not after today, so only strictly later dates are locked; the comparison
        // uses the device's current date.
        if (currentDate.isAfter(LocalDate.now())) {
            isFutureDate = true
        }

        // status codes: -1 fail, -2 skip, a value reaching the target is success
        if (isFutureDate) {
            lockStatusSetter()
        } else {
            // The branches are checked in order and the success test comes first. For example,
            // with target 3, a status of 3 or 5 highlights success, 1 or 0 highlights pending, and
            // -1 highlights fail. With target 0, a status of 0 counts as success, but -1 still
            // reaches the fail branch because -1 >= 0 is false.
            when {
                currentStatus >= habitTarget -> {
                    highlightSuccess()
                }
                currentStatus == -1 -> {
                    highlightFail()
                }
                currentStatus == -2 -> {
                    highlightSkip()
                }
                else -> {
                    highlightPending()
                }
            }
        }
    }

    /**
     * Views are matched by reference to the four bound rows, and any other view does nothing. Each
     * branch first updates the highlight locally, then sends the chosen status: 0 for pending,
     * exactly habitTarget for success (even if the stored value was higher), -1 for fail and -2
     * for skip. Every result carries habitID and currentDate so the receiver knows which habit and
     * day to change. Nothing here dismisses the dialog, so the user can tap several rows in a row.
     */
    override fun onClick(v: View) {
        if (v == layoutStatusPending) {
            highlightPending()

            val newBundle = Bundle()
            newBundle.putInt("updatedStatus", 0)
            newBundle.putInt("habitID", habitID)
            newBundle.putLong("currentDate", longCurrentDate)
            // The fragment manager delivers this to a listener registered for the same key; a
            // newer result under that key replaces one not yet delivered.
            parentFragmentManager.setFragmentResult("UPDATE_DATE_STATUS", newBundle)
        } else if (v == layoutStatusSuccess) {
            highlightSuccess()

            val newBundle = Bundle()
            newBundle.putInt("updatedStatus", habitTarget)
            newBundle.putInt("habitID", habitID)
            newBundle.putLong("currentDate", longCurrentDate)
            parentFragmentManager.setFragmentResult("UPDATE_DATE_STATUS", newBundle)
        } else if (v == layoutStatusFail) {
            highlightFail()

            val newBundle = Bundle()
            newBundle.putInt("updatedStatus", -1)
            newBundle.putInt("habitID", habitID)
            newBundle.putLong("currentDate", longCurrentDate)
            parentFragmentManager.setFragmentResult("UPDATE_DATE_STATUS", newBundle)
        } else if (v == layoutStatusSkip) {
            highlightSkip()

            val newBundle = Bundle()
            newBundle.putInt("updatedStatus", -2)
            newBundle.putInt("habitID", habitID)
            newBundle.putLong("currentDate", longCurrentDate)
            parentFragmentManager.setFragmentResult("UPDATE_DATE_STATUS", newBundle)
        }
    }

    /**
     * Replaces all four icons with a lock and highlights no row, so the text keeps the layout's
     * own styling.
     */
    private fun lockStatusSetter() {
        ivStatusPending.setImageResource(R.drawable.ic_baseline_lock_24)
        ivStatusSuccess.setImageResource(R.drawable.ic_baseline_lock_24)
        ivStatusFail.setImageResource(R.drawable.ic_baseline_lock_24)
        ivStatusSkip.setImageResource(R.drawable.ic_baseline_lock_24)
    }

    /**
     * Bold, highText-coloured pending text, with the other three rows reset to normal weight,
     * regularText colour and grey icons. The pending icon itself is left as it is.
     */
    private fun highlightPending() {
        tvStatusPending.setTypeface(nunitoTypeface, Typeface.BOLD)
        tvStatusPending.setTextColor(ContextCompat.getColor(requireContext(), R.color.highText))

        tvStatusSuccess.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusSuccess.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusSuccess.setImageResource(R.drawable.date_status_success_grey)

        tvStatusFail.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusFail.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusFail.setImageResource(R.drawable.date_status_fail_grey)

        tvStatusSkip.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusSkip.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusSkip.setImageResource(R.drawable.date_status_skip_grey)
    }

    /**
     * Same pattern as the other highlight methods: the chosen row gets bold text, its own colour
     * and a coloured icon, and every other row's text is reset, so calling it fully overrides any
     * earlier selection.
     */
    private fun highlightSuccess() {
        tvStatusSuccess.setTypeface(nunitoTypeface, Typeface.BOLD)
        tvStatusSuccess.setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultTheme))
        ivStatusSuccess.setImageResource(R.drawable.date_status_success)

        tvStatusFail.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusFail.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusFail.setImageResource(R.drawable.date_status_fail_grey)

        tvStatusSkip.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusSkip.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusSkip.setImageResource(R.drawable.date_status_skip_grey)

        tvStatusPending.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusPending.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
    }

    /**
     * Fail is the only selection coloured with failDate instead of defaultTheme.
     */
    private fun highlightFail() {
        tvStatusFail.setTypeface(nunitoTypeface, Typeface.BOLD)
        tvStatusFail.setTextColor(ContextCompat.getColor(requireContext(), R.color.failDate))
        ivStatusFail.setImageResource(R.drawable.date_status_fail)

        tvStatusSuccess.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusSuccess.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusSuccess.setImageResource(R.drawable.date_status_success_grey)

        tvStatusSkip.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusSkip.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusSkip.setImageResource(R.drawable.date_status_skip_grey)

        tvStatusPending.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusPending.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
    }

    /**
     * Skip uses defaultTheme like success, so the two differ only by their icons and row position.
     */
    private fun highlightSkip() {
        tvStatusSkip.setTypeface(nunitoTypeface, Typeface.BOLD)
        tvStatusSkip.setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultTheme))
        ivStatusSkip.setImageResource(R.drawable.date_status_skip)

        tvStatusSuccess.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusSuccess.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusSuccess.setImageResource(R.drawable.date_status_success_grey)

        tvStatusFail.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusFail.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
        ivStatusFail.setImageResource(R.drawable.date_status_fail_grey)

        tvStatusPending.setTypeface(nunitoTypeface, Typeface.NORMAL)
        tvStatusPending.setTextColor(ContextCompat.getColor(requireContext(), R.color.regularText))
    }
}
