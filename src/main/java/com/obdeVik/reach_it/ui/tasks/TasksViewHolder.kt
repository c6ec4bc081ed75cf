/*
 * Shows one task card in a RecyclerView list: the name, the checked or unchecked styling, and
 * optional date, time and goal rows, while card and checkbox clicks go to the TapCheckListener
 * with the holder's adapter position. Holders are reused for other tasks, so bind sets the styling
 * and each row's visibility and text on every call, and each branch writes its own values so
 * nothing from the previous task is left behind.
 */
package com.obdeVik.reach_it.ui.tasks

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
import com.obdeVik.reach_it.ui.todos.TaskCardUiState
import com.obdeVik.reach_it.utilities.CustomDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class TasksViewHolder(itemView: View, private val checkListener: TapCheckListener) : RecyclerView.ViewHolder(itemView){

    private var cv1: MaterialCardView = itemView.findViewById(R.id.cv1)
    private var rlTaskDate: RelativeLayout = itemView.findViewById(R.id.rl_task_date)
    private var rlTaskTime: RelativeLayout = itemView.findViewById(R.id.rl_task_time)
    private var rlTaskGoal: RelativeLayout = itemView.findViewById(R.id.rl_task_goal)
    private var tv1: TextView = itemView.findViewById(R.id.tv1)
    private var tvTaskDate: TextView = itemView.findViewById(R.id.tv_task_date)
    private var tvTaskTime: TextView = itemView.findViewById(R.id.tv_task_time)
    private var tvTaskGoal: TextView = itemView.findViewById(R.id.tv_task_goal)
    private var ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
    /**
     * Worked out once, when the holder is built, not on each bind; it may be null, which
     * handleDateVisibility checks.
     */
    private val today = CustomDateFormat.localDateToLong(LocalDate.now())
    private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

    init {
        // set onClickListeners
        cv1.setOnClickListener { v ->
            checkListener.onTap(v, adapterPosition)
        }

        // A click while the holder has no adapter position, such as during a removal, is ignored.
        ivCheck.setOnClickListener { v ->
            if (adapterPosition != RecyclerView.NO_POSITION) checkListener.onCheck(v, adapterPosition)
        }
    }

    fun bind(task: TaskCardUiState) {
        tv1.text = task.name

        if (task.check) {
            checkedUI()
        } else {
            uncheckedUI()
        }

        handleDateVisibility(task)
        handleTimeVisibility(task)
        handleGoalVisibility(task)
    }

    /**
     * The strike-through flag is added with a bitwise or so the other paint flags stay as they
     * are.
     */
    private fun checkedUI() {
        ivCheck.setImageResource(R.drawable.checkbox_checked)
        cv1.setCardBackgroundColor(ContextCompat.getColor(cv1.context, R.color.cardChecked))
        tv1.setTextColor(ContextCompat.getColor(tv1.context, R.color.darkGray))
        tv1.paintFlags = tv1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun uncheckedUI() {
        ivCheck.setImageResource(R.drawable.checkbox_unchecked)
        cv1.setCardBackgroundColor(ContextCompat.getColor(cv1.context, R.color.itemBackground))
        tv1.setTextColor(ContextCompat.getColor(tv1.context, R.color.highText))
        // Clearing only the strike-through bit undoes checkedUI on a reused holder without
        // touching other flags.
        tv1.paintFlags = tv1.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    private fun handleDateVisibility(task: TaskCardUiState) {
        // A date of 0L means no date; a date equal to today is hidden too, so only other days get
        // a date row.
        if (task.date == 0L || (today != null && task.date == today)) {
            rlTaskDate.visibility = View.GONE
        } else {
            rlTaskDate.visibility = View.VISIBLE
            tvTaskDate.text = CustomDateFormat.longToLocaleString(task.date)
        }
    }

    private fun handleTimeVisibility(task: TaskCardUiState) {
        if (task.time == null) {
            rlTaskTime.visibility = View.GONE
        } else {
            rlTaskTime.visibility = View.VISIBLE
            // time holds seconds since midnight: 50400 gives 14:00, shown as "02:00 PM"; Locale.US
            // fixes the AM/PM text.
            val time = LocalTime.ofSecondOfDay(task.time.toLong())
            tvTaskTime.text = time.format(timeFormatter)
        }
    }

    private fun handleGoalVisibility(task: TaskCardUiState) {
        if (task.goalName == null) {
            rlTaskGoal.visibility = View.GONE
        } else {
            rlTaskGoal.visibility = View.VISIBLE
            tvTaskGoal.text = task.goalName
        }
    }

}
