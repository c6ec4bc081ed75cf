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

/**
 * Template factories for wealth goals. Every call builds a fresh state from the given context, so
 * icons and colors are resolved against that context's resources and theme.
 */
object WealthResources {

    /**
     * One task-linked goal with six tasks and a single habit. The habit sets no frequency fields,
     * so TemplateHabit's defaults apply.
     */
    fun template_1(context: Context): TemplateGoalUiState{
        return TemplateGoalUiState(
            name = "Create a monthly budget",
            duration = 1,
            targetType = GoalTargetType.LINK_TASK,
            iconRes = context.resources.getResourceEntryName(R.drawable.ic_goal_money),
            colorRes = ContextCompat.getColor(context, R.color.color9),
            tipContent = "Tips for Achieving the Goal:\n" +
                    "- Use budgeting apps or spreadsheets for better tracking.\n" +
                    "- Automate bill payments and savings to stay consistent.\n" +
                    "- Review your budget regularly and adjust as needed.\n" +
                    "- Set realistic limits to avoid overspending."
        ).apply {
            // Tasks and habits are assigned after construction inside apply, not passed to the
            // constructor.
            tasks = listOf(
                Task(content = "Review last month’s income and expenses."),
                Task(content = "Categorize expenses (e.g., housing, groceries, entertainment)."),
                Task(content = "Set spending limits for each category."),
                Task(content = "Identify areas for potential savings."),
                Task(content = "Allocate funds for savings or investments."),
                Task(content = "Finalize and document the budget."),
            )
            habits = listOf(
                TemplateHabit(
                    name = "Track daily expenses",
                    iconRes = context.resources.getResourceEntryName(
                        R.drawable.ic_habit_writing
                    ),
                    colorRes = ContextCompat.getColor(context, R.color.color11),
                )
            )
        }
    }

    fun template_2(context: Context): TemplateGoalUiState{
        return TemplateGoalUiState(
            name = "Start investing in the stock market",
            duration = 3,
            targetType = GoalTargetType.LINK_TASK,
            iconRes = context.resources.getResourceEntryName(R.drawable.ic_goal_invest),
            colorRes = ContextCompat.getColor(context, R.color.color7),
            tipContent = "Tips for Achieving the Goal:\n" +
                    "- Start small and only invest what you can afford to lose.\n" +
                    "- Diversify your investments to minimize risk.\n" +
                    "- Use dollar-cost averaging to avoid timing the market.\n" +
                    "- Stay informed about market trends but avoid daily obsession."
        ).apply {
            tasks = listOf(
                Task(content = "Research basic stock market concepts (e.g., stocks, ETFs, dividends)."),
                Task(content = "Define investment goals (short-term vs long-term)."),
                Task(content = "Set a budget for investing."),
                Task(content = "Open a brokerage account."),
                Task(content = "Research potential stocks or ETFs to invest in."),
                Task(content = "Make your first investment."),
            )
            // The first habit gives daysPerPeriod with no daysPerPeriodUnit, so TemplateHabit's
            // default period unit applies to the count of 3.
            habits = listOf(
                TemplateHabit(
                    name = "Monitor stock market news",
                    iconRes = context.resources.getResourceEntryName(
                        R.drawable.ic_habit_research
                    ),
                    colorRes = ContextCompat.getColor(context, R.color.color12),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    daysPerPeriod = 3,
                ),
                TemplateHabit(
                    name = "Set aside money for investments (15% income)",
                    isReward = true,
                    rewardAmount = 15,
                    rewardCurrency = "%",
                    iconRes = context.resources.getResourceEntryName(R.drawable.ic_habit_dollar),
                    colorRes = ContextCompat.getColor(context, R.color.color18),
                    frequencyType = HabitFreqType.SPECIFIC_DAYS,
                    datesSpecific = "25",
                ),
            )
        }
    }


    /**
     * This template never assigns habits, so the goal keeps TemplateGoalUiState's default habits
     * while its seven tasks are set.
     */
    fun template_3(context: Context): TemplateGoalUiState {
        return TemplateGoalUiState(
            name = "Establish a passive income source",
            duration = 6,
            targetType = GoalTargetType.LINK_TASK,
            iconRes = context.resources.getResourceEntryName(R.drawable.ic_goal_business),
            colorRes = ContextCompat.getColor(context, R.color.color2),
            tipContent = "Tips for Achieving the Goal:\n" +
                    "- Focus on scalable income sources that require minimal maintenance.\n" +
                    "- Be patient—most passive income sources take time to grow.\n" +
                    "- Reinvest early profits to scale your income faster.\n" +
                    "- Stay informed about trends or changes in your chosen passive income stream."
        ).apply {
            tasks = listOf(
                Task(content = "Identify potential passive income streams (e.g., rental property, dividend stocks, digital products, online courses)."),
                Task(content = "Research the viability and initial investment needed for each option."),
                Task(content = "Select one passive income stream to focus on."),
                Task(content = "Create a detailed plan (setup process, costs, time investment)."),
                Task(content = "Make the initial investment or setup effort (e.g., purchase stocks, create content, etc.)."),
                Task(content = "Automate processes where possible (e.g., auto-payments, scheduling)."),
                Task(content = "Launch or activate the passive income source."),
            )
        }
    }

    /**
     * This goal is SYNC_HABIT rather than LINK_TASK, and its tasks and habits are still assigned
     * as in the task-linked templates.
     */
    fun template_4(context: Context): TemplateGoalUiState {
        return TemplateGoalUiState(
            name = "Save money for a year",
            duration = 12,
            targetType = GoalTargetType.SYNC_HABIT,
            iconRes = context.resources.getResourceEntryName(R.drawable.ic_goal_tree),
            colorRes = ContextCompat.getColor(context, R.color.color8),
            tipContent = "Tips for Achieving the Goal:\n" +
                    "- Set up automatic transfers to reduce temptation to spend.\n" +
                    "- Cut down on unnecessary expenses to increase savings.\n" +
                    "- Set mini-milestones to celebrate your progress throughout the year.\n" +
                    "- Use apps or tools to monitor your savings growth."
        ).apply {
            tasks = listOf(
                Task(content = "Set a clear savings target for the year."),
                Task(content = "Break down the annual target into monthly or weekly savings goals."),
                Task(content = "Open a dedicated savings account, if needed."),
                Task(content = "Automate monthly or weekly transfers to the savings account."),
                Task(content = "Track expenses to identify areas for potential savings."),
                Task(content = "Review and adjust your budget monthly to stay on track."),
            )
            // targetProgressCount 6000 equals rewardAmount 500 times duration 12. Changing either
            // figure breaks that match unless the target is updated too.
            habits = listOf(
                TemplateHabit(
                    name = "Save a fixed amount of money",
                    isReward = true,
                    rewardAmount = 500,
                    rewardCurrency = "$",
                    iconRes = context.resources.getResourceEntryName(R.drawable.ic_habit_watering),
                    colorRes = ContextCompat.getColor(context, R.color.color12),
                    frequencyType = HabitFreqType.SPECIFIC_DAYS,
                    datesSpecific = "1",
                    linkType = HabitLinkType.PROGRESS_COUNT,
                    targetProgressCount = 6000
                ),
                TemplateHabit(
                    name = "Review spending and savings progress",
                    iconRes = context.resources.getResourceEntryName(R.drawable.ic_habit_laptop),
                    colorRes = ContextCompat.getColor(context, R.color.color19),
                    frequencyType = HabitFreqType.SPECIFIC_DAYS,
                    datesSpecific = "15",
                ),
            )
        }
    }

    /**
     * In the down-payment habit, targetProgressCount 5000 equals rewardAmount 500 times duration
     * 10. The habit is set to once per MONTH.
     */
    fun template_5(context: Context): TemplateGoalUiState {
        return TemplateGoalUiState(
            name = "Buy my first car",
            duration = 10,
            targetType = GoalTargetType.SYNC_HABIT,
            iconRes = context.resources.getResourceEntryName(R.drawable.ic_goal_car),
            colorRes = ContextCompat.getColor(context, R.color.color5),
            tipContent = "Tips for Achieving the Goal:\n" +
                    "- Be realistic about what you can afford, considering monthly payments and maintenance costs.\n" +
                    "- Check reviews and history reports for used cars to avoid hidden issues.\n" +
                    "- Negotiate for the best deal, and don’t rush into buying the first car you like.\n" +
                    "- Get pre-approved for a loan to improve your bargaining power."
        ).apply {
            tasks = listOf(
                Task(content = "Determine your budget for purchasing a car."),
                Task(content = "Research the type of car that fits your needs (new vs. used, fuel efficiency, etc.)"),
                Task(content = "Calculate additional costs (insurance, taxes, maintenance)"),
                Task(content = "Explore financing options (loans, down payment)"),
                Task(content = "Save for the down payment (if applicable)"),
                Task(content = "Visit dealerships or online platforms to compare prices"),
                Task(content = "Test drive potential cars"),
                Task(content = "Finalize the purchase and handle registration and insurance"),
            )
            habits = listOf(
                TemplateHabit(
                    name = "Save money for the car down payment",
                    isReward = true,
                    rewardAmount = 500,
                    rewardCurrency = "$",
                    iconRes = context.resources.getResourceEntryName(R.drawable.ic_habit_dollar),
                    colorRes = ContextCompat.getColor(context, R.color.color17),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    daysPerPeriod = 1,
                    daysPerPeriodUnit = HabitFrequencySupportedPeriod.MONTH,
                    linkType = HabitLinkType.PROGRESS_COUNT,
                    targetProgressCount = 5000
                ),
                TemplateHabit(
                    name = "Research car options and pricing",
                    iconRes = context.resources.getResourceEntryName(R.drawable.ic_habit_keyboard),
                    colorRes = ContextCompat.getColor(context, R.color.color11),
                    frequencyType = HabitFreqType.DAYS_PER_PERIOD,
                    daysPerPeriod = 1,
                ),
            )
        }
    }


}
