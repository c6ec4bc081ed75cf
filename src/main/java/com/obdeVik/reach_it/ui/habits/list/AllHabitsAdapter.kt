/*
 * Binds a list of habits to cards that show the name, a tinted icon and frequency text, and draws
 * archived habits on a different background. Replacing habits redraws every row. Each bind sets
 * the icon, tint and background in both branches, so a recycled card never keeps an earlier
 * habit's look.
 */
package com.obdeVik.reach_it.ui.habits.list

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.dto.FrequencyInfo
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.ui.interfaces.HabitViewClickListener
import com.obdeVik.reach_it.utilities.HabitTextFormatter

class AllHabitsAdapter(private val context: Context, private val listener: HabitViewClickListener) :
    RecyclerView.Adapter<AllHabitsViewHolder>() {
    /**
     * Card background of the first holder ever created, taken before any bind changes it.
     * Non-archived cards are reset to it.
     */
    private var defaultCardColor: ColorStateList? = null

    var habits: List<Habit> = emptyList()
        set(value) {
            field = value
            // Signals that the whole data set changed, so every visible row is rebound without
            // per-item animations.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllHabitsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_all_habit,
            parent, false)

        val holder = AllHabitsViewHolder(view, listener)
        if (defaultCardColor == null) defaultCardColor = holder.cvHabit.cardBackgroundColor
        return holder
    }

    override fun onBindViewHolder(holder: AllHabitsViewHolder, position: Int) {
        val curHabit = habits[position]
        holder.habitName.text = curHabit.name

        // Get drawable from name using context
        val res: Resources = context.resources
        val drawableId: Int

        if (curHabit.iconName.isEmpty()) {
            // An empty iconName falls back to ic_habit_water. That drawable is looked up by its
            // entry name, so both branches resolve the icon through getIdentifier.
            drawableId = res.getIdentifier(res.getResourceEntryName(R.drawable.ic_habit_water), "drawable", context.packageName)
            holder.habitIcon.setImageResource(drawableId)

            // Set the color
            holder.habitIcon.setColorFilter(Color.parseColor("#2177FA"), PorterDuff.Mode.SRC_IN)
        } else {
            // getIdentifier returns 0 when no drawable in this package has that name.
            drawableId = res.getIdentifier(curHabit.iconName, "drawable", context.packageName)
            holder.habitIcon.setImageResource(drawableId)

            // iconColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or the
            // call throws IllegalArgumentException.
            holder.habitIcon.setColorFilter(Color.parseColor(curHabit.iconColor), PorterDuff.Mode.SRC_IN)
        }

        // FREQUENCY DISPLAY LOGIC
        holder.habitFrequency.text = HabitTextFormatter.getFrequencyTextForCard(FrequencyInfo(curHabit), context)

        // If habit is archived --> Display card differently
        if (curHabit.isArchived) {
            holder.cvHabit.setCardBackgroundColor(ContextCompat.getColor(holder.cvHabit.context, R.color.background))
        } else {
            holder.cvHabit.setCardBackgroundColor(defaultCardColor)
        }
    }

    override fun getItemCount(): Int {
        return habits.size
    }
}
