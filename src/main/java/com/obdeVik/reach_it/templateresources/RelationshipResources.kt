/*
 * Supplies five fixed relationship goal templates, each a function that takes an Android Context
 * and returns a newly built TemplateGoalUiState. Every function follows the same order: construct
 * the goal with its name, duration, target type, icon and notes, then assign its task list, then
 * assign its habit list, then return the instance. The Context is used only to turn drawable ids
 * into entry names and color ids into color ints, and the object keeps no state between calls. Two
 * templates use SYNC_HABIT and pair it with a habit linked by TOTAL_DAYS. The other three use
 * LINK_TASK and set no habit links.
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

/**
 * Each template_N function builds one relationship goal template from fixed text and resources.
 * The goals use target 0 and an empty targetUnit throughout, so only the icon identifies them
 * visually.
 */
object RelationshipResources{

    /**
     * Builds the communication goal. It is the only template with three habits, and it mixes two
     * type 0 habits with one type 1 habit that is measured in minutes. It shares its duration
     * value of 6 and its SYNC_HABIT target type with template_5.
     */
    fun template_1(context: Context): TemplateGoalUiState {
        // getResourceEntryName stores the drawable's entry name, such as "ic_goal_chat", rather
        // than its integer id, so renaming the drawable file changes the stored icon value.
        // ContextCompat.getColor resolves the color resource to an ARGB int using the given
        // Context's configuration at call time. The notes are one string whose tips are joined by
        // "\n" separators.
        var templateGoalUiState = TemplateGoalUiState(
            name = "Improve communication skills",
            duration = 6,
            targetType = GoalTargetType.SYNC_HABIT,
            target = 0,
            targetUnit = "",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_chat),
            iconColor = ContextCompat.getColor(context, R.color.color2),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Start small by practicing active listening with close friends or family members, then expand to more formal settings.\n" +
                    "- Take notes on areas where you can improve, such as body language or tone of voice.\n" +
                    "- Join a local club or group focused on public speaking.\n" +
                    "- Rehearse speeches or presentations in front of a mirror to become more aware of facial expressions and gestures.\n" +
                    "- Be open to constructive criticism, and use it as a tool for growth."
        )

        // Tasks are assigned after construction rather than passed to the constructor. Each Task
        // is built from its title string alone, and listOf keeps the six titles in the order
        // written here.
        templateGoalUiState.tasks = listOf(
            Task("Attend a public speaking or communication workshop"),
            Task("Read at least one book on communication skills (e.g., How to Win Friends and Influence People by Dale Carnegie)"),
            Task("Practice active listening techniques in daily conversations"),
            Task("Record yourself speaking on various topics to review and improve delivery"),
            Task("Solicit feedback from peers on your communication style and areas for improvement"),
            Task("Practice delivering a presentation in front of a friend or family member"),
            )

        // With this goal as SYNC_HABIT, the first habit carries linkType TOTAL_DAYS with linkTarget
        // 100. The other two set no link and fall back to TemplateHabit's defaults. The first
        // habit targets 5 days per period and the second 3.
        templateGoalUiState.habits = listOf(
            TemplateHabit(
                name = "Engage in a meaningful conversation with someone",
                type = 0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_conversation),
                iconColor = ContextCompat.getColor(context, R.color.color13),
                frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                periodDays = 5,
                linkType = HabitLinkType.TOTAL_DAYS,
                linkTarget = 100
            ),
            TemplateHabit(
                name = "Listen to a short speech on a random topic",
                type = 0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_headphones),
                iconColor = ContextCompat.getColor(context, R.color.color17),
                frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                periodDays = 3
            ),
            TemplateHabit(
                name = "Watch or listen to a podcast about communication techniques",
                type = 1,
                frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                periodDays = 2,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_television),
                iconColor = ContextCompat.getColor(context, R.color.color18),
                target = 15,
                targetUnit = "minutes"
            ),
        )

        // Each call returns a new instance, so two calls never share the same goal object.
        return templateGoalUiState
    }

    /**
     * The goal ends 1 month out and uses LINK_TASK. None of its habits sets linkType.
     */
    fun template_2(context: Context): TemplateGoalUiState {
        // As in template_1, the goal is built first so that tasks and habits can be attached to
        // the same instance afterwards. Only the name, duration value 1, target type, icon, color
        // and notes differ from the other constructor calls.
        var templateGoalUiState = TemplateGoalUiState(
            name = "Reconnect with an old friend",
            duration = 1,
            targetType = GoalTargetType.LINK_TASK,
            target = 0,
            targetUnit = "",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_happy),
            iconColor = ContextCompat.getColor(context, R.color.color9),
            notes = "Tips for Achieving the Goal\n" +
                    "- Be genuine and express that you miss the connection and value the friendship.\n" +
                    "- Avoid pressuring the other person for immediate responses; allow the reconnection to happen naturally.\n" +
                    "- Bring up old shared memories to remind them of the good times you’ve had together.\n" +
                    "- Be consistent but not overly persistent; balance your enthusiasm with respect for their time and space.\n" +
                    "- Consider sending a small token or sharing a recent photo or memory that would remind them of your friendship."
        )

        // Five tasks, the fewest of any template here. Under LINK_TASK these tasks, not the lone
        // habit, are what the goal's target type refers to.
        templateGoalUiState.tasks = listOf(
            Task("Identify an old friend you'd like to reconnect with"),
            Task("Reach out via text, email, or social media to initiate contact"),
            Task("Schedule a casual meet-up (coffee, lunch, or a phone call)"),
            Task("Prepare a few shared memories or topics to discuss to break the ice"),
            Task("Plan a follow-up meeting or activity to maintain the connection"),
        )

        // This habit sets no frequencyType or periodDays. Its schedule comes entirely from
        // TemplateHabit's defaults, so changing those defaults changes this template.
        templateGoalUiState.habits = listOf(
            TemplateHabit(
                name = "Send a thoughtful message or check-in with your friend",
                type = 0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_email),
                iconColor = ContextCompat.getColor(context, R.color.color11),
            )
        )

        // Returns the goal with its five tasks and single default-scheduled habit attached.
        return templateGoalUiState
    }

    /**
     * The goal ends 3 months out and is LINK_TASK with eight tasks. Neither habit sets a link.
     */
    fun template_3(context: Context): TemplateGoalUiState {
        // Duration value 3 and the trip icon with color10. The notes use the same "\n"-joined tip
        // format as the other templates.
        var templateGoalUiState = TemplateGoalUiState(
            name = "Plan a family trip",
            duration = 3,
            targetType = GoalTargetType.LINK_TASK,
            target = 0,
            targetUnit = "",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_trip),
            iconColor = ContextCompat.getColor(context, R.color.color10),
            notes = "Tips for Achieving the Goal\n" +
                    "- Involve all family members in the planning process to ensure everyone is excited and has something to look forward to.\n" +
                    "- Keep an eye on flight deals and accommodation offers; booking early can often result in savings.\n" +
                    "- Prepare for contingencies by having a flexible itinerary and packing essentials for unexpected events.\n" +
                    "- Use a travel app or planner to organize trip details and share them with the family.\n" +
                    "- Set aside a little extra budget for spontaneous activities or treats during the trip."
        )

        // Eight tasks, the most of any template in this file. Their order follows the planning
        // sequence from destination to insurance because listOf preserves insertion order.
        templateGoalUiState.tasks = listOf(
            Task("Decide on a destination that fits everyone’s interests and preferences"),
            Task("Determine the budget for the trip, including accommodation, travel, meals, and activities"),
            Task("Choose tentative travel dates and confirm with family members"),
            Task("Research and book accommodations and transportation"),
            Task("Create a tentative itinerary of activities and sights to see"),
            Task("Make reservations for any activities or restaurants in advance, if needed"),
            Task("Prepare a packing list and arrange necessary travel documents (passports, visas, etc.)"),
            Task("Purchase travel insurance and any required health or safety supplies"),
            )

        // The first habit has type 1 and, like the other type 1 entries in this file,
        // also sets target and targetUnit. Here that is 20 "minutes" on 3
        // days per period. The type 0 entries set neither.
        templateGoalUiState.habits = listOf(
            TemplateHabit(
                name = "Research travel destinations and activities",
                type = 1,
                frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                periodDays = 3,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_research),
                iconColor = ContextCompat.getColor(context, R.color.color13),
                target = 20,
                targetUnit = "minutes"
            ),
            TemplateHabit(
                name = "Communicate trip plans and updates with family members",
                type = 0,
                frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                periodDays = 1,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_conversation),
                iconColor = ContextCompat.getColor(context, R.color.color17),
            ),
        )

        // Returns the trip goal with both habits attached.
        return templateGoalUiState
    }

    /**
     * The goal ends 2 months out and is LINK_TASK, with a single habit at 1 day per period and no
     * link.
     */
    fun template_4(context: Context): TemplateGoalUiState {
        // Duration value 2 with the heart icon and color5. Like template_2 and template_3, it sets
        // LINK_TASK with target 0.
        var templateGoalUiState = TemplateGoalUiState(
            name = "Volunteer together as a couple",
            duration = 2,
            targetType = GoalTargetType.LINK_TASK,
            target = 0,
            targetUnit = "",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_heart),
            iconColor = ContextCompat.getColor(context, R.color.color5),
            notes = "Tips for Achieving the Goal\n" +
                    "- Choose causes that you are both passionate about, which will make the experience more enjoyable and meaningful.\n" +
                    "- Communicate openly about each partner’s preferences for volunteering, such as the type of work, environment, and time commitment.\n" +
                    "- Use volunteering as a way to deepen your bond by working towards a shared goal and making a positive impact together.\n" +
                    "- Reflect on your experiences afterward to understand what you both enjoyed and if there are new causes you want to explore.\n" +
                    "- Be flexible—if one activity isn’t a great fit, try something different that you both might enjoy more."
        )

        // Six tasks. As elsewhere, each Task carries only its title, so any other Task fields keep
        // their constructor defaults.
        templateGoalUiState.tasks = listOf(
            Task("Research volunteer opportunities that align with both partners’ interests"),
            Task("Select a cause or organization you both care about"),
            Task("Contact the organization and sign up for volunteer shifts or projects"),
            Task("Plan logistics (transportation, timing) for volunteering together"),
            Task("Participate in the volunteering activities"),
            Task("Reflect on the experience afterward and discuss how you felt about the impact you made"),
            )

        // The single habit uses color16, which template_5's "Have a date night" also uses. Each
        // call resolves that color separately through ContextCompat, so the two always match under
        // the same Context.
        templateGoalUiState.habits = listOf(
            TemplateHabit(
                name = "Research and discuss volunteer opportunities",
                type = 0,
                frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                periodDays = 1,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_idea),
                iconColor = ContextCompat.getColor(context, R.color.color16),
            )
        )

        // Returns the volunteering goal with its one habit.
        return templateGoalUiState
    }

    /**
     * The date-night template is the second SYNC_HABIT goal. Like template_1, it pairs a 6-month
     * end with one habit that carries a TOTAL_DAYS link.
     */
    fun template_5(context: Context): TemplateGoalUiState {
        // Constructed like template_1, with duration value 6 and SYNC_HABIT, but with the date
        // icon and color4. Its notes follow the same "\n"-joined tip format.
        var templateGoalUiState = TemplateGoalUiState(
            name = "Have a weekly date night",
            duration = 6,
            targetType = GoalTargetType.SYNC_HABIT,
            target = 0,
            targetUnit = "",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_date),
            iconColor = ContextCompat.getColor(context, R.color.color4),
            notes = "Tips for Achieving the Goal\n" +
                    "- Keep date nights simple and fun—focus on spending quality time together rather than making elaborate plans every time.\n" +
                    "- Mix it up with a variety of activities to keep things exciting, but also embrace cozy nights in when needed.\n" +
                    "- Make date night non-negotiable by treating it as a scheduled commitment, but also allow flexibility when life gets hectic.\n" +
                    "- Use this time to reconnect emotionally by talking about your week, sharing feelings, and expressing appreciation for each other.\n" +
                    "- If possible, disconnect from devices during date night to be fully present."
        )

        // Six tasks, the same count as template_1 and template_4. The fourth task refers to
        // childcare, which no other template here mentions.
        templateGoalUiState.tasks = listOf(
            Task("Set a consistent day and time each week for date night"),
            Task("Brainstorm date ideas that both of you will enjoy"),
            Task("Plan and alternate who organizes each week’s date"),
            Task("Arrange any necessary childcare or other logistical details in advance"),
            Task("Create a list of backup ideas for last-minute plans or busy weeks"),
            Task("Reflect on your date nights to discover what you both enjoy most"),
            )

        // Only "Have a date night" carries the link. linkTarget 25 counts total days, while the
        // goal ends 6 months out. The planning habit has no link, so it keeps TemplateHabit's link
        // defaults.
        templateGoalUiState.habits = listOf(
            TemplateHabit(
                name = "Plan a date night",
                type = 0,
                frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                periodDays = 1,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_writing),
                iconColor = ContextCompat.getColor(context, R.color.color12),
            ),
            TemplateHabit(
                name = "Have a date night",
                type = 0,
                frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                periodDays = 1,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_love),
                iconColor = ContextCompat.getColor(context, R.color.color16),
                linkType = HabitLinkType.TOTAL_DAYS,
                linkTarget = 25
            ),
        )

        // Returns the date-night goal. Its two habits both run at 1 day per period, and only the
        // second carries the link.
        return templateGoalUiState
    }

}
