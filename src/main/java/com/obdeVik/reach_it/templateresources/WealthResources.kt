/*
 * Builds ready-made wealth goals for a template screen. Each function takes a Context only to turn
 * a drawable into its resource entry name and a color resource into a resolved color int. It then
 * constructs a TemplateGoalUiState with the goal's name, duration, target type, icon and notes,
 * and fills in its tasks and habits inside apply. The object holds no state, so every call returns
 * new, independent objects, and the functions can be called in any order.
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
import com.obdeVik.reach_it.utilities.HabitLinkType

object WealthResources {

    /**
     * Monthly budget goal with duration 1 and a LINK_TASK target, giving six tasks and one type 0
     * habit. That habit sets no frequencyType, so TemplateHabit's own frequency defaults decide
     * how often it recurs.
     */
    fun template_1(context: Context): TemplateGoalUiState{
        // getResourceEntryName stores the drawable's name string rather than its generated integer
        // id, which can differ between builds. getColor returns the color already resolved to an
        // ARGB int, so the stored value no longer refers to R.color.
        return TemplateGoalUiState(
            name = "Create a monthly budget",
            duration = 1,
            targetType = GoalTargetType.LINK_TASK,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_money),
            iconColor = ContextCompat.getColor(context, R.color.color9),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Use budgeting apps or spreadsheets for better tracking.\n" +
                    "- Automate bill payments and savings to stay consistent.\n" +
                    "- Review your budget regularly and adjust as needed.\n" +
                    "- Set realistic limits to avoid overspending."
        ).apply {
            // tasks and habits are assigned after construction, inside apply, rather than passed
            // to the constructor. Each Task gets only a description and relies on Task's defaults
            // for everything else, and the list keeps the order written here.
            tasks = listOf(
                Task(description = "Review last month’s income and expenses."),
                Task(description = "Categorize expenses (e.g., housing, groceries, entertainment)."),
                Task(description = "Set spending limits for each category."),
                Task(description = "Identify areas for potential savings."),
                Task(description = "Allocate funds for savings or investments."),
                Task(description = "Finalize and document the budget."),
            )
            // Type 0 habits in this object never set target or targetUnit. Only the type 1 habits
            // carry an amount and a unit, such as 15 with "%" in template_2 or 500 with "$" in
            // template_4 and template_5.
            habits = listOf(
                TemplateHabit(
                    name = "Track daily expenses",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(
                        R.drawable.ic_habit_writing
                    ),
                    iconColor = ContextCompat.getColor(context, R.color.color11),
                )
            )
        }
    }

    /**
     * Investing goal of duration 3, still LINK_TASK, with six tasks and two habits on different
     * frequency types: one is DAYS_PER_PERIOD with a count of 3, the other is SPECIFIC_DAYS.
     */
    fun template_2(context: Context): TemplateGoalUiState{
        // specificDays is given as a String ("25" here, "1" and "15" in template_4), not an Int,
        // so any parsing happens wherever TemplateHabit is read.
        return TemplateGoalUiState(
            name = "Start investing in the stock market",
            duration = 3,
            targetType = GoalTargetType.LINK_TASK,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_invest),
            iconColor = ContextCompat.getColor(context, R.color.color7),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Start small and only invest what you can afford to lose.\n" +
                    "- Diversify your investments to minimize risk.\n" +
                    "- Use dollar-cost averaging to avoid timing the market.\n" +
                    "- Stay informed about market trends but avoid daily obsession."
        ).apply {
            tasks = listOf(
                Task(description = "Research basic stock market concepts (e.g., stocks, ETFs, dividends)."),
                Task(description = "Define investment goals (short-term vs long-term)."),
                Task(description = "Set a budget for investing."),
                Task(description = "Open a brokerage account."),
                Task(description = "Research potential stocks or ETFs to invest in."),
                Task(description = "Make your first investment."),
            )
            // The first habit gives periodDays with no periodUnit, so TemplateHabit's
            // default period unit applies to the count of 3.
            habits = listOf(
                TemplateHabit(
                    name = "Monitor stock market news",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(
                        R.drawable.ic_habit_research
                    ),
                    iconColor = ContextCompat.getColor(context, R.color.color12),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 3,
                ),
                TemplateHabit(
                    name = "Set aside money for investments (15% income)",
                    type = 1,
                    target = 15,
                    targetUnit = "%",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_dollar),
                    iconColor = ContextCompat.getColor(context, R.color.color18),
                    frequencyType = HabitFreqType.SPECIFIC_DAYS,
                    specificDays = "25",
                ),
            )
        }
    }


    /**
     * Passive-income goal of duration 6 that assigns only tasks in apply, so its habits stay at
     * whatever TemplateGoalUiState gives by default. Its seven tasks are the most of the LINK_TASK
     * templates here.
     */
    fun template_3(context: Context): TemplateGoalUiState {
        return TemplateGoalUiState(
            name = "Establish a passive income source",
            duration = 6,
            targetType = GoalTargetType.LINK_TASK,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_business),
            iconColor = ContextCompat.getColor(context, R.color.color2),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Focus on scalable income sources that require minimal maintenance.\n" +
                    "- Be patient—most passive income sources take time to grow.\n" +
                    "- Reinvest early profits to scale your income faster.\n" +
                    "- Stay informed about trends or changes in your chosen passive income stream."
        ).apply {
            tasks = listOf(
                Task(description = "Identify potential passive income streams (e.g., rental property, dividend stocks, digital products, online courses)."),
                Task(description = "Research the viability and initial investment needed for each option."),
                Task(description = "Select one passive income stream to focus on."),
                Task(description = "Create a detailed plan (setup process, costs, time investment)."),
                Task(description = "Make the initial investment or setup effort (e.g., purchase stocks, create content, etc.)."),
                Task(description = "Automate processes where possible (e.g., auto-payments, scheduling)."),
                Task(description = "Launch or activate the passive income source."),
            )
        }
    }

    /**
     * Year-long savings goal using SYNC_HABIT instead of LINK_TASK. In both SYNC_HABIT templates
     * here exactly one habit sets linkType PROGRESS_COUNT and a linkTarget, while the LINK_TASK
     * templates set no link on any habit.
     */
    fun template_4(context: Context): TemplateGoalUiState {
        // notes is one plain string: a heading line, then four "- " lines joined with \n and no
        // markup. Every template in this object follows that shape.
        return TemplateGoalUiState(
            name = "Save money for a year",
            duration = 12,
            targetType = GoalTargetType.SYNC_HABIT,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_tree),
            iconColor = ContextCompat.getColor(context, R.color.color8),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Set up automatic transfers to reduce temptation to spend.\n" +
                    "- Cut down on unnecessary expenses to increase savings.\n" +
                    "- Set mini-milestones to celebrate your progress throughout the year.\n" +
                    "- Use apps or tools to monitor your savings growth."
        ).apply {
            // The tasks list is filled even for this SYNC_HABIT goal, so a template carries tasks
            // whatever its target type.
            tasks = listOf(
                Task(description = "Set a clear savings target for the year."),
                Task(description = "Break down the annual target into monthly or weekly savings goals."),
                Task(description = "Open a dedicated savings account, if needed."),
                Task(description = "Automate monthly or weekly transfers to the savings account."),
                Task(description = "Track expenses to identify areas for potential savings."),
                Task(description = "Review and adjust your budget monthly to stay on track."),
            )
            // linkTarget 6000 equals target 500 times duration 12. Changing either
            // figure breaks that match unless the target is updated too.
            habits = listOf(
                TemplateHabit(
                    name = "Save a fixed amount of money",
                    type = 1,
                    target = 500,
                    targetUnit = "$",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_watering),
                    iconColor = ContextCompat.getColor(context, R.color.color12),
                    frequencyType = HabitFreqType.SPECIFIC_DAYS,
                    specificDays = "1",
                    linkType = HabitLinkType.PROGRESS_COUNT,
                    linkTarget = 6000
                ),
                TemplateHabit(
                    name = "Review spending and savings progress",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_laptop),
                    iconColor = ContextCompat.getColor(context, R.color.color19),
                    frequencyType = HabitFreqType.SPECIFIC_DAYS,
                    specificDays = "15",
                ),
            )
        }
    }

    /**
     * In the down-payment habit, linkTarget 5000 equals target 500 times duration
     * 10. The habit is set to once per MONTH.
     */
    fun template_5(context: Context): TemplateGoalUiState {
        // Car goal of duration 10 with eight tasks, the longest task list in this object, and two
        // habits that both use DAYS_PER_PERIOD with a count of 1.
        return TemplateGoalUiState(
            name = "Buy my first car",
            duration = 10,
            targetType = GoalTargetType.SYNC_HABIT,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_car),
            iconColor = ContextCompat.getColor(context, R.color.color5),
            notes = "Tips for Achieving the Goal:\n" +
                    "- Be realistic about what you can afford, considering monthly payments and maintenance costs.\n" +
                    "- Check reviews and history reports for used cars to avoid hidden issues.\n" +
                    "- Negotiate for the best deal, and don’t rush into buying the first car you like.\n" +
                    "- Get pre-approved for a loan to improve your bargaining power."
        ).apply {
            tasks = listOf(
                Task(description = "Determine your budget for purchasing a car."),
                Task(description = "Research the type of car that fits your needs (new vs. used, fuel efficiency, etc.)"),
                Task(description = "Calculate additional costs (insurance, taxes, maintenance)"),
                Task(description = "Explore financing options (loans, down payment)"),
                Task(description = "Save for the down payment (if applicable)"),
                Task(description = "Visit dealerships or online platforms to compare prices"),
                Task(description = "Test drive potential cars"),
                Task(description = "Finalize the purchase and handle registration and insurance"),
            )
            // Only the down-payment habit names periodUnit. The research habit gives periodDays 1
            // with no unit, so it takes TemplateHabit's default unit, and the two habits share a
            // period only if that default is MONTH.
            habits = listOf(
                TemplateHabit(
                    name = "Save money for the car down payment",
                    type = 1,
                    target = 500,
                    targetUnit = "$",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_dollar),
                    iconColor = ContextCompat.getColor(context, R.color.color17),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 1,
                    periodUnit = HabitFrequencySupportedPeriod.MONTH,
                    linkType = HabitLinkType.PROGRESS_COUNT,
                    linkTarget = 5000
                ),
                TemplateHabit(
                    name = "Research car options and pricing",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_keyboard),
                    iconColor = ContextCompat.getColor(context, R.color.color11),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    periodDays = 1,
                ),
            )
        }
    }


}
