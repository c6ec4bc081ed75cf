/*
 * Turns each GoalCardUiState held by this ListAdapter into a card_goals card. onCreateViewHolder
 * inflates a card and passes the shared ClickListener to the holder, which attaches the click
 * handler once. onBindViewHolder then fills the card's views from the item at that position, using
 * the adapter's context for strings, resources and colours. Holders are reused for other items, so
 * each bind sets both states of every view it toggles.
 */
package com.obdeVik.reach_it.ui.goals.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.ClickListener
import com.obdeVik.reach_it.utilities.CustomDateFormat

class GoalsAdapter(val context: Context, val listener: ClickListener) :
    ListAdapter<GoalCardUiState, GoalsViewHolder>(GoalDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_goals, parent, false)
        return GoalsViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: GoalsViewHolder, position: Int) {
        // Destructuring works by position, not by property name, so these names follow the
        // component order of GoalCardUiState; reordering its constructor would shift the values
        // silently.
        val (
            _,
            name,
            _,
            iconName,
            iconColor,
            targetDate,
            completedTask,
            totalTasks,
            totalHabits,
            progress,
            isSuccess
        ) = getItem(position)

        holder.goalTitle.text = name
        holder.goalDate.text = CustomDateFormat.intToLocaleString(targetDate)
        holder.goalTasks.text = context.getString(R.string.goal_progress_task_display_text, completedTask, totalTasks)
        holder.goalHabits.text = totalHabits.toString()

        val resources = context.resources
        if (iconName.isEmpty()) {
            // Without a chosen icon, fall back to the default mountain icon in the default colour
            val normalFlagId = resources.getIdentifier(
                resources.getResourceEntryName(R.drawable.ic_goal_mountain),
                "drawable",
                context.packageName
            )
            holder.goalIcon.setImageResource(normalFlagId)
            holder.goalIcon.setColorFilter(Color.parseColor("#2177FA"), PorterDuff.Mode.SRC_IN)
            holder.goalProgress.progressTintList = ColorStateList.valueOf(Color.parseColor("#2177FA"))
        } else {
            val flagId = resources.getIdentifier(
                iconName,
                "drawable",
                context.packageName
            )
            holder.goalIcon.setImageResource(flagId)
            // Color.parseColor throws IllegalArgumentException if iconColor is not a colour string
            // it accepts, such as #RRGGBB.
            holder.goalIcon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN)
            holder.goalProgress.progressTintList = ColorStateList.valueOf(Color.parseColor(iconColor))
        }

        // A null progress hides both the bar and its label, and the else branch must show them
        // again because a recycled holder may have hidden them.
        if(progress == null ) {
            holder.goalProgress.visibility = View.GONE
            holder.progressPercent.visibility = View.GONE
        } else {
            holder.goalProgress.visibility = View.VISIBLE
            holder.progressPercent.visibility = View.VISIBLE
            // max is set before progress because setProgress clamps to the current max; with an
            // old max of 3, a new progress of 5 would otherwise become 3.
            holder.goalProgress.max = progress.maxProgress
            holder.goalProgress.progress = progress.currentProgress
            holder.progressPercent.text = progress.progressPercent
        }

        if(isSuccess) {
            holder.goalMedal.visibility = View.VISIBLE
            holder.cvGoal.setCardBackgroundColor(ContextCompat.getColor(holder.cvGoal.context, R.color.background))
        } else {
            // INVISIBLE rather than GONE keeps the medal's space, so the layout does not shift
            // between completed and open goals.
            holder.goalMedal.visibility = View.INVISIBLE
            holder.cvGoal.setCardBackgroundColor(ContextCompat.getColor(holder.cvGoal.context, R.color.itemBackground))
        }
    }
}
