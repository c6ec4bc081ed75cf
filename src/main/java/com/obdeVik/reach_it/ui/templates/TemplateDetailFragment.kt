/*
 * Shows one goal template in a bottom sheet and lets the user create a goal from it. The category
 * and template ids come from the fragment arguments and select a TemplateGoalUiState from one of
 * the category resource objects. initUi then renders that state into text views and two lists. The
 * create button checks the user's current goal and habit counts, which the view model's LiveData
 * keep up to date, against the free limits. Within the limits, or for premium users, it inserts
 * the goal and finishes the host activity; otherwise it opens a premium upsell dialog.
 */
package com.obdeVik.reach_it.ui.templates

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.dto.TemplateHabitUiState
import com.obdeVik.reach_it.templateresources.CareerResources
import com.obdeVik.reach_it.templateresources.EducationResources
import com.obdeVik.reach_it.templateresources.HealthResources
import com.obdeVik.reach_it.templateresources.RelationshipResources
import com.obdeVik.reach_it.templateresources.SelfDevelopmentResources
import com.obdeVik.reach_it.templateresources.SpiritualResources
import com.obdeVik.reach_it.templateresources.TravelResources
import com.obdeVik.reach_it.templateresources.WealthResources
import com.obdeVik.reach_it.ui.PurchaseActivity
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitLinkType

class TemplateDetailFragment : BottomSheetDialogFragment() {

    private lateinit var tvName: TextView
    private lateinit var tvDuration: TextView
    private lateinit var tvTarget: TextView
    private lateinit var tvNotes: TextView
    private lateinit var rvTasks: RecyclerView
    private lateinit var rvHabits: RecyclerView
    /**
     * Assigned only in showDetailed, then read by initUi and by the create click handler, so
     * showDetailed must run before either uses it.
     */
    private lateinit var templateGoalUiState: TemplateGoalUiState
    /**
     * Mirrors activeGoalsCount from the view model; stays 0 until the first emission arrives.
     */
    private var goalCount = 0
    /**
     * Mirrors activeHabitsCount; it is added to the template's own habit count when the limit is
     * checked.
     */
    private var habitCount = 0
    /**
     * Time of the last accepted create click, in SystemClock.elapsedRealtime milliseconds, used to
     * drop repeat taps.
     */
    private var mLastClickTime: Long = 0
    /**
     * Loaded from shared preferences in onCreateView; when true, the goal and habit limits are
     * skipped entirely.
     */
    private var premium = false

    /**
     * Argument keys the caller must put in this fragment's bundle; getInt returns 0 for a missing
     * key, and no category branch matches 0.
     */
    companion object {
        private const val CATEGORY_KEY = "CATEGORY_KEY"
        private const val TEMPLATE_KEY = "TEMPLATE_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_template_detailed, container, false)

        // Scoped to this fragment, so the counts live as long as the fragment; the observers only
        // copy values into fields and do not redraw anything.
        val viewModel = ViewModelProvider(this)[TemplateDetailViewModel::class.java]
        viewModel.activeGoalsCount.observe(this) {
            goalCount = it
        }

        viewModel.activeHabitsCount.observe(this) {
            habitCount = it
        }

        tvName = view.findViewById(R.id.t_name)
        tvDuration = view.findViewById(R.id.t_duration)
        tvTarget = view.findViewById(R.id.t_target)
        tvNotes = view.findViewById(R.id.t_notes)
        rvTasks = view.findViewById(R.id.tasks_list)
        rvHabits = view.findViewById(R.id.habits_list)

        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        val b  = requireArguments()
        val categoryId = b.getInt(CATEGORY_KEY)
        val templateId = b.getInt(TEMPLATE_KEY)
        // Must come after the findViewById calls above, because initUi writes into those views.
        showDetailed(category_id = categoryId, template_id = templateId)

        // Mode 0 is Context.MODE_PRIVATE; a missing flag counts as not premium.
        premium = requireActivity().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", 0)
            .getBoolean("premium_flag", false)


        val btnCreate: Button = view.findViewById(R.id.t_create)
        btnCreate.setOnClickListener {
            // Debounce: with a last accepted click at 5000 ms, a tap at 5600 ms (600 < 1000) is
            // ignored and one at 6100 ms goes through. The first tap passes as long as
            // elapsedRealtime is already past 1000.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // insert template
            val selectedTemplateHabitCount = templateGoalUiState.habits.size + habitCount
            // Free users need fewer than 5 goals and at most 7 habits after adding the template.
            // Example: goalCount 4, habitCount 5 and a 2-habit template give 7, so it is allowed;
            // a 3-habit template gives 8 and opens the dialog. goalCount 5 always opens the dialog
            // unless premium is true.
            if ((goalCount < 5 && selectedTemplateHabitCount <= 7) || premium) {
                // Converts the display state into the TemplateGoal that the view model stores.
                val templateGoal = templateGoalUiState.toTemplateGoal()
                viewModel.insertTemplate(templateGoal)
                // Finishing the host activity also dismisses this sheet, so nothing here runs
                // after the insert call.
                requireActivity().finish()

            } else {
                showPremiumDialog()
            }

        }

        return view
    }

    /**
     * Maps category ids to resource objects: 1 health (templates 0–5), 2 self-development (0–5), 3
     * career (0–4), 4 spiritual (0–3), 5 education (0–3), 6 relationships (0–4), 7 wealth (0–4), 8
     * travel (0–3). Template ids are zero-based, so id 2 calls template_3. An unknown template id
     * within a known category only shows a toast, and an unknown category matches no branch; in
     * both cases nothing is assigned.
     */
    private fun showDetailed(category_id: Int, template_id: Int) {
        val context = requireContext()
        when (category_id) {

            // Health & Fitness Template Category
            1 -> {
                when (template_id) {
                    0 -> templateGoalUiState = HealthResources.template_1(context)
                    1 -> templateGoalUiState = HealthResources.template_2(context)
                    2 -> templateGoalUiState = HealthResources.template_3(context)
                    3 -> templateGoalUiState = HealthResources.template_4(context)
                    4 -> templateGoalUiState = HealthResources.template_5(context)
                    5 -> templateGoalUiState = HealthResources.template_6(context)

                    else -> Toast.makeText(activity, "No template available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Educational Template Category
            5 -> {
                when (template_id) {
                    0 -> templateGoalUiState =
                        EducationResources.template_1(context)

                    1 -> templateGoalUiState =
                        EducationResources.template_2(context)

                    2 -> templateGoalUiState =
                        EducationResources.template_3(context)

                    3 -> templateGoalUiState =
                        EducationResources.template_4(context)

                    else -> Toast.makeText(activity, "No template available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Relationships Template Category
            6 -> {
                when (template_id) {
                    0 -> templateGoalUiState =
                        RelationshipResources.template_1(context)

                    1 -> templateGoalUiState =
                        RelationshipResources.template_2(context)

                    2 -> templateGoalUiState =
                        RelationshipResources.template_3(context)

                    3 -> templateGoalUiState =
                        RelationshipResources.template_4(context)

                    4 -> templateGoalUiState =
                        RelationshipResources.template_5(context)

                    else -> Toast.makeText(activity, "No template available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Career Template Category
            3 -> {
                when (template_id) {
                    0 -> templateGoalUiState = CareerResources.template_1(context)
                    1 -> templateGoalUiState = CareerResources.template_2(context)
                    2 -> templateGoalUiState = CareerResources.template_3(context)
                    3 -> templateGoalUiState = CareerResources.template_4(context)
                    4 -> templateGoalUiState = CareerResources.template_5(context)

                    else -> Toast.makeText(activity, "No template available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Wealth & Financial Template Category
            7 -> {
                when (template_id) {
                    0 -> templateGoalUiState = WealthResources.template_1(context)
                    1 -> templateGoalUiState = WealthResources.template_2(context)
                    2 -> templateGoalUiState = WealthResources.template_3(context)
                    3 -> templateGoalUiState = WealthResources.template_4(context)
                    4 -> templateGoalUiState = WealthResources.template_5(context)

                    else -> Toast.makeText(activity, "No template available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Spiritual Wellbeing Template Category
            4 -> {
                when (template_id) {
                    0 -> templateGoalUiState =
                        SpiritualResources.template_1(context)

                    1 -> templateGoalUiState =
                        SpiritualResources.template_2(context)

                    2 -> templateGoalUiState =
                        SpiritualResources.template_3(context)

                    3 -> templateGoalUiState =
                        SpiritualResources.template_4(context)

                    else -> Toast.makeText(activity, "No template available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Travel & Fun Template Category
            8 -> {
                when (template_id) {
                    0 -> templateGoalUiState = TravelResources.template_1(context)
                    1 -> templateGoalUiState = TravelResources.template_2(context)
                    2 -> templateGoalUiState = TravelResources.template_3(context)
                    3 -> templateGoalUiState = TravelResources.template_4(context)

                    else -> Toast.makeText(activity, "No template available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Self-Development Template Category
            2 -> {
                when (template_id) {
                    0 -> templateGoalUiState =
                        SelfDevelopmentResources.template_1(context)

                    1 -> templateGoalUiState =
                        SelfDevelopmentResources.template_2(context)

                    2 -> templateGoalUiState =
                        SelfDevelopmentResources.template_3(context)

                    3 -> templateGoalUiState =
                        SelfDevelopmentResources.template_4(context)

                    4 -> templateGoalUiState =
                        SelfDevelopmentResources.template_5(context)
                    5 -> templateGoalUiState =
                        SelfDevelopmentResources.template_6(context)

                    else -> Toast.makeText(activity, "No template available", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        // Renders whatever templateGoalUiState holds at this point.
        initUi(templateGoalUiState)
    }

    private fun initUi(templateGoalUiState: TemplateGoalUiState) {
        tvName.text = templateGoalUiState.name

        // Duration is in months: 0 gives "-", 1 gives "1 month", 3 gives "3 months"; any other
        // value, negatives included, takes the plural branch.
        tvDuration.text = when (templateGoalUiState.duration) {
            0 -> "-"
            1 -> "1 month"
            else -> "${templateGoalUiState.duration} months"
        }

        // Target types not listed here leave tvTarget with the text it got from the layout.
        when (templateGoalUiState.targetType) {
            GoalTargetType.SPECIFIC_TARGET -> {
                tvTarget.text = getString(
                    R.string.goal_target_display_text,
                    templateGoalUiState.target,
                    templateGoalUiState.targetUnit
                )
            }
            GoalTargetType.LINK_TASK -> {
                tvTarget.text = getString(
                    R.string.goal_target_tasks_display_text,
                    templateGoalUiState.tasks.size
                )
            }
            GoalTargetType.SYNC_HABIT -> {
                // The first habit linked to the goal decides the target text
                for (templateHabit in templateGoalUiState.habits) {
                    // The habit's target unit supplies the unit for the progress-count text.
                    val targetUnit = templateHabit.targetUnit
                    // Habits whose link type is none of the three handled below, such as NO_SYNC,
                    // are skipped. The first habit with a handled type wins, and if none has one,
                    // tvTarget keeps its layout text.
                    val linkType = templateHabit.linkType
                    val linkVal = templateHabit.linkTarget
                    if (linkType == HabitLinkType.TOTAL_DAYS) {
                        tvTarget.text = getString(R.string.goal_habit_target_total_days_display_text, linkVal)
                        break
                    } else if (linkType == HabitLinkType.CONSECUTIVE_DAYS) {
                        tvTarget.text = getString(R.string.goal_habit_target_consecutive_days_display_text, linkVal)
                        break
                    } else if (linkType == HabitLinkType.PROGRESS_COUNT) {
                        // Uses the same format as a specific target, with the habit's link target
                        // as the amount and its target unit as the unit.
                        tvTarget.text = getString(R.string.goal_target_display_text, linkVal, targetUnit)
                        break
                    }
                }
            }
            else -> {}
        }

        tvNotes.text = templateGoalUiState.notes

        val tasksList = ArrayList<String>()
        for (task in templateGoalUiState.tasks) {
            // A null description becomes an empty string, so the list still has exactly one row
            // per task.
            tasksList += (task.description ?: "")
        }
        val habitsList = ArrayList<TemplateHabitUiState>()
        for (habit in templateGoalUiState.habits) {
            val name = habit.name
            // A habit counts as synced with the goal for every link type except NO_SYNC; the habit
            // adapter receives only this flag and the name.
            val syncHabit = habit.linkType != HabitLinkType.NO_SYNC
            habitsList += TemplateHabitUiState(name, syncHabit)
        }

        // Each call builds new adapters and layout managers, replacing any that the lists held
        // before.
        val taskAdapter = TemplateItemAdapter()
        taskAdapter.setItems(tasksList)
        rvTasks.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        rvTasks.adapter = taskAdapter

        val habitAdapter = TemplateHabitItemAdapter()
        habitAdapter.setItems(habitsList)
        rvHabits.layoutManager =
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        rvHabits.adapter = habitAdapter
    }

    /**
     * Builds the upsell dialog from a custom layout inflated with no parent, so the dialog
     * container supplies its layout params.
     */
    private fun showPremiumDialog() {
        val dialogBinding =
            MaterialAlertDialogBuilder(
                requireActivity(),
                R.style.ThemeOverlayAppMaterialAlertDialog
            )
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.premium_dialog, null)
        dialogBinding.setView(view)
        dialogBinding.setCancelable(true)
        val popupDialog = dialogBinding.create()
        popupDialog.show()
        // The views are looked up on the inflated layout after show(); the same view instance is
        // inside the dialog, so the text and listener still take effect.
        val content = view.findViewById<TextView>(R.id.dialog_text)
        content.text = requireContext().getString(R.string.template_limit_popup)
        val actionButton: TextView = view.findViewById(R.id.dialog_button)
        // Dismisses the dialog first so it does not stay behind the purchase screen, then starts
        // PurchaseActivity with the fragment's context.
        actionButton.setOnClickListener {
            popupDialog.dismiss()
            startActivity(Intent(context, PurchaseActivity::class.java))
        }
    }
}
