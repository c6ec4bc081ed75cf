/*
 * Lets the user edit a habit's optional settings: start date, reminder times and linked goals. All
 * state lives in AddEditHabitViewModel, which is scoped to the host activity. While the view is
 * started, the fragment collects habitMoreOptionsUiState and pushes the date text and both lists
 * into two adapters. Changes from dialogs and adapter taps go back to the view model and return
 * through that flow. On API 33 and later, adding a reminder first asks for notification
 * permission, and a one-shot grant flag in the UI state reopens the time picker. Users who are not
 * premium are limited to three reminders.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.dto.LinkedGoal
import com.obdeVik.reach_it.ui.PurchaseActivity
import com.obdeVik.reach_it.ui.habits.linkedgoals.LinkedGoalsAdapter
import com.obdeVik.reach_it.ui.habits.reminder.ReminderAdapter
import com.obdeVik.reach_it.ui.interfaces.ClickListener
import com.obdeVik.reach_it.ui.interfaces.TapCheckListener
import com.obdeVik.reach_it.utilities.Constants
import com.obdeVik.reach_it.utilities.CustomDateFormat
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar

class HabitMoreOptionsFragment : Fragment(), View.OnClickListener {

    companion object{
        const val TAG = "HabitMoreOptionsFragment"
    }

    private lateinit var activity: Activity
    internal lateinit var addEditHabitViewModel:AddEditHabitViewModel
    private lateinit var cvStartDate:MaterialCardView
    internal lateinit var tvStartDate:TextView
    private lateinit var cvReminder:MaterialCardView
    private lateinit var rvReminder:RecyclerView
    private lateinit var cvLinkedGoals:MaterialCardView
    private lateinit var rvLinkedGoals:RecyclerView


    internal lateinit var reminderAdapter: ReminderAdapter
    internal lateinit var linkedGoalsAdapter: LinkedGoalsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_habit_more_options, container, false)

        // Scoped to requireActivity(), so the instance outlives this fragment's view and is shared
        // with anything else that obtains it from the same activity.
        addEditHabitViewModel = ViewModelProvider(requireActivity()).get(AddEditHabitViewModel::class.java)

        cvStartDate = view.findViewById(R.id.cv_date)
        tvStartDate = view.findViewById(R.id.tv_date)
        cvReminder = view.findViewById(R.id.cv_reminder)
        rvReminder = view.findViewById(R.id.rv_reminder)
        cvLinkedGoals = view.findViewById(R.id.cv_linked_goal)
        rvLinkedGoals = view.findViewById(R.id.rv_linked_goals)

        // The view lifecycle is not yet STARTED during onCreateView, so repeatOnLifecycle suspends
        // and the collect body runs only after this method has assigned reminderAdapter and
        // linkedGoalsAdapter below; collection stops when the view stops and restarts on the next
        // start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                addEditHabitViewModel.habitMoreOptionsUiState.collect { uiState->
                    tvStartDate.text = CustomDateFormat.dateToLocaleString(uiState.startDate)

                    reminderAdapter.reminders = uiState.reminderUiStates

                    // The UI state holds every goal with a linked flag, but only the linked ones
                    // are shown, converted to LinkedGoal for the adapter.
                    val linkedGoals = uiState.linkedGoalUiStates.filter { it.linked }.map { LinkedGoal(it.id, it.name, it.iconName, it.iconColor) }
                    linkedGoalsAdapter.linkedGoals = linkedGoals

                    // This flag is one-shot: after the picker opens it is cleared, so a
                    // re-emission or a restarted collection does not open the picker again.
                    if(uiState.reminderPermissionHasJustBeenGranted){
                        addOrUpdateReminder()
                        addEditHabitViewModel.updateReminderPermissionState(false)
                    }
                }

            }
        }

        cvStartDate.setOnClickListener(this)
        cvReminder.setOnClickListener(this)
        cvLinkedGoals.setOnClickListener(this)

        // Checking a row deletes that reminder, while tapping it reopens the time picker at the
        // reminder's time and updates that same index.
        reminderAdapter = ReminderAdapter(object : TapCheckListener{
            override fun onCheck(view: View, position: Int) {
                addEditHabitViewModel.removeReminder(position)
            }

            override fun onTap(view: View, position: Int) {
                val reminderUiState = reminderAdapter.reminders[position]
                addOrUpdateReminder(position, reminderUiState.time)
            }
        })
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvReminder.layoutManager = layoutManager
        rvReminder.adapter = reminderAdapter

        // Clicking a goal sends linked=false for its id; the next emission filters it out of the
        // list.
        linkedGoalsAdapter = LinkedGoalsAdapter(activity, ClickListener { _, position ->
            addEditHabitViewModel.updateLinkedGoals(linkedGoalsAdapter.linkedGoals[position].id, false)
        })
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvLinkedGoals.layoutManager = mLayoutManager
        rvLinkedGoals.adapter = linkedGoalsAdapter
        return view
    }

    /**
     * Dispatches clicks from the three cards registered in onCreateView.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.cv_date -> showStartDateDialog()
            R.id.cv_reminder -> handleAddReminderClick()
            R.id.cv_linked_goal -> showLinkGoalDialog()
        }
    }



    private fun showStartDateDialog() {
        // The picker opens on today's date, not on the currently stored start date.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Calendar months are zero-based and LocalDate months are one-based, so a picked March
        // arrives as mmonth 2 and becomes LocalDate month 3.
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, myear, mmonth, mday ->
            val pickedDate = LocalDate.of(myear, mmonth+1, mday)
            addEditHabitViewModel.updateStartDate(pickedDate)
        }
        val dialog = DatePickerDialog(activity, dateSetListener, year, month, day)
        dialog.show()
    }

    private fun handleAddReminderClick(){
        // permission for SDK 33 or later
        if (Build.VERSION.SDK_INT >= 33) {
            // Without the permission, the request goes through the activity and the method returns
            // without a picker. The picker opens later, when the UI state reports
            // reminderPermissionHasJustBeenGranted.
            if (ContextCompat.checkSelfPermission(activity,Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), Constants.NOTIFICATION_PERMISSION_CODE)
                return
            }
        }

        // The limit counts shown rows: with two reminders a third can be added, but at three or
        // more a non-premium user gets the premium dialog instead.
        if(reminderAdapter.itemCount>=3 && !addEditHabitViewModel.isPremium){
            showPremiumDialog()
        }else{
            addOrUpdateReminder()
        }
    }

    /**
     * A null indexToUpdate adds a new reminder, and any other value replaces the reminder at that
     * index. The picker starts at currentTime or the current time, and false selects 12-hour
     * display.
     */
    private fun addOrUpdateReminder(indexToUpdate:Int? = null, currentTime: LocalTime? = null){
        val time = currentTime?:LocalTime.now()
        val timePickerDialog = TimePickerDialog(
            activity,
            { _, hour, minute ->
                if(indexToUpdate!=null) {
                    addEditHabitViewModel.updateReminder(indexToUpdate, hour, minute)
                }else {
                    addEditHabitViewModel.addReminder(hour, minute)
                }
            },
            time.hour, time.minute, false
        )
        timePickerDialog.show()
    }

    private fun showLinkGoalDialog(){
        //setup dialog
        val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlayAppMaterialAlertDialog)
        val dialogLayout = layoutInflater.inflate(R.layout.category_dialog, null)
        builder.setView(dialogLayout)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.show()

        // The unlinked goals are read once, when the dialog opens, so the picker list stays fixed
        // while it is shown.
        val unlinkedGoals = addEditHabitViewModel.getUnlinkedGoals()
        val goalsListSize = unlinkedGoals.size

        val okButton = dialogLayout.findViewById<TextView>(R.id.ok_category)
        val cancelButton = dialogLayout.findViewById<TextView>(R.id.cancel_category)
        val picker = dialogLayout.findViewById<NumberPicker>(R.id.category_picker)
        val tvPickerHint = dialogLayout.findViewById<TextView>(R.id.picker_hint)
        //if empty list message user instead
        if (goalsListSize==0){
            tvPickerHint.visibility = View.VISIBLE
            picker.visibility = View.INVISIBLE
        }else{
            tvPickerHint.visibility = View.GONE
            picker.visibility = View.VISIBLE
            // The range 0 to size-1 matches displayedValues index for index, so picker.value picks
            // straight from unlinkedGoals; for example, three goals give values 0, 1 and 2.
            picker.minValue=0
            picker.maxValue=goalsListSize-1
            picker.displayedValues = unlinkedGoals.map { it.name }.toTypedArray()
            // This blocks typing into the picker's text field, so only scrolling can change the
            // value.
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            picker.wrapSelectorWheel = false
        }
        okButton.setOnClickListener {
            // With an empty list, picker.value points at no goal, so OK only closes the dialog.
            if(goalsListSize!=0) {
                addEditHabitViewModel.updateLinkedGoals(
                    id = unlinkedGoals[picker.value].id,
                    linked = true
                )
            }
            dialog.dismiss()
        }
        cancelButton.setOnClickListener { dialog.dismiss()}
    }

    /**
     * Shown when the reminder limit is reached. Its button closes the dialog before opening
     * PurchaseActivity.
     */
    private fun showPremiumDialog(){
        //setup dialog
        val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlayAppMaterialAlertDialog)
        val layoutInflater = layoutInflater
        val dialogLayout = layoutInflater.inflate(R.layout.premium_dialog, null)
        builder.setView(dialogLayout)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.show()

        val messageTextView = dialogLayout.findViewById<TextView>(R.id.dialog_text)
        messageTextView.text = getString(R.string.reminder_limit_popup)

        val purchaseButton = dialogLayout.findViewById<TextView>(R.id.dialog_button)
        purchaseButton.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(activity, PurchaseActivity::class.java))
        }
    }

}
