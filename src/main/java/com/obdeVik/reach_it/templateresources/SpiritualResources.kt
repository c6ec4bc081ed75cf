/*
 * Builds four ready-made spiritual goal templates. Each numbered function returns a new
 * TemplateGoalUiState from a stateless object, in two steps. First the constructor receives the
 * name, duration, target type, icon and notes. Then an apply block assigns the tasks and habits
 * lists on that same instance, and apply returns it. Icons are passed as resource entry names
 * rather than integer ids, and colors as ints resolved through the supplied Context. The functions
 * share no state, so they can be called in any order and each call allocates new objects.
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
 * Holds no fields. Each template is rebuilt from resources and literals every time its function
 * runs, so two calls never return the same instance.
 */
object SpiritualResources {
    /**
     * Produces the prayer goal: five setup tasks, one type 1 habit with a consecutive-days link
     * and one type 1 journaling habit counted with a days-per-period frequency.
     */
    fun template_1(context: Context) : TemplateGoalUiState {
        // Tasks and habits are not constructor arguments here. The apply block fills them in and
        // returns the same receiver, so the caller gets an object with every field set.
        return TemplateGoalUiState(
            name = "Develop a personal prayer routine",
            duration = 2,
            targetType = GoalTargetType.SYNC_HABIT,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_pray),
            iconColor = ContextCompat.getColor(context, R.color.color1),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Start with short prayer sessions and gradually increase the duration as it feels comfortable\n" +
                    "- Incorporate a grounding ritual (e.g., lighting a candle or deep breathing) to transition into a prayerful mindset\n" +
                    "- If you miss a session, resume without self-criticism and focus on consistency over perfection\n" +
                    "- Use reminders or phone alarms to stay consistent with timing\n" +
                    "- Reflect periodically on the benefits and any changes in focus for your prayer practice"
        ).apply {
            // Each Task takes only its description text. listOf keeps the five entries in the
            // order written.
            tasks = listOf(
                Task("Define personal intentions or focus areas for prayer."),
                Task("Identify ideal times in the day for regular prayer (e.g., morning, evening, before meals)"),
                Task("Choose or create a space dedicated to prayer or reflection"),
                Task("Gather any desired materials (e.g., prayer book, journal, candle)"),
                Task("Research different forms of prayer or meditation techniques to incorporate if desired")
            )

            // Only type 1 entries carry target and targetUnit, here 2 "times" and
            // 15 "minutes". The first habit links over 60 consecutive days. The second sets no
            // link and counts 3 days per period, with frequencyPeriod left at its default.
            habits = listOf(
                TemplateHabit(
                    name = "Morning & Evening Prayer",
                    type = 1,
                    target = 2,
                    targetUnit = "times",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_pray),
                    iconColor = ContextCompat.getColor(context, R.color.color20),
                    linkType = HabitLinkType.CONSECUTIVE_DAYS,
                    linkTarget = 60
                ),

                TemplateHabit(
                    name = "Prayer journal entry",
                    type = 1,
                    target = 15,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_note),
                    iconColor = ContextCompat.getColor(context, R.color.color12),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 3
                )
            )
        }
    }

    /**
     * Produces the fasting goal, which has the shortest duration in this object, 1. It has five
     * preparation tasks and a single schedule habit tied to 30 consecutive days.
     */
    fun template_2(context: Context) : TemplateGoalUiState {
        // ContextCompat.getColor returns a color int for the Context's configuration at the moment
        // of the call. The stored value therefore reflects that configuration, not later theme
        // changes.
        return TemplateGoalUiState(
            name = "Start fasting",
            duration = 1,
            targetType = GoalTargetType.SYNC_HABIT,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_salad),
            iconColor = ContextCompat.getColor(context, R.color.color9),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Begin with shorter fasts, gradually increasing duration as you become accustomed to the practice\n" +
                    "- Maintain a journal to record spiritual insights or personal growth experienced during fasting\n" +
                    "- If possible, incorporate community or group support for added motivation and accountability\n" +
                    "- Stay mindful of hydration, and prioritize rest on fasting days to allow space for reflection and inner focus\n" +
                    "- Use fasting as an opportunity to release distractions and cultivate gratitude"
        ).apply {
            // Five one-line task descriptions. None of them carries habit data, which lives only
            // in the habits list assigned next.
            tasks = listOf(
                Task("Clarify the spiritual intentions and goals you aim to achieve through fasting"),
                Task("Research or consult guides on fasting practices within your religion"),
                Task("Decide on the type and schedule of fasting that aligns with your spiritual goals"),
                Task("Prepare for fasting days by organizing nutritious meal plans for non-fasting periods"),
                Task("Set up reminders for prayer, meditation, or reflection to enhance the spiritual focus during fasting")
            )

            // The single habit is type 0, so target and targetUnit keep their
            // defaults. It is linked over 30 consecutive days.
            habits = listOf(
                TemplateHabit(
                    name = "Follow fasting schedule",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_clock),
                    iconColor = ContextCompat.getColor(context, R.color.color17),
                    linkType = HabitLinkType.CONSECUTIVE_DAYS,
                    linkTarget = 30
                )
            )
        }
    }

    /**
     * Produces the community goal, duration 3, with a single type 0 habit linked over 10
     * consecutive days. That is the smallest link target in this object: the others are 60, 30 and
     * 30.
     */
    fun template_3(context: Context) : TemplateGoalUiState {
        // The notes string is stored verbatim, typographic apostrophes included. "\n" separates
        // the header from five "- " bullet lines, with no newline after the last.
        return TemplateGoalUiState(
            name = "Join a community group",
            duration = 3,
            targetType = GoalTargetType.SYNC_HABIT,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_house),
            iconColor = ContextCompat.getColor(context, R.color.color5),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Start by attending as an observer to get comfortable with the group’s culture and activities\n" +
                    "- Take note of members who share similar values or interests to foster meaningful connections\n" +
                    "- Don’t feel pressured to join every activity immediately; ease into involvement at your own pace\n" +
                    "- Reach out to group leaders or members with questions or to seek guidance as you integrate\n" +
                    "- Reflect on how the community’s teachings or values align with your personal growth and beliefs"
        ).apply {
            // Five tasks that run from finding a group to setting a regular attendance schedule.
            tasks = listOf(
                Task("Research local religious or spiritual community groups that align with your beliefs and interests"),
                Task("Attend an introductory event, meeting, or service to get familiar with the group"),
                Task("Introduce yourself to group members and leaders, and express your interest in joining"),
                Task("Familiarize yourself with any regular meetings, rituals, or activities the group holds"),
                Task("Set a schedule to attend meetings or events regularly to build relationships within the community")
            )

            // Linked over 10 consecutive days. No frequencyType or periodDays is set, so those
            // keep their defaults.
            habits = listOf(
                TemplateHabit(
                    name = "Attend Weekly Group Meetings",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_coffee),
                    iconColor = ContextCompat.getColor(context, R.color.color20),
                    linkType = HabitLinkType.CONSECUTIVE_DAYS,
                    linkTarget = 10
                )
            )
        }
    }

    /**
     * Produces the forgiveness goal, duration 3, which pairs a TOTAL_DAYS-linked reflection habit
     * with a meditation habit that has no link or frequency.
     */
    fun template_4(context: Context) : TemplateGoalUiState {
        // Same argument pattern as the other constructors here: name, duration, SYNC_HABIT, icon
        // entry name, color int and bullet-list notes.
        return TemplateGoalUiState(
            name = "Practice forgiveness",
            duration = 3,
            targetType = GoalTargetType.SYNC_HABIT,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_heart),
            iconColor = ContextCompat.getColor(context, R.color.color4),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Start with small acts of forgiveness, perhaps toward yourself or minor grievances, to build momentum\n" +
                    "- Use a journal to process thoughts and feelings, particularly when forgiveness feels challenging\n" +
                    "- Remind yourself that forgiveness is a journey that may take time, and it doesn’t mean condoning hurtful behavior\n" +
                    "- Practice empathy by trying to see situations from the other person’s perspective\n" +
                    "- Regularly check in on your progress and notice any emotional changes or shifts in perspective"
        ).apply {
            // Five tasks, ending with an optional step toward outside support.
            tasks = listOf(
                Task("Identify specific situations or people you feel the need to forgive"),
                Task("Reflect on the benefits of forgiveness for your well-being and emotional health"),
                Task("Research forgiveness practices, such as meditation, journaling, or guided exercises"),
                Task("Set personal intentions and boundaries for forgiveness, focusing on letting go of resentment"),
                Task("Consider seeking support from a counselor, therapist, or spiritual guide if needed")
            )

            // The first habit is the only one in this object linked with TOTAL_DAYS rather than
            // CONSECUTIVE_DAYS, over 30 days. The second is type 1 with 10 "minutes" and sets
            // neither a link nor a frequency, so all of those fields keep their defaults.
            habits = listOf(
                TemplateHabit(
                    name = "Daily reflection on forgiveness",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_love),
                    iconColor = ContextCompat.getColor(context, R.color.color16),
                    linkType = HabitLinkType.TOTAL_DAYS,
                    linkTarget = 30
                ),

                TemplateHabit(
                    name = "Compassion meditation or prayer",
                    type = 1,
                    target = 10,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_yoga),
                    iconColor = ContextCompat.getColor(context, R.color.color17)
                )
            )
        }
    }
}
