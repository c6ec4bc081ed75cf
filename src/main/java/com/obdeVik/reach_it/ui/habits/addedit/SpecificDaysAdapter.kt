/*
 * Shows a fixed array of day numbers as selectable cards, styling each one from its entry in
 * dateState. Days mapped to true get the defaultTheme background and whiteText color. All other
 * days get inputFilledBackground with regularText.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import com.obdeVik.reach_it.R

class SpecificDaysAdapter(
    private val context: Context,
    private val dayOfMonths: Array<Int>
) : ArrayAdapter<Int>(context, R.layout.habit_frequency_specific_days_item, dayOfMonths) {

    private val inflater: LayoutInflater
    /**
     * Must be assigned before the first getView call, or reading it throws. A day missing from the
     * map draws as unselected. Assigning a new map does not redraw any rows by itself.
     */
    lateinit var dateState: Map<Int, Boolean>

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = convertView ?: inflater.inflate(R.layout.habit_frequency_specific_days_item, parent, false)
        // The item layout's root must be a FrameLayout, or this cast throws.
        val date = rowView as FrameLayout
        val tvDate = date.findViewById<TextView>(R.id.tv_date)
        val cvDate = date.findViewById<MaterialCardView>(R.id.cv_date)
        val day = getItem(position)
        tvDate.text = day.toString()
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous day's styling.
        if (dateState[day] == true) {
            cvDate.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.defaultTheme
                )
            )
            tvDate.setTextColor(ContextCompat.getColor(context, R.color.whiteText))
        } else {
            cvDate.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.inputFilledBackground
                )
            )
            tvDate.setTextColor(ContextCompat.getColor(context, R.color.regularText))
        }
        return rowView
    }

    override fun getCount(): Int {
        return dayOfMonths.size
    }

    override fun getItem(position: Int): Int {
        return dayOfMonths[position]
    }
}
