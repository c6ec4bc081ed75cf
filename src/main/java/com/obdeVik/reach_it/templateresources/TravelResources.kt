/*
 * Builds four travel goal templates as new TemplateGoalUiState objects, one per numbered function.
 * Each pairs a checklist of six to nine tasks with one to four supporting habits. As in the
 * spiritual templates, the constructor sets the descriptive fields, and an apply block then
 * assigns tasks and habits on the same instance before returning it. Icons are passed as resource
 * entry names and colors as ints resolved through the given Context. Habit scheduling relies only
 * on frequencyType, periodDays and, once, periodUnit. The functions share no state, so any may be
 * called alone or in any order.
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
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod

/**
 * Travel goal templates. Every template here uses GoalTargetType.LINK_TASK, and no habit sets
 * linkType or linkTarget. Habits either set frequencyType with periodDays or leave both at their
 * defaults.
 */
object TravelResources {
    /**
     * Produces the aurora goal: seven tasks ending with the sighting itself, and one type 0
     * forecast-check habit counted with periodDays 1. Every call resolves icon names and colors
     * again through the given Context, so that Context's resources must contain each referenced
     * drawable and color.
     */
    fun template_1(context: Context) : TemplateGoalUiState {
        // A duration of 10 is the highest value used in these templates. The trailing comma
        // after notes is a permitted Kotlin trailing argument comma.
        return TemplateGoalUiState(
            name = "See an aurora event for the first time",
            duration = 10,
            targetType = GoalTargetType.LINK_TASK,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_airplane),
            iconColor = ContextCompat.getColor(context, R.color.color3),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Be flexible with travel dates, as aurora sightings can be unpredictable.\n" +
                    "- Consider joining a guided aurora tour for better chances of success.\n" +
                    "- Stay informed about the best times of year and locations for the highest chances of seeing an aurora.",
        ).apply {
            // The tasks run from choosing a location through logistics, forecasts, booking,
            // clothing and spare sighting nights, and the final entry names the outcome itself.
            tasks = listOf(
                Task("Research the best locations for viewing auroras (e.g., Iceland, Norway, Canada, Alaska)."),
                Task("Plan travel logistics, including flights, accommodations, and local transportation."),
                Task("Monitor solar activity forecasts and weather conditions (use apps like Aurora Forecast)."),
                Task("Book a trip during peak aurora viewing season (September to March for the Northern Hemisphere)."),
                Task("Prepare suitable clothing for cold climates and outdoor viewing."),
                Task("Set aside time for multiple aurora sighting attempts during the trip."),
                Task("See the aurora.")
            )

            // This type 0 habit counts one day per period, with periodUnit left at its
            // default.
            habits = listOf(
                TemplateHabit(
                    name = "Check aurora forecast updates and solar activity trends.",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_sunrise),
                    iconColor = ContextCompat.getColor(context, R.color.color14),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 1
                )
            )
        }
    }

    /**
     * Produces the scuba goal, duration 1, with six certification tasks and three habits. Only
     * "Review course material" carries a frequency. The swimming habit (1 "hour") and the fitness
     * habit (30 "minutes") give a length and unit and leave their frequency fields at the
     * defaults.
     */
    fun template_2(context: Context) : TemplateGoalUiState {
        // Unlike template_1 and template_3, this call has no trailing comma after notes; Kotlin
        // accepts either form. The notes hold a header and five "- " tip lines joined by "\n".
        return TemplateGoalUiState(
            name = "Learn to scuba dive",
            duration = 1,
            targetType = GoalTargetType.LINK_TASK,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_beach),
            iconColor = ContextCompat.getColor(context, R.color.color2),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Set aside specific times each week for theoretical study and reviewing concepts.\n" +
                    "- Practice deep breathing exercises to build comfort underwater.\n" +
                    "- Swim regularly to improve water confidence and physical endurance.\n" +
                    "- Join a diving community or group to stay motivated and learn from others’ experiences.\n" +
                    "- Stay hydrated and maintain a balanced diet, especially around dive days, to ensure peak performance."
        ).apply {
            // The dive count in the parenthesis is only text inside the description, because Task
            // receives no number here. The last of the six tasks is obtaining the certification.
            tasks = listOf(
                Task("Research and select a certified scuba diving school."),
                Task("Enroll in a scuba diving certification course (e.g., PADI Open Water)."),
                Task("Complete classroom or online theoretical lessons."),
                Task("Attend and pass pool training sessions."),
                Task("Complete open water training dives (usually 4-5 dives)."),
                Task("Obtain the basic scuba certification.")
            )

            // Only the first habit sets a frequency, 3 days per period. The two type 1 habits
            // set a length and unit but no frequencyType. targetUnit is free text, so the
            // singular "hour" with length 1 is shown exactly as written.
            habits = listOf(
                TemplateHabit(
                    name = "Review course material",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_note),
                    iconColor = ContextCompat.getColor(context, R.color.color18),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 3
                ),

                TemplateHabit(
                    name = "Swimming and breathing techniques",
                    type = 1,
                    target = 1,
                    targetUnit = "hour",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_swim),
                    iconColor = ContextCompat.getColor(context, R.color.color12)
                ),

                TemplateHabit(
                    name = "Exercise for physical fitness",
                    type = 1,
                    target = 30,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_dumbbell),
                    iconColor = ContextCompat.getColor(context, R.color.color16)
                )
            )
        }
    }

    /**
     * Produces the Machu Picchu goal, duration 6. It is the only template in this object with four
     * habits, and all four use DAYS_PER_PERIOD. Two are type 1, with 45 and 30 "minutes"; the
     * other two are type 0 and have no length or unit.
     */
    fun template_3(context: Context) : TemplateGoalUiState {
        // The notes hold six bullet lines after the header, joined by "\n" with none after the
        // last. The em dash in the final tip is kept as written.
        return TemplateGoalUiState(
            name = "Do a big hike in Machu Picchu",
            duration = 6,
            targetType = GoalTargetType.LINK_TASK,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_hiking),
            iconColor = ContextCompat.getColor(context, R.color.color10),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Gradually increase hike length and elevation to build endurance and get used to uneven trails.\n" +
                    "- Practice with a weighted backpack to simulate carrying gear and supplies.\n" +
                    "- Incorporate interval training into cardio sessions to improve overall stamina.\n" +
                    "- Stay hydrated and eat a balanced diet, focusing on nutrients that support endurance activities.\n" +
                    "- Research altitude sickness prevention techniques and consider short hikes at high altitudes if possible.\n" +
                    "- Focus on mental preparation—visualize the hike and plan for challenging sections.",
        ).apply {
            // Seven tasks run from choosing a route through permits, gear, training and
            // acclimatization to completing the hike.
            tasks = listOf(
                Task("Research and select a Machu Picchu hiking route (e.g., Inca Trail, Salkantay, or Lares Trek)"),
                Task("Book hiking permits, guide, and accommodations (as needed)"),
                Task("Purchase and break in appropriate hiking gear (boots, backpack, trekking poles, etc.)"),
                Task("Create a fitness training plan focusing on endurance and leg strength"),
                Task("Acclimate to altitude (consider altitude training or gradual ascent before reaching the trailhead)"),
                Task("Finalize travel arrangements and pack essentials for the hike"),
                Task("Complete the chosen hiking routes and enjoy the experience")
            )

            // Worked numbers: 45 minutes on 3 days gives 135 minutes per period, and 30 minutes on
            // 2 days gives 60. The rough-terrain habit is the only one shown that sets
            // periodUnit, to MONTH, so its periodDays of 1 means once a month. The others
            // keep the default period.
            habits = listOf(
                TemplateHabit(
                    name = "Strength and endurance training",
                    type = 1,
                    target = 45,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_steps),
                    iconColor = ContextCompat.getColor(context, R.color.color19),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 3
                ),

                TemplateHabit(
                    name = "Practice Hiking on Rough Terrain",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_hiking),
                    iconColor = ContextCompat.getColor(context, R.color.color17),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodUnit = HabitFrequencySupportedPeriod.MONTH,
                    periodDays = 1
                ),

                TemplateHabit(
                    name = "Cardio for stamina",
                    type = 1,
                    target = 30,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_running),
                    iconColor = ContextCompat.getColor(context, R.color.color15),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 2
                ),

                TemplateHabit(
                    name = "Stretching and mobility work",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_stretching),
                    iconColor = ContextCompat.getColor(context, R.color.color14),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 1
                )
            )
        }
    }

    /**
     * Produces the New Year's Eve goal, duration 6, with nine tasks, the most of any template in
     * either object. It has three habits, each counted with DAYS_PER_PERIOD: one type 0 research
     * habit and two type 1 habits carrying an amount and a unit.
     */
    fun template_4(context: Context) : TemplateGoalUiState {
        // getResourceEntryName returns only the entry part of the resource name, without package
        // or type. For R.drawable.ic_goal_mountain the stored iconName is "ic_goal_mountain".
        return TemplateGoalUiState(
            name = "Spend new year’s eve in another country",
            duration = 6,
            targetType = GoalTargetType.LINK_TASK,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_mountain),
            iconColor = ContextCompat.getColor(context, R.color.color1),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Set a budget and stick to weekly savings goals to avoid last-minute expenses.\n" +
                    "- Book travel and accommodations early to secure the best rates and availability, especially during the holiday season.\n" +
                    "- Research popular New Year’s traditions in the destination to enhance your experience and feel immersed in the local culture.\n" +
                    "- Make a list of must-see attractions to maximize your trip and explore beyond just the New Year’s festivities.\n" +
                    "- Prepare for different weather if your destination has a contrasting climate.\n" +
                    "- Plan how you’ll stay connected with friends and family during your travels."
        ).apply {
            // The nine tasks follow the order of trip planning: destination, budget, booking,
            // events, documents, insurance, customs and packing, then the celebration itself.
            tasks = listOf(
                Task("Research and select the ideal destination country for celebrating New Year's Eve"),
                Task("Create a budget for travel, accommodation, food, and activities"),
                Task("Book flights and accommodation well in advance"),
                Task("Plan New Year’s Eve activities or events (e.g., fireworks, parties, cultural celebrations)"),
                Task("Obtain necessary travel documents (passport, visa, vaccinations)"),
                Task("Arrange travel insurance and check local COVID-19 restrictions"),
                Task("Research local customs and etiquette for New Year’s celebrations"),
                Task("Prepare a packing list and buy any required items for the trip"),
                Task("Enjoy the new year’s eve")
            )

            // targetUnit is an arbitrary string, here "$". Saving 50 on 1 day per period
            // gives 50 per period. Learning phrases for 10 minutes on 3 days gives 30 minutes per
            // period. The research habit is type 0, so it has no length or unit.
            habits = listOf(
                TemplateHabit(
                    name = "Save money for travel",
                    type = 1,
                    target = 50,
                    targetUnit = "$",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_dollar),
                    iconColor = ContextCompat.getColor(context, R.color.color16),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 1
                ),

                TemplateHabit(
                    name = "Research local attractions and activities",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_research),
                    iconColor = ContextCompat.getColor(context, R.color.color12),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 1
                ),

                TemplateHabit(
                    name = "Learn basic language phrases",
                    type = 1,
                    target = 10,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_conversation),
                    iconColor = ContextCompat.getColor(context, R.color.color18),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 3
                )
            )
        }
    }

}
