/*
 * Binds a list of DailyPerformanceUiState to card rows. Each row shows its date as a locale
 * month-day string and a progress bar filled to currentProgress out of maxProgress. Inactive days
 * get a fixed hard-coded label color, and active days use highText. setList swaps in a new list
 * and redraws every row.
 */
package com.obdeVik.reach_it.ui.habits.details

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.utilities.CustomDateFormat

class DailyPerformanceAdapter : RecyclerView.Adapter<DailyPerformanceViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setList is called.
     */
    private var dailyPerformanceUiStates: List<DailyPerformanceUiState> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyPerformanceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_habit_rate, parent, false)
        return DailyPerformanceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DailyPerformanceViewHolder, position: Int) {
        val dailyPerformanceUiState = dailyPerformanceUiStates[position]
        val localeDate = CustomDateFormat.dateToLocaleMonthDateString(dailyPerformanceUiState.date)
        holder.tvRate.text = localeDate
        // Max is set before progress because the bar clamps progress to its current max. For
        // example, with an old max of 1, setting progress 3 first would stick at 1 before the max
        // became 5.
        holder.pbRate.max = dailyPerformanceUiState.maxProgress
        holder.pbRate.progress = dailyPerformanceUiState.currentProgress
        // Both branches set the color because holders are recycled between dates.
        if (!dailyPerformanceUiState.isActive) {
            holder.tvRate.setTextColor(
                Color.parseColor(
                    "#808080"
                )
            )
        } else {
            holder.tvRate.setTextColor(
                ContextCompat.getColor(
                    holder.tvRate.context,
                    R.color.highText
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dailyPerformanceUiStates.size
    }


    /**
     * Keeps the given list by reference and redraws all rows with no diffing.
     */
    fun setList(dailyPerformanceUiStates: List<DailyPerformanceUiState>) {
        this.dailyPerformanceUiStates = dailyPerformanceUiStates
        notifyDataSetChanged()
    }
}
