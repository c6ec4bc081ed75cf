/*
 * Shows one linked task as a card and passes user input on to a TapCheckListener. At construction
 * it looks up the row's views and wires the card tap and the check icon to that listener. bind
 * then sets the name, picks checked or unchecked styling, and shows or hides the date and time
 * rows depending on whether those values are present.
 */
package com.obdeVik.reach_it.ui.goals.linkedtasks

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener
import com.obdeVik.reach_it.utilities.CustomDateFormat

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class LinkedTasksViewHolder(
    itemView: View, private val checkListener: TapCheckListener
) : RecyclerView.ViewHolder(itemView) {

    private val cv1 = itemView.findViewById<MaterialCardView>(R.id.cv1)
    private val rlTaskDate = itemView.findViewById<RelativeLayout>(R.id.rl_task_date)
    private val rlTaskTime = itemView.findViewById<RelativeLayout>(R.id.rl_task_time)
    private val tv1 = itemView.findViewById<TextView>(R.id.tv1)
    private val tvTaskDate = itemView.findViewById<TextView>(R.id.tv_task_date)
    private val tvTaskTime = itemView.findViewById<TextView>(R.id.tv_task_time)
    private val ivCheck = itemView.findViewById<ImageView>(R.id.iv_check)
    private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
    private val context: Context = itemView.context

    /**
     * Listeners are set once for each holder, and adapterPosition is read at click time, so a
     * recycled holder reports the row it currently shows.
     */
    init {
        cv1.setOnClickListener {
            // Handle item click
            checkListener.onTap(it, adapterPosition)
        }

        ivCheck.setOnClickListener {
            checkListener.onCheck(it, adapterPosition)
        }
    }

    fun bind(
        task: LinkedTaskUiState
    ) {
        tv1.text = task.name

        // Both branches set the icon, background, text colour and strike flag, so a recycled view
        // never keeps the previous row's look.
        if (task.check)
            checkedUI()
        else
            uncheckedUI()

        handleDateVisibility(task)
        handleTimeVisibility(task)
    }

    private fun checkedUI() {
        ivCheck.setImageResource(R.drawable.checkbox_checked)
        cv1.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardChecked))
        tv1.setTextColor(ContextCompat.getColor(context, R.color.darkGray))
        tv1.paintFlags = tv1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun uncheckedUI() {
        ivCheck.setImageResource(R.drawable.checkbox_unchecked)
        cv1.setCardBackgroundColor(ContextCompat.getColor(context, R.color.itemBackground))
        tv1.setTextColor(ContextCompat.getColor(context, R.color.highText))
        // ANDing with the inverted flag clears only the strike-through bit and leaves the other
        // paint flags as they were.
        tv1.paintFlags = tv1.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    private fun handleDateVisibility(task: LinkedTaskUiState) {
        // 0L means the task has no date, and GONE hides that row without leaving an empty gap.
        if (task.date != 0L) {
            rlTaskDate.visibility = View.VISIBLE
            tvTaskDate.text = CustomDateFormat.longToLocaleString(task.date)
        } else {
            rlTaskDate.visibility = View.GONE
        }
    }

    private fun handleTimeVisibility(task: LinkedTaskUiState) {
        if (task.time != null) {
            rlTaskTime.visibility = View.VISIBLE
            // time is seconds since midnight, so 52200 becomes 14:30 and is shown as "02:30 PM".
            // Values outside 0..86399 make ofSecondOfDay throw.
            val localTime = LocalTime.ofSecondOfDay(task.time!!.toLong())
            tvTaskTime.text = localTime.format(timeFormatter)
        } else {
            rlTaskTime.visibility = View.GONE
        }
    }
}
