/*
 * Holds the views of one habit card, looked up once per holder. Taps and long taps on the card are
 * passed to the listener with the row's adapter position.
 */
package com.obdeVik.reach_it.ui.habits.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.HabitViewClickListener

class AllHabitsViewHolder(itemView: View, private val mlistener: HabitViewClickListener) :
    RecyclerView.ViewHolder(itemView) {

    var habitName: TextView = itemView.findViewById(R.id.habit_name)
    var habitFrequency: TextView = itemView.findViewById(R.id.habit_frequency)
    var cvHabit: MaterialCardView = itemView.findViewById(R.id.cv_habit)
    var habitIcon: ImageView = itemView.findViewById(R.id.habit_icon)

    init {
        // adapterPosition can be NO_POSITION (-1) while the data changes. A click then has no row
        // to open and is not passed on.
        cvHabit.setOnClickListener { v ->
            if (adapterPosition != RecyclerView.NO_POSITION) mlistener.onClick(v, adapterPosition)
        }

        // The listener's Boolean is returned to Android and tells it whether the long tap was
        // consumed.
        cvHabit.setOnLongClickListener { v  ->
            mlistener.onLongTap(v, adapterPosition)
        }
    }
}
