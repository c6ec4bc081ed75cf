/*
 * Shows a bottom sheet for one habit linked to a goal, filled from the fragment arguments, where
 * the user can open the habit's details or remove the link. Both controls share one timestamp, so
 * a tap within one second of the last accepted tap on either control is ignored. Unlinking goes
 * through the activity-scoped GoalDetailsViewModel. A synced link first asks for confirmation in
 * an AlertDialog, while an unsynced one is deleted at once.
 */
package com.obdeVik.reach_it.ui.goals.linkedhabits

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.goals.details.GoalDetailsViewModel
import com.obdeVik.reach_it.ui.habits.details.HabitDetailsActivity

class LinkedHabitDetailDialog : BottomSheetDialogFragment() {

    companion object{
        const val TAG = "LinkedHabitDetailDialog"
    }
    private lateinit var goalDetailsViewModel: GoalDetailsViewModel
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; it starts at 0, so the first
     * tap always passes.
     */
    private var mLastClickTime : Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.linked_habit_detail_dialog, container, false)
        // Without arguments the bare layout is returned with no text or listeners, and
        // goalDetailsViewModel stays uninitialized.
        val bundle = this.arguments ?: return view

        val activity = requireActivity()
        // Scoped to the host activity, so the deletion calls reach the same instance as any other
        // code that gets it from that activity.
        goalDetailsViewModel = ViewModelProvider(activity).get(GoalDetailsViewModel::class.java)

        val habitName: String? = bundle.getString("habitName")
        // getInt returns 0 for a missing key, so absent ids reach the intent and the view model as
        // 0.
        val habitId: Int= bundle.getInt("habitId")
        val goalId: Int = bundle.getInt("goalId")
        val isSynced = bundle.getBoolean("isSynced", false)

        val tvHabitName: TextView = view.findViewById(R.id.tv_habit_name)
        val ivOpenHabit = view.findViewById<ImageView>(R.id.iv_open_habit)
        val tvUnlinkHabit = view.findViewById<TextView>(R.id.tv_unlink_habit)

        tvHabitName.text = habitName
        ivOpenHabit.setOnClickListener {
            // Example: a tap at 5000 ms after an accepted tap at 4400 ms gives 600 < 1000 and is
            // dropped.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            val intent = Intent(this@LinkedHabitDetailDialog.activity, HabitDetailsActivity::class.java)
             val bundle1 = Bundle()
             bundle1.putInt("habitId", habitId)
             intent.putExtras(bundle1)
             startActivity(intent)
             dismiss()
         }

         tvUnlinkHabit.setOnClickListener {
             if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                 return@setOnClickListener
             }
             mLastClickTime = SystemClock.elapsedRealtime()
             // Synced links go through the confirmation prompt and deleteSyncedGoalHabitLink; the
             // others call deleteGoalHabitLink directly and close the sheet.
             if(isSynced){
                 showUnlinkPromptDialog(goalId, habitId)
             }else{
                 goalDetailsViewModel.deleteGoalHabitLink(goalId, habitId)
                 dismiss()
             }
         }

        return view
    }


    private fun showUnlinkPromptDialog(goalId: Int, habitId: Int){
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.unlink_habit)
        builder.setMessage(R.string.unlink_habit_prompt_desc)
        // Choosing no only closes the alert, and the link and the bottom sheet stay as they were.
        builder.setNegativeButton(getString(R.string.no)){dialog, which ->

        }
        builder.setPositiveButton(getString(R.string.yes)){dialog, which ->
            dialog.dismiss()
            // Deletion happens only after yes, and then the bottom sheet closes too.
            goalDetailsViewModel.deleteSyncedGoalHabitLink(goalId, habitId)
            dismiss()
        }
        // Back press or an outside tap cancels the alert, which has the same effect as no.
        builder.setCancelable(true)
        builder.create().show()
    }

}
