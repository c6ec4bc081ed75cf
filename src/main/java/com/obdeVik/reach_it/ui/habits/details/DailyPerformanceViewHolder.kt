/*
 * Looks up the progress bar and label once for each inflated row, so binding does not repeat
 * findViewById.
 */
package com.obdeVik.reach_it.ui.habits.details

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obdeVik.reach_it.R

class DailyPerformanceViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var pbRate: ProgressBar = itemView.findViewById(R.id.pb_rate)
    var tvRate: TextView = itemView.findViewById(R.id.tv_rate)
}
