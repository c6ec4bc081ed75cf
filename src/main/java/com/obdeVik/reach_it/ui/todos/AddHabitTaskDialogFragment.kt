/*
 * Shows a bottom sheet with two cards that let the user add either a habit or a task. The habit
 * card opens AddEditHabitActivity, and the task card shows TaskDialogFragment for this sheet's
 * parent fragment. Both cards close the sheet after acting. They also share one click timestamp,
 * so a quick second tap on either card is ignored.
 */
package com.obdeVik.reach_it.ui.todos

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.habits.addedit.AddEditHabitActivity
import com.obdeVik.reach_it.ui.tasks.TaskDialogFragment

class AddHabitTaskDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "AddHabitTaskDialogFragment"
    }

    /**
     * Elapsed-realtime time of the last accepted tap. Starting at 0 lets the first tap through
     * once the device has been up for more than a second.
     */
    private var mLastClickTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        val view = inflater.inflate(R.layout.dialog_fragment_add_habit_task, container, false)

        val option_habit = view.findViewById<MaterialCardView>(R.id.cv_option_habit)
        val option_task = view.findViewById<MaterialCardView>(R.id.cv_option_task)

        // When user wants to add a habit
        option_habit.setOnClickListener {
            if(doubleClicked())
                return@setOnClickListener

            startActivity(Intent(activity, AddEditHabitActivity::class.java))
            dismiss()
        }

        // When user wants to add a task
        option_task.setOnClickListener {
            if(doubleClicked())
                return@setOnClickListener

            // Show TaskDialogFragment immediately
            val hostFragment = requireParentFragment()
            TaskDialogFragment.newInstance(hostFragment)
                .show(parentFragmentManager, "TaskDialogFragment")
            // Dismiss AddHabitTaskDialogFragment immediately
            dismiss()
        }

        return view
    }

    // Make the view clickable after 1000ms
    private fun doubleClicked(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

}
