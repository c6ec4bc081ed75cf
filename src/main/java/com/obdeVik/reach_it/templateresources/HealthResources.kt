/*
 * Builds six fixed health goal templates, each returned as a new TemplateGoalUiState by its own
 * template_N function. Every function follows one path: look up the goal icon's entry name and
 * resolved color through the given Context, then construct the goal from its name, an integer, a
 * GoalTargetType, an amount and a unit. It then builds local lists of Task and TemplateHabit
 * objects and assigns read-only copies to the goal's tasks and habits. The object holds no state,
 * so the functions share nothing and may be called in any order or repeatedly. The Context is used
 * only for resource lookups.
 */
package com.obdeVik.reach_it.templateresources

import android.content.Context
import androidx.core.content.ContextCompat
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.dto.TemplateHabit
import com.obdeVik.reach_it.data.model.Task
import com.obdeVik.reach_it.ui.templates.TemplateGoalUiState
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitLinkType

// Handle predefined Health templates
object HealthResources {
    @JvmStatic
    fun template_1(context: Context): TemplateGoalUiState {
        // Strings and resources
        val name = "Lose weight"
        // getResourceEntryName turns the drawable ID into its entry name string, so the goal
        // carries a name rather than the integer ID. The same lookup is repeated for every habit
        // icon below, and it throws Resources.NotFoundException if an ID does not resolve in this
        // context.
        val iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_salad)
        // ContextCompat.getColor resolves the resource to a packed ARGB Int against this context's
        // configuration and theme. iconColor therefore holds a final color value, not a resource
        // ID, and it can differ between contexts if the color has configuration-specific values.
        val iconColor = ContextCompat.getColor(context, R.color.color8)
        // Notes are plain text with explicit \n breaks. This one has a heading line followed by
        // dash-prefixed lines, while other notes in this object use bare sentences or a blank line
        // after the heading, so any layout comes from the string itself.
        val note = "Some tips to lose weight faster:\n" +
                "- Prioritize high protein and whole foods\n" +
                "- Avoid sweets and sugary drinks\n" +
                "- Get enough sleep\n" +
                "- Drink water before meals\n" +
                "- Eat more vegetables and fruits\n" +
                "- Eat 500 fewer calories than usual"

        // Goal type and amount travel together in this file. SPECIFIC_TARGET goals pass an amount
        // and unit, as here with 5 "kg" and in template_4 with 10 "kg". The SYNC_HABIT and untyped
        // goals pass 0 and an empty unit instead.
        val templateGoal = TemplateGoalUiState(
            name, 3, GoalTargetType.SPECIFIC_TARGET,
            5, "kg", iconName, iconColor, note
        )

        // Tasks are gathered in a local mutable list and copied onto the goal only at the end;
        // here the list holds a single task.
        val tasks: MutableList<Task> = mutableListOf()
        // Task is built from its title alone, so any other Task parameters take their constructor
        // defaults.
        tasks.add(Task("Download calorie counter app"))
        // toList() produces a new read-only List, so later adds to the local tasks list would not
        // reach the goal.
        templateGoal.tasks = tasks.toList()

        // Habits follow the same build-then-copy pattern as the tasks.
        val ruleHabits: MutableList<TemplateHabit> = mutableListOf()
        // The bare 0 is positional after the named name. Kotlin accepts this only while
        // name stays at its own position in the TemplateHabit parameter list. If that
        // parameter is moved, every call in this file stops compiling.
        ruleHabits.add(
            TemplateHabit(
                name = "Weigh-in every morning",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_weigh),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color18
                ),
            )
        )
        // activeDaysIndices has five entries to match "5 times a week" in the name. Edit the name and the
        // list together, or they fall out of step.
        ruleHabits.add(
            TemplateHabit(
                name = "Exercise 5 times a week",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_running),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color17
                ),
                activeDaysIndices = listOf(0, 1, 2, 3, 4)
            )
        )
        // Like the weigh-in habit, this one passes no link, frequency, target or active days, so
        // all of those keep the TemplateHabit defaults.
        ruleHabits.add(
            TemplateHabit(
                name = "Track daily calories intake",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_cutlery),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color15
                ),
            )
        )

        // Tasks and habits are plain assignments to the goal, so the order in which they are
        // attached does not change the result.
        templateGoal.habits = ruleHabits.toList()

        // Nothing is cached in the object, so each call returns a separate goal that the caller
        // may modify without affecting later calls.
        return templateGoal
    }

    /**
     * The build sequence is the same as in template_1, here for a SYNC_HABIT goal with six tasks
     * and two habits.
     */
    @JvmStatic
    fun template_2(context: Context): TemplateGoalUiState {
        // Strings and resources
        val name = "Reduce screen time"
        val iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_phone)
        val iconColor = ContextCompat.getColor(context, R.color.color2)
        // This note puts a blank line after its heading (\n\n) and lists the tips as bare
        // sentences without dashes.
        val note = "Some tips to successfully reduce screen time:\n\n" +
                "Identify triggers that make you reach for your device and find non-screen alternatives.\n" +
                "Enable grayscale on your devices; less stimulating colors can make screens less engaging.\n" +
                "Limit social media checks to specific, short time slots each day.\n" +
                "Make use of app trackers or screen time reports to monitor your progress.\n" +
                "Involve family and friends for accountability and shared device-free activities."

        // The second positional argument is 1 here. As in every SYNC_HABIT template in this file,
        // the amount is 0 and the unit is empty.
        val templateGoal = TemplateGoalUiState(
            name, 1, GoalTargetType.SYNC_HABIT,
            0, "", iconName, iconColor, note
        )

        // Long task titles are passed whole, and nothing in this code shortens or wraps them.
        val tasks: MutableList<Task> = mutableListOf()
        tasks.add(
            Task("Identify and list the primary sources of non-essential screen time (e.g., social media, gaming, binge-watching)")
        )
        tasks.add(Task("Delete unnecessary apps that take up the most screen time"))
        tasks.add(Task("Turn off unnecessary app notifications"))
        tasks.add(Task("Plan out alternative activities for when the urge to use a screen arises (e.g., reading, going for a walk)"))
        tasks.add(Task("Set a daily screen time limit on devices"))
        tasks.add(Task("Create screen-free zones at home"))
        templateGoal.tasks = tasks.toList()

        val ruleHabits: MutableList<TemplateHabit> = mutableListOf()
        // This habit carries no link, so only the next habit counts consecutive days.
        ruleHabits.add(
            TemplateHabit(
                name = "No phone/laptop at least 30 minutes before bed",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_no_screen),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color19
                ),
            )
        )
        // linkType and linkTarget are set as a pair, and here 30 is counted against
        // CONSECUTIVE_DAYS. Habits that pass neither field get no link.
        ruleHabits.add(
            TemplateHabit(
                name = "Screen time less than 2 hours",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_clock),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color20
                ),
                linkType = HabitLinkType.CONSECUTIVE_DAYS,
                linkTarget = 30
            )
        )

        templateGoal.habits = ruleHabits.toList()

        return templateGoal
    }

    /**
     * In template_3 every habit sets a target and a unit, and each therefore passes 1 as its
     * second TemplateHabit argument.
     */
    @JvmStatic
    fun template_3(context: Context): TemplateGoalUiState {
        // Strings and resources
        val name = "Build daily skin care routine"
        val iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_heart)
        val iconColor = ContextCompat.getColor(context, R.color.color4)
        // Unlike most notes here, this one has no heading line, and every tip except the last ends
        // with \n. The typographic apostrophe on the first line is stored as a literal character.
        val note =
            "Always patch-test new skincare products to ensure they don’t irritate your skin\n" +
                    "Be consistent with your routine for the best results\n" +
                    "Sunscreen is essential, even on cloudy days\n" +
                    "A balanced diet rich in vitamins and minerals contributes to healthy skin\n" +
                    "Skincare is a marathon, not a sprint; give your products time to work"

        // Second positional argument 1, with the SYNC_HABIT pairing of amount 0 and an empty unit.
        val templateGoal = TemplateGoalUiState(
            name, 1, GoalTargetType.SYNC_HABIT,
            0, "", iconName, iconColor, note
        )

        // Four tasks, each built from a title only.
        val tasks: MutableList<Task> = mutableListOf()
        tasks.add(Task("Identify your skin type (Oily, Dry, Combination, Normal)"))
        tasks.add(
            Task("Research and choose appropriate skincare products for your skin type (Cleanser, Moisturizer, Sunscreen, etc.)")
        )
        tasks.add(Task("Schedule a dermatologist appointment for a skin check-up (optional but recommended)"))
        tasks.add(Task("Set up a dedicated space in your bathroom for your skincare routine"))
        templateGoal.tasks = tasks.toList()

        val ruleHabits: MutableList<TemplateHabit> = mutableListOf()
        // The second argument is 1 for every habit that sets target and unit: 2 "times" here,
        // 8 "glasses" next, and 15 "minutes" in template_6. It is 0 for the habits that set
        // neither, so change the argument and those fields together.
        ruleHabits.add(
            TemplateHabit(
                name = "Do skin care routine 2 times a day",
                1,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_skin_care),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color13
                ),
                target = 2,
                targetUnit = "times"
            )
        )
        // This is the only habit in the file that sets both a target with a unit and a link: 8
        // "glasses" as the target and 30 as the CONSECUTIVE_DAYS link target.
        ruleHabits.add(
            TemplateHabit(
                name = "Drink at least 8 glasses of water",
                1,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_mask),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color17
                ),
                target = 8,
                targetUnit = "glasses",
                linkType = HabitLinkType.CONSECUTIVE_DAYS,
                linkTarget = 30
            )
        )

        templateGoal.habits = ruleHabits.toList()

        return templateGoal
    }

    /**
     * template_4 is the other SPECIFIC_TARGET goal besides template_1. It passes 6 as the second
     * argument and 10 "kg" as the amount and unit.
     */
    @JvmStatic
    fun template_4(context: Context): TemplateGoalUiState {
        // Strings and resources
        val name = "Gain healthy weight and muscle"
        val iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_muscle)
        val iconColor = ContextCompat.getColor(context, R.color.color5)
        // This note is a single literal with embedded \n and dash bullets rather than concatenated
        // lines, and the resulting string has the same form.
        val note =
            "Some tips to gain weight:\n- Eat more frequently\n- Choose nutrient-rich or calorie dense food\n- Use bigger plates\n- Eat plenty of protein\n- Lift heavy weights\n- Drink milk"

        val templateGoal = TemplateGoalUiState(
            name, 6, GoalTargetType.SPECIFIC_TARGET,
            10, "kg", iconName, iconColor, note
        )

        // Five tasks. The first title matches template_1's only task, yet each call creates its
        // own Task object.
        val tasks: MutableList<Task> = mutableListOf()
        tasks.add(Task("Download calorie counter app"))
        tasks.add(Task("Find a gym or buy home gym equipment"))
        tasks.add(Task("List the best healthy food for gain weight"))
        tasks.add(Task("Identify a workout routine focused on muscle gain"))
        tasks.add(Task("Consult a healthcare provider for a personalized weight gain plan"))
        templateGoal.tasks = tasks.toList()

        val ruleHabits: MutableList<TemplateHabit> = mutableListOf()
        // None of the three habits here sets a target, link or frequency; only the exercise habit
        // restricts its days.
        ruleHabits.add(
            TemplateHabit(
                name = "Eat 500 more calories than usual",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_cutlery),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color16
                ),
            )
        )
        // Three indices for "3 times a week", with one index skipped between each: 0, 2, 4. As
        // with the five-entry list in template_1, the count and the name must change together.
        ruleHabits.add(
            TemplateHabit(
                name = "Exercise 3 times a week",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_dumbbell),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color15
                ),
                activeDaysIndices = listOf(0, 2, 4)
            )
        )
        // With no optional arguments, this habit relies entirely on the TemplateHabit defaults
        // beyond its name, icon and color.
        ruleHabits.add(
            TemplateHabit(
                name = "Sleep 7-8 hours",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_sleep),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color19
                )
            )
        )

        templateGoal.habits = ruleHabits.toList()

        return templateGoal
    }

    /**
     * template_5 is a SYNC_HABIT goal whose two habits each set a different optional field: a
     * consecutive-days link on the first and an interval frequency on the second.
     */
    @JvmStatic
    fun template_5(context: Context): TemplateGoalUiState {
        // Strings and resources
        val name = "Quit smoking"
        val iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_pulse)
        val iconColor = ContextCompat.getColor(context, R.color.color10)
        // This note mixes dash bullets with a closing paragraph and contains typographic quotes
        // and apostrophes as literal characters.
        val note =
            "Some ways to resist cigarette cravings:\n- Try nicotine replacement therapy\n- Stay busy\n- Drink lot of water\n- Avoid smoking triggers\n- Deep breath \n- Distract yourself\nIf you fail, don’t get discouraged. Instead, think about what led to your relapse,\nsuch as your emotions or the setting you were in. Use it as an opportunity to step up\nyour commitment to quitting. Once you’ve made the decision to try again, set a “quit date”\nwithin the next month."

        // Second positional argument 3, again with the SYNC_HABIT pairing of amount 0 and an empty
        // unit.
        val templateGoal = TemplateGoalUiState(
            name, 3, GoalTargetType.SYNC_HABIT,
            0, "", iconName, iconColor, note
        )

        val tasks: MutableList<Task> = mutableListOf()
        tasks.add(Task("Find your reason (to get motivated)"))
        tasks.add(Task("Tell your friends & family that you plan to quit"))
        tasks.add(Task("Throw away all your cigarettes, lighters, and ashtrays"))
        // The inner quotes are escaped with \" so that they appear in the task title.
        tasks.add(Task("Create a \"Quit Kit\" with healthy alternatives (gum, snacks, fidget toys, etc.)"))
        tasks.add(Task("Choose your reward if you can quit this addiction"))
        templateGoal.tasks = tasks.toList()

        val ruleHabits: MutableList<TemplateHabit> = mutableListOf()
        // linkTarget is 60 here, twice the 30 used by the other linked habits in this file.
        ruleHabits.add(
            TemplateHabit(
                name = "Don't smoke",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_no_smoking),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color19
                ),
                linkType = HabitLinkType.CONSECUTIVE_DAYS,
                linkTarget = 60
            )
        )
        // This is the only habit in the file that sets a frequency: INTERVAL with interval 7.
        // Every other habit leaves frequencyType and interval unset.
        ruleHabits.add(
            TemplateHabit(
                name = "Check in with a support person or group",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_idea),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color18
                ),
                frequencyType = HabitFreqType.INTERVAL,
                interval = 7
            )
        )

        templateGoal.habits = ruleHabits.toList()

        return templateGoal
    }

    /**
     * template_6 is the only NO_TARGET goal and has the most habits, five. Only the last of them
     * sets a target.
     */
    @JvmStatic
    fun template_6(context: Context): TemplateGoalUiState {
        // Strings and resources
        val name = "Build healthy morning routine"
        val iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_sunrise)
        val iconColor = ContextCompat.getColor(context, R.color.color7)
        // This is the longest note: tips on separate lines, then an empty line (\n\n) and a
        // closing paragraph.
        val note =
            "Tips for Achieving the Goal:\nStart small by introducing one new habit at a time into your morning routine.\nBe realistic about what is manageable for you in the mornings to avoid overwhelm.\nUse an alarm clock placed away from your bed to help you get up without hitting snooze.\nReward yourself for following your routine, reinforcing the positive behavior.\nRemember flexibility is key; adapt your routine as needed based on what works best for you.\n\nThis goal template is designed to guide you through establishing a morning routine that supports your physical and mental health. By consistently following this routine, you're likely to notice improvements in your daily performance, mood, and overall well-being."

        // No goal type is given here (NO_TARGET). As with the SYNC_HABIT templates, the amount is 0
        // and the unit is empty.
        val templateGoal = TemplateGoalUiState(
            name, 2, GoalTargetType.NO_TARGET, 0,
            "", iconName, iconColor, note
        )

        // Six tasks; as elsewhere, only the titles are set.
        val tasks: MutableList<Task> = mutableListOf()
        tasks.add(
            Task("Identify the key elements you want to include in your morning routine (e.g., exercise, meditation, healthy breakfast)")
        )
        tasks.add(Task("Research and plan quick, nutritious breakfast options"))
        tasks.add(Task("Create a sleep schedule that allows you to wake up feeling rested, aiming for 7-9 hours of sleep"))
        tasks.add(Task("Allocate specific times for each part of your morning routine"))
        tasks.add(Task("Prepare the night before (e.g., lay out workout clothes, prepare breakfast ingredients) to streamline your morning"))
        tasks.add(Task("Gradually adjust your wake-up time if you're aiming to get up earlier, in 15-minute increments over several weeks"))
        templateGoal.tasks = tasks.toList()

        val ruleHabits: MutableList<TemplateHabit> = mutableListOf()
        // The first four habits pass only the name, the 0 argument, the icon and the color,
        // leaving every optional field at its default.
        ruleHabits.add(
            TemplateHabit(
                name = "Wake up early at the same time",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_sunrise),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color17
                ),
            )
        )
        ruleHabits.add(
            TemplateHabit(
                name = "Meditation",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_yoga),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color12
                ),
            )
        )
        ruleHabits.add(
            TemplateHabit(
                name = "Drink a glass of water",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_water),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color11
                ),
            )
        )
        ruleHabits.add(
            TemplateHabit(
                name = "Eat breakfast",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_bread),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color20
                ),
            )
        )
        // The last habit sets a target of 15 "minutes" with the second argument 1, following the
        // same pairing as the habits in template_3.
        ruleHabits.add(
            TemplateHabit(
                name = "Take a short brisk walk and breathe in some fresh air",
                1,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_steps),
                iconColor = ContextCompat.getColor(
                    context,
                    R.color.color19
                ),
                target = 15,
                targetUnit = "minutes"
            )
        )

        templateGoal.habits = ruleHabits.toList()

        // Returns a fresh goal. All six template functions have the same shape and differ only in
        // their data.
        return templateGoal
    }
}
