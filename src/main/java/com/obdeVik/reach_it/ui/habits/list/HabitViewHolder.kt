/*
 * Shows one habit card in a RecyclerView list and reports taps back to a HabitViewClickListener.
 * The constructor looks up the card's views once and wires clicks and long presses on them. bind
 * then fills those same views from a HabitCardUiState each time the holder is reused. Every
 * callback passes the holder's current adapter position, so the listener can map the tap to its
 * own item.
 */
package com.obdeVik.reach_it.ui.habits.list

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.HabitViewClickListener
import com.obdeVik.reach_it.ui.todos.HabitCardUiState
import com.obdeVik.reach_it.utilities.Constants
import com.obdeVik.reach_it.utilities.HabitTextFormatter

class HabitViewHolder(itemView: View, private val listener: HabitViewClickListener)
    : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val checkHabit: ImageButton = itemView.findViewById(R.id.check_habit)
    private val progressBar: CircularProgressBar = itemView.findViewById(R.id.progress_bar)
    private val tvHabit: TextView = itemView.findViewById(R.id.tv_item)
    private val habitFrequency: TextView = itemView.findViewById(R.id.habit_frequency)
    private val progressText: TextView = itemView.findViewById(R.id.progress_text)
    private val cvHabit: MaterialCardView = itemView.findViewById(R.id.cv_habit)
    private val habitIcon: ImageView = itemView.findViewById(R.id.habit_icon)
    private val ivPlus: ImageView = itemView.findViewById(R.id.iv_plus)
    private val ivMinus: ImageView = itemView.findViewById(R.id.iv_minus)
    private val context: Context = itemView.context
    private val defaultColor = "#2177FA"

    init {
        cvHabit.setOnClickListener(this)
        checkHabit.setOnClickListener(this)
        ivPlus.setOnClickListener(this)
        ivMinus.setOnClickListener(this)
        // The lambda returns the listener's result, which decides whether the long press is
        // consumed. adapterPosition can be RecyclerView.NO_POSITION while a layout change is
        // pending.
        checkHabit.setOnLongClickListener { listener.onLongTap(it, adapterPosition)}
        cvHabit.setOnLongClickListener { listener.onLongTap(it, adapterPosition)}
    }

    override fun onClick(v: View) {
        // Views are matched by identity, so each of the four registered views maps to exactly one
        // listener method, and any other view does nothing.
        when {
            v === checkHabit -> {
                listener.onCheck(v, adapterPosition)
            }
            v === cvHabit -> {
                listener.onClick(v, adapterPosition)
            }
            v === ivPlus -> {
                listener.increment(v, adapterPosition)
            }
            v === ivMinus -> {
                listener.decrement(v, adapterPosition)
            }
        }
    }

    fun bind(data: HabitCardUiState) {
        tvHabit.text = data.name

        // An empty name falls back to the water drawable, whose id is turned into its entry name
        // and resolved back to the same id.
        if(data.iconName.isEmpty()) {
            habitIcon.setImageResource(
                context.resources.getIdentifier(
                    context.resources.getResourceEntryName(R.drawable.ic_habit_water),
                    "drawable",
                    context.packageName
                )
            )
            habitIcon.setColorFilter(Color.parseColor(defaultColor), PorterDuff.Mode.SRC_IN)
        } else {
            // The stored name is resolved to a drawable id at runtime. iconColor must be a string
            // Color.parseColor accepts, such as "#2177FA", or it throws IllegalArgumentException.
            habitIcon.setImageResource(
                context.resources.getIdentifier(
                    data.iconName,
                    "drawable",
                    context.packageName
                )
            )

            habitIcon.setColorFilter(Color.parseColor(data.iconColor), PorterDuff.Mode.SRC_IN)
        }

        habitFrequency.text = HabitTextFormatter.getFrequencyTextForCard(data.frequencyInfo, context)

        // Holders are recycled, so every optional view is hidden first and only shown again below
        // when this item asks for it. Plus and minus collapse, while the progress views keep their
        // space.
        ivPlus.visibility = View.GONE
        ivMinus.visibility = View.GONE
        progressBar.visibility = View.INVISIBLE
        progressText.visibility = View.INVISIBLE
        // A locked habit shows only the lock icon and the plain background, leaving progress and
        // plus/minus hidden.
        if(data.isLocked) {
            checkHabit.setImageResource(R.drawable.ic_baseline_lock_24)
            cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.itemBackground))
        } else {
            if(data.progressBarVisible) {
                progressBar.visibility = View.VISIBLE
                progressText.visibility = View.VISIBLE
                // status is both the progress and the label, so with target 8 and status 3 the
                // ring fills 3/8 and reads "3".
                progressBar.progress = data.status.toFloat()
                progressBar.progressMax = data.target.toFloat()
                progressText.text = data.status.toString()
            }
            if(data.incDecButtonVisible) {
                ivPlus.visibility = View.VISIBLE
                ivMinus.visibility = View.VISIBLE
            }
            // Branches run in order and the first match wins. Type 0 succeeds only on
            // STATUS_SUCCESS, and type 1 succeeds once status reaches target (status 8, target 8).
            // Otherwise fail and skip get their icons on the checked background, and anything else
            // is neutral.
            if(data.status == Constants.STATUS_SUCCESS && (data.type == 0)) {
                checkHabit.setImageResource(R.drawable.date_status_success)
                cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardChecked))
            } else if(data.status >= data.target && (data.type == 1))  {
                checkHabit.setImageResource(R.drawable.date_status_success)
                cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardChecked))
            } else if (data.status == Constants.STATUS_FAIL) {
                checkHabit.setImageResource(R.drawable.date_status_fail)
                cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardChecked))
            } else if (data.status == Constants.STATUS_SKIP) {
                checkHabit.setImageResource(R.drawable.date_status_skip)
                cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardChecked))
            } else {
                checkHabit.setImageResource(R.drawable.date_status_neutral)
                cvHabit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.itemBackground))
            }
        }
    }
}
