/*
 * Shows a month of DateStatusUiState entries as calendar_day cells. updateStates swaps in the
 * whole list from a CalendarUiState. getView first resets each recycled cell to the label's
 * first-seen color and font. It then draws the strikethrough, a grey label, or a completion
 * background, in that order of priority, and gives today the Nunito font.
 */
package com.obdeVik.reach_it.ui.habits.details

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.utilities.DateCompletionState

import java.time.LocalDate
import java.time.YearMonth

class HabitCalendarAdapter(
    context: Context,
    dates: List<DateStatusUiState>
) : ArrayAdapter<DateStatusUiState>(context, R.layout.activity_habit_details, dates) {

    /**
     * Read once when the adapter is built, so the day given the special font stays the same for as
     * long as this adapter exists.
     */
    private val today: LocalDate = LocalDate.now()

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts as the current month with no days; only updateStates replaces it, and getView never
     * reads it.
     */
    var calendarUiState = CalendarUiState(YearMonth.now(), dateStatusesStateForMonth = emptyList())
    private val nunitoTypeface: Typeface? =
        ResourcesCompat.getFont(context, R.font.nunito_extra_bold)
    /**
     * Taken from the first label that gets bound, before any changes, and used to undo color and
     * font changes on reused cells.
     */
    private var defaultTextColors: ColorStateList? = null
    private var defaultTypeface: Typeface? = null


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The position always falls within the current list, so the item is present; the `!!`
        // throws if it is not.
        val state = getItem(position)!!
        // Only current-month days are bound; other cells are returned freshly inflated.
        if (!state.isCurrentMonth) return inflater.inflate(R.layout.calendar_day, parent, false)

        val view = convertView ?: inflater.inflate(R.layout.calendar_day, parent, false)

        val dayLabel = view.findViewById<TextView>(R.id.dayLabel)
        val nextLine = view.findViewById<View>(R.id.nextLine)
        val prevLine = view.findViewById<View>(R.id.prevLine)
        val strikethrough = view.findViewById<View>(R.id.strikethrough)

        if (defaultTextColors == null) {
            defaultTextColors = dayLabel.textColors
            defaultTypeface = dayLabel.typeface
        }
        // A reused cell may still carry the previous date's background, white text or
        // strikethrough, so all three are cleared before the new state is applied.
        dayLabel.background = null
        dayLabel.setTextColor(defaultTextColors)
        strikethrough.visibility = View.INVISIBLE

        if (state.showStreakLine) {
            nextLine.visibility = View.VISIBLE
            prevLine.visibility = View.VISIBLE
        } else {
            nextLine.visibility = View.INVISIBLE
            prevLine.visibility = View.INVISIBLE
        }

        dayLabel.text = state.date.dayOfMonth.toString()

        // The first matching branch wins. For example, a COMPLETED day with isEditable false shows
        // grey text and no green background.
        if (state.showStrikeThrough) {
            strikethrough.visibility = View.VISIBLE
        } else if (!state.isActive || !state.isEditable) {
            dayLabel.setTextColor(Color.parseColor("#808080"))
        } else {
            // SKIPPED keeps the default text color, while COMPLETED and FAILED switch to white for
            // contrast. PENDING, or any other state, clears the background.
            when (state.completionState) {
                DateCompletionState.COMPLETED -> {
                    dayLabel.background =
                        ContextCompat.getDrawable(context, R.drawable.calendar_status_success)
                    dayLabel.setTextColor(Color.WHITE)
                }

                DateCompletionState.SKIPPED -> {
                    dayLabel.background =
                        ContextCompat.getDrawable(context, R.drawable.calendar_status_skip)
                }

                DateCompletionState.FAILED -> {
                    dayLabel.background =
                        ContextCompat.getDrawable(context, R.drawable.calendar_status_fail)
                    dayLabel.setTextColor(Color.WHITE)
                }

                else -> dayLabel.background = null
            }
        }

        // The font is set in both cases so that a reused cell that once showed today does not keep
        // the Nunito font.
        dayLabel.typeface = if (state.date == today) nunitoTypeface else defaultTypeface

        return view
    }

    /**
     * ArrayAdapter's clear and addAll each notify attached views by default, so the grid redraws
     * with the new month.
     */
    fun updateStates(calendarUiState: CalendarUiState) {
        clear()
        this.calendarUiState = calendarUiState
        addAll(calendarUiState.dateStatusesStateForMonth)
    }
}
