package com.obdeVik.reach_it.ui.habits.list

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.ui.PurchaseActivity
import com.obdeVik.reach_it.ui.interfaces.HabitViewClickListener

/**
 * Lists archived habits. Tapping one offers to restore it, and users without premium are capped at
 * 7 active habits.
 */
class ArchivedHabitFragment : Fragment() {

    private lateinit var habitsAdapter: AllHabitsAdapter
    /**
     * Stays null until activeHabitsCount first emits, then follows every change. restoreDialog
     * relies on it being set.
     */
    private var habitCount: Int? = null
    /**
     * Read once per view creation, so a purchase made elsewhere takes effect the next time the
     * view is created.
     */
    private var premium: Boolean = false
    private lateinit var habitViewModel: HabitViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_completed, container, false)

        // Access premium shared preference
        premium = requireActivity().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE)
            .getBoolean("premium_flag", false)

        // Set up the view model
        habitViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
                .get(HabitViewModel::class.java)

        val listener: HabitViewClickListener = object : HabitViewClickListener {
            override fun onClick(view: View, position: Int) {
                // In case the active habit count has not been fetched from DB --> Do nothing
                if (habitCount == null)
                    // A tap that comes before the count has loaded does nothing, so restoreDialog
                    // never sees a null count from here.
                    return

                val curHabit = habitsAdapter.habits[position]
                restoreDialog(curHabit)
            }

            override fun onLongTap(view: View, position: Int): Boolean {
                // NO LONG CLICK ACTION FOR ARCHIVED HABITS
                return true
            }

            override fun onCheck(view: View, position: Int) {
                // NOT IMPLEMENTED IN THIS FRAGMENT
            }

            override fun increment(view: View, position: Int) {
                // NOT IMPLEMENTED IN THIS FRAGMENT
            }

            override fun decrement(view: View, position: Int) {
                // NOT IMPLEMENTED IN THIS FRAGMENT
            }
        }

        // Set up habit recycler view
        habitsAdapter = AllHabitsAdapter(requireContext(), listener)
        habitViewModel.archivedHabits.observe(viewLifecycleOwner) { habits ->
            habitsAdapter.habits = habits
        }

        // Live data to access number of currently active habits
        habitViewModel.activeHabitsCount.observe(viewLifecycleOwner) { habitCount ->
            this.habitCount = habitCount
        }

        val rv = view.findViewById<RecyclerView>(R.id.rv1)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = linearLayoutManager
        rv.adapter = habitsAdapter
        return view
    }

    /**
     * Call only once habitCount is non-null. The count is read when Yes is pressed, so it is
     * current at that moment.
     */
    fun restoreDialog(curHabit: Habit) {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle("Restore")
        dialogBuilder.setMessage("Do you want to restore this habit?")
        dialogBuilder.setNegativeButton("No") { _, _ -> }
        // With 7 active and no premium, the premium offer opens. With 6 active, the habit is
        // restored and the count becomes 7.
        dialogBuilder.setPositiveButton("Yes") { dialog, _ ->

            // Check if habit limit is reached
            if (habitCount!! >= 7 && !premium) {
                // If users are not premium and the number of currently active habits >= 7 --> Offer premium access
                dialog.dismiss()
                // Offer premium access
                showPremiumDialog()
            } else {
                // Else restore the habit
                curHabit.isArchived = false
                // Changes the same Habit instance the adapter list holds before saving it.
                habitViewModel.update(curHabit)
                dialog.dismiss()
            }
        }
        // Back or an outside tap closes the dialog without restoring the habit.
        dialogBuilder.setCancelable(true)

        // Generating and displaying the overlay dialog
        dialogBuilder.create().show()
    }

    /// Implementation of offering premium access dialog as an overlay dialog
    private fun showPremiumDialog() {
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlayAppMaterialAlertDialog)
        val inflater = layoutInflater
        // No parent is given because the dialog attaches the view itself.
        val dialogView: View = inflater.inflate(R.layout.premium_dialog, null)
        builder.setView(dialogView)
        builder.setCancelable(true)

        // Create dialog from builder
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        dialog.show()

        val dialogText: TextView = dialogView.findViewById(R.id.dialog_text)
        dialogText.text = getString(R.string.habit_limit_popup)

        // Font for the dialog button
        val typeFace =
            Typeface.createFromAsset(requireActivity().assets, "Fonts/Roboto/Roboto-Medium.ttf")

        // The font is loaded from assets on every call, and createFromAsset throws if the path is
        // not found.
        val dialogButton: TextView = dialogView.findViewById(R.id.dialog_button)
        dialogButton.typeface = typeFace
        dialogButton.setOnClickListener {
            // Dismiss first so the dialog is gone when the user comes back from the purchase
            // screen.
            dialog.dismiss()
            startActivity(
                Intent(
                    requireActivity(),
                    PurchaseActivity::class.java
                )
            )
        }
    }
}
