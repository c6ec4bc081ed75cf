/*
 * Lists a habit's reminders as time rows. Assigning reminders replaces the list and redraws every
 * row, and the TapCheckListener is passed to every holder.
 */
package com.obdeVik.reach_it.ui.habits.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.habits.addedit.ReminderUiState
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

class ReminderAdapter(private val listener: TapCheckListener) : RecyclerView.Adapter<ReminderViewHolder>() {

    private var items: List<ReminderUiState> = ArrayList()
    private var timeFormatter: DateTimeFormatter? = null

    var reminders: List<ReminderUiState>
        get() { return items }
        set(value) {
            items = value
            // Without this call the list would keep showing the old rows.
            notifyDataSetChanged()
        }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_reminder, parent, false)
        // This is set before any bind, since RecyclerView creates a holder before binding it. A
        // 14:05 time formats as "02:05 PM".
        timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        return ReminderViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val current = items[position]

        holder.tv_reminder.text = current.time.format(timeFormatter)
    }
}
