/*
 * Binds one LinkedHabitUiState onto a card: the name, a drawable icon tinted with a parsed color,
 * frequency text from HabitTextFormatter, and a status label with a matching card background.
 * Views are looked up once in the constructor and reused across binds. Because recycled holders
 * keep the previous item's state, every branch resets the properties it changes. Card taps go to
 * the shared ClickListener with the holder's current adapter position.
 */
package com.obdeVik.reach_it.ui.goals.linkedhabits

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.ClickListener
import com.obdeVik.reach_it.utilities.HabitLinkType
import com.obdeVik.reach_it.utilities.HabitTextFormatter

class LinkedHabitsViewHolder(itemView: View, listener: ClickListener)
    : RecyclerView.ViewHolder(itemView){

    private val cvHabit: MaterialCardView = itemView.findViewById(R.id.cv_habit)
    private val habitName: TextView = itemView.findViewById(R.id.habit_name)
    private val habitStatus: TextView = itemView.findViewById(R.id.habit_status)
    /**
     * Saves the layout's original text colors before any bind changes them, so an archived row can
     * restore them after the holder showed a synced row in the theme color.
     */
    private val habitStatusDefaultColors = habitStatus.textColors
    private val habitFrequency: TextView = itemView.findViewById(R.id.habit_frequency)
    private val habitIcon: ImageView = itemView.findViewById(R.id.habit_icon)
    private val context: Context = itemView.context

    init {

        // adapterPosition is read at click time, so it follows moves, but it can be
        // RecyclerView.NO_POSITION (-1) while the item is being removed.
        cvHabit.setOnClickListener { view -> listener.onClick(view, adapterPosition)
        }

    }

    fun bind(linkedHabit: LinkedHabitUiState){

        habitName.text = linkedHabit.name

        //Getting habit icon and its color
        if (linkedHabit.iconName.isEmpty()){
            // An empty iconName falls back to ic_habit_water in a fixed blue; the lookup by entry
            // name resolves back to that same drawable id.
            habitIcon.setImageResource(context.resources.getIdentifier(context.resources.getResourceEntryName(R.drawable.ic_habit_water), "drawable", context.packageName))
            habitIcon.setColorFilter(Color.parseColor("#2177FA"), android.graphics.PorterDuff.Mode.SRC_IN)
        } else{
            // getIdentifier returns 0 when no drawable has that name, and Color.parseColor throws
            // IllegalArgumentException on an unparseable iconColor.
            habitIcon.setImageResource(context.resources.getIdentifier(linkedHabit.iconName, "drawable", context.packageName))
            habitIcon.setColorFilter(Color.parseColor(linkedHabit.iconColor), android.graphics.PorterDuff.Mode.SRC_IN)
        }
        // Setting habit frequency text and status
        habitFrequency.text = HabitTextFormatter.getFrequencyTextForCard(linkedHabit, context)
        setHabitStatusAndBackground(linkedHabit)

    }

    // Set visibility of habit status text view
    private fun setHabitStatusAndBackground(linkedHabit: LinkedHabitUiState){

        // An archived habit shows only "archived" on the checked card color, even when its link is
        // synced.
        if (linkedHabit.isArchived){
            habitStatus.text = context.getString(R.string.archived)
            habitStatus.setTextColor(habitStatusDefaultColors)
            habitStatus.visibility = View.VISIBLE
            cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardChecked))
        } else if (linkedHabit.linkType != HabitLinkType.NO_SYNC){
            habitStatus.text = context.getString(R.string.progress_synced)
            habitStatus.setTextColor(ContextCompat.getColor(context, R.color.defaultTheme))
            habitStatus.visibility = View.VISIBLE
            cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.itemBackground))
        } else{
            // GONE removes the label's space from the card, and the background is still reset
            // because a recycled card may carry the archived color.
            habitStatus.visibility = View.GONE
            cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.itemBackground))
        }
    }

}
