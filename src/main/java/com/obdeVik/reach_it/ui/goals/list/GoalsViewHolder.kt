package com.obdeVik.reach_it.ui.goals.list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.ClickListener

class GoalsViewHolder(itemView: View, listener: ClickListener) : RecyclerView.ViewHolder(itemView) {

    val goalTitle: TextView = itemView.findViewById(R.id.goal_title)
    val goalDate: TextView = itemView.findViewById(R.id.goal_date)
    val goalTasks: TextView = itemView.findViewById(R.id.goal_tasks)
    val goalHabits: TextView = itemView.findViewById(R.id.goal_habits)
    val progressPercent: TextView = itemView.findViewById(R.id.progress_percent)
    val goalMedal: ImageView = itemView.findViewById(R.id.goal_medal)
    val goalIcon: ImageView = itemView.findViewById(R.id.goal_icon)
    val goalProgress: ProgressBar = itemView.findViewById(R.id.goal_progress)
    val cvGoal: MaterialCardView = itemView.findViewById(R.id.cv_goal)

    /**
     * The listener is attached once per holder. adapterPosition is read at click time, so it
     * reflects the holder's current item. It is NO_POSITION (-1) if that item was just removed,
     * and such a click is not passed on.
     */
    init {
        cvGoal.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) listener.onClick(it, adapterPosition)
        }
    }
}
