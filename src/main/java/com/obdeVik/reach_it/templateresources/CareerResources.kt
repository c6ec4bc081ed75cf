/*
 * Builds five ready-made career goal templates, each returned as a new TemplateGoalUiState that
 * holds a title, a numeric second argument, an icon name, a colour int, multi-line notes, a task
 * list and a habit list. CareerResources holds no state, and every template_N call constructs
 * fresh objects, so a caller can edit one result without changing what later calls return. Each
 * function needs a Context only to turn drawable ids into entry-name strings with
 * getResourceEntryName and colour ids into colour ints with ContextCompat.getColor. In every
 * function the goal is constructed first, then tasks and habits are assigned, then the same
 * instance is returned.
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

/**
 * A Kotlin object with no fields, so its single instance carries nothing between calls. The five
 * functions share only the shape of the value they build and the Context they are given.
 */
object CareerResources {

    @JvmStatic
    fun template_1(context: Context): TemplateGoalUiState {
        // The notes text is built by concatenation: a header line, then one tip per line, because
        // each tip ends in \n. The lone "\n" leaves an empty line before the closing paragraph,
        // and that paragraph has no trailing newline.
        val goal = TemplateGoalUiState(
            "Learn Android app development",
            6,
            iconName =  context.resources.getResourceEntryName(R.drawable.ic_goal_phone),
            iconColor = ContextCompat.getColor(context, R.color.color8),
            notes = "Tips for Achieving the Goal:\n" +
                    "Start with the basics of Java or Kotlin, even if you're eager to jump straight into app development.\n" +
                    "Regularly reference the official Android documentation—it's comprehensive and up-to-date.\n" +
                    "Engage with the developer community through forums, GitHub, and social media to stay informed about best practices and emerging trends.\n" +
                    "Practice by building. Real-world projects will deepen your understanding and reveal gaps in your knowledge.\n" +
                    "Don't overlook design and user experience. Great apps are not only about the code but also how intuitive and pleasing they are to use.\n" +
                    "\n" +
                    "The key is not to become master of all Android app development component but to set your sights on a realistic first project. You’ll keep learning as you add new features. Good luck!"
        )

        // Assigning tasks after construction requires tasks to be a mutable property of
        // TemplateGoalUiState. listOf keeps the written order, so the six tasks run from setting
        // up the environment to publishing.
        goal.tasks = listOf(
            Task("Set up Android development environment (e.g., Android Studio)."),
            Task("Learn the basics of Kotlin programming language"),
            Task("Go through Android official documentation and training materials"),
            Task("Find other learning resources (online courses/tutorials)"),
            Task("Join Android developer community"),
            Task("Publish first app on the Google Play Store")
        )
        // asList wraps the array in a fixed-size list: elements can be replaced, but adding or
        // removing habits throws UnsupportedOperationException. The first two habits leave the
        // frequency fields at TemplateHabit's defaults, and only the third sets an INTERVAL with
        // interval = 3.
        goal.habits = arrayOf(
            TemplateHabit(
                "Code and improve my app",
                1,
                1,
                "hour",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_coding),
                iconColor = ContextCompat.getColor(context, R.color.color19)
            ),
            TemplateHabit(
                "Read/watch tutorials",
                1,
                30,
                "minutes",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_television),
                iconColor = ContextCompat.getColor(context, R.color.color16)
            ),
            TemplateHabit(
                "Study programming fundamentals (data structures, algorithms)",
                1,
                1,
                "hour",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_laptop),
                iconColor = ContextCompat.getColor(context, R.color.color12),
                frequencyType = HabitFreqType.INTERVAL,
                interval = 3
            )
        ).asList()

        // The returned goal is the instance built above, now carrying six tasks and three habits.
        // Nothing is cached, so a second call creates new Task and TemplateHabit objects and
        // resolves the resources again.
        return goal
    }

    /**
     * Builds the promotion template with six tasks and three habits. Like the other functions, it
     * reads resources through the passed Context, so the icon and colour are resolved anew on each
     * call.
     */
    @JvmStatic
    fun template_2(context: Context): TemplateGoalUiState {
        // The second positional argument here is 12. Across the five templates that argument takes
        // the values 6, 12, 3, 3 and 6, so this template has the largest value. No GoalTargetType
        // or target is passed.
        val goal = TemplateGoalUiState(
            "Earn a promotion",
            12,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_employee),
            iconColor = ContextCompat.getColor(context, R.color.color11),
            notes = "Tips for Achieving the Goal:\n" +
                    "Clearly define the role you're aiming for and understand the competencies and achievements that qualify you for it.\n" +
                    "Excel in your current role; going above and beyond your duties can make you a more compelling candidate for promotion.\n" +
                    "Communicate your ambitions and progress to your supervisor regularly to ensure alignment with the company’s goals and visibility.\n" +
                    "Develop strong relationships with colleagues and decision-makers, as their support can be invaluable.\n" +
                    "Be proactive about your professional development, seeking opportunities for growth and visibility within the company.\n" +
                    "\n" +
                    "This goal template is designed to not only prepare you for a future role but also to position you as a valuable and proactive member of your organization. By following these steps, you'll be able to demonstrate your readiness for advancement and earn the promotion you're aiming for."
        )

        // There are six tasks in written order. They start with identifying the required skills
        // and end with listing completed projects.
        goal.tasks = listOf(
            Task("Identify the skills and qualifications required for the desired position."),
            Task("Request a meeting with your manager to discuss your career aspirations and seek feedback."),
            Task("Complete any necessary certifications or training programs."),
            Task("Volunteer for projects that align with your career goals and expose you to new skills."),
            Task("Regularly update your resume and LinkedIn profile to reflect your new skills and accomplishments."),
            Task("Make a list of project you’ve completed and their impact on the business")
        )
        // Two habits here share ic_habit_briefcase and differ only by colour. The second and third
        // set activeDaysIndices to single-element lists instead of changing frequencyType.
        goal.habits = arrayOf(
            // No duration target: only the habit itself is tracked
            TemplateHabit(
                "Give more value & effort at work",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_briefcase),
                iconColor = ContextCompat.getColor(context, R.color.color20)
            ),
            TemplateHabit(
                "Learn new skills or improve existing ones",
                1,
                3,
                "hours",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_brainstorm),
                iconColor = ContextCompat.getColor(context, R.color.color13),
                activeDaysIndices = listOf(5)
            ),
            TemplateHabit(
                "Professional networking",
                1,
                15,
                "minutes",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_briefcase),
                iconColor = ContextCompat.getColor(context, R.color.color12),
                activeDaysIndices = listOf(6)
            )
        ).asList()

        // Returns the goal with three habits. The second and third habits set activeDaysIndices,
        // while the first habit keeps its defaults apart from the icon and colour.
        return goal
    }

    /**
     * Builds the online-sales template. It has ten tasks and three habits, and it is the only
     * function here that sets a goal target.
     */
    @JvmStatic
    fun template_3(context: Context): TemplateGoalUiState {
        // GoalTargetType.SPECIFIC_TARGET is passed positionally as the third argument. target = 20
        // is then named in its own position, which is what lets the following "%" bind
        // positionally to the next parameter. Kotlin accepts a positional argument after a named
        // one only when the named argument sits in its own slot. Moving target elsewhere in the
        // list would stop this call from compiling.
        val goal = TemplateGoalUiState(
            "Increase online sales",
            3,
            GoalTargetType.SPECIFIC_TARGET,
            target = 20,
            "%",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_graph),
            iconColor = ContextCompat.getColor(context, R.color.color3),
            notes = "Tips for Achieving the Goal:\n" +
                    "Focus on understanding your customer's needs and preferences to tailor your marketing efforts effectively.\n" +
                    "Leverage SEO to improve visibility in search engine results, driving more traffic to your site.\n" +
                    "Utilize email marketing to nurture leads and keep your brand top-of-mind with subscribers.\n" +
                    "Engage with your audience on social media to build relationships and foster brand loyalty.\n" +
                    "Monitor and adjust your advertising campaigns based on performance metrics to ensure maximum ROI.\n" +
                    "Prioritize user experience on your website to reduce bounce rates and increase conversions.\n" +
                    "Encourage customer feedback and reviews to build trust with potential buyers.\n" +
                    "\n" +
                    "By following this goal template, you'll be equipped with a strategic approach to increasing your online sales. Implementing these tasks and habits, along with consistently monitoring your progress, will help you achieve sustainable growth and success in your online business endeavors."
        )

        // Ten tasks, kept in the order listOf receives them. They run from analysing current sales
        // data to improving the website's user experience.
        goal.tasks = listOf(
            Task("Analyze current sales data to identify trends and areas for improvement."),
            Task("Research your target market and competitors to refine your marketing strategy."),
            Task("Optimize your website and product listings for SEO."),
            Task("Implement or enhance an email marketing campaign."),
            Task("Develop a social media marketing strategy tailored to your target audience."),
            Task("Set up or optimize Google/Meta Ads campaigns."),
            Task("Collaborate with influencers or brands that align with your target market."),
            Task("Offer limited-time promotions or discounts to incentivize purchases."),
            Task("Collect and showcase customer testimonials and reviews."),
            Task("Analyze website user experience (UX) and implement improvements.")
        )
        // The third habit passes 0, like the first habit in template_2, so it carries no duration
        // target. Its schedule is given as SPECIFIC_DAYS with specificDays as a string, rather than
        // as a activeDaysIndices list.
        goal.habits = arrayOf(
            TemplateHabit(
                "Social media engagement",
                1,
                30,
                "minutes",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_weigh),
                iconColor = ContextCompat.getColor(context, R.color.color11)
            ),
            TemplateHabit(
                "Create quality content",
                1,
                2,
                "hours",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_writing),
                iconColor = ContextCompat.getColor(context, R.color.color18)
            ),
            TemplateHabit(
                "Build a strategy based on statistics/analytics",
                0,
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_research),
                iconColor = ContextCompat.getColor(context, R.color.color17),
                frequencyType = HabitFreqType.SPECIFIC_DAYS,
                specificDays = "1"
            )
        ).asList()

        // Returns the goal with its percentage target of 20 and three habits. The first two habits
        // use the default frequency.
        return goal
    }

    /**
     * Builds the internship template with nine tasks and two habits. Its second positional
     * argument is 3, the same value used by template_3.
     */
    @JvmStatic
    fun template_4(context: Context): TemplateGoalUiState {
        // Like template_1 and template_2, this sets no GoalTargetType or target. Only the icon,
        // colour and notes are named arguments.
        val goal = TemplateGoalUiState(
            "Get an internships",
            3,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_briefcase),
            iconColor = ContextCompat.getColor(context, R.color.color10),
            notes = "Tips for Achieving the Goal:\n" +
                    "Utilize your school's career services for resume reviews, mock interviews, and internship listings.\n" +
                    "Customize your resume and cover letter for each application to emphasize why you're a good fit for that specific role and company.\n" +
                    "Leverage LinkedIn and other professional networks to connect with industry professionals and seek informational interviews.\n" +
                    "Practice your interview skills, focusing on articulating your strengths and how your academic background makes you a suitable candidate.\n" +
                    "Show initiative and follow up on your applications with a polite email reiterating your interest and how you can contribute to the company.\n" +
                    "\n" +
                    "This goal template is designed to streamline your internship search process, making it more efficient and increasing your chances of success. By following these steps, you'll be well-prepared to apply for and secure an internship that offers valuable experience and growth opportunities in your chosen field."
        )

        // Nine tasks in written order. The sixth task puts a count of 10-15 applications in the
        // text itself rather than in any numeric field.
        goal.tasks = listOf(
            Task("Identify your areas of interest and the industries you'd like to explore."),
            Task("Research companies and organizations that offer internships in your field of interest."),
            Task("Draft your resume and tailor it for each internship application."),
            Task("Draft a customizable cover letter template."),
            Task("Attend career fairs and networking events related to your field."),
            Task("Apply to a minimum of 10-15 internship positions."),
            Task("Prepare for interviews by practicing common interview questions."),
            Task("Follow up with employers post-interview to express your continued interest."),
            Task("Seek feedback on applications and interviews to improve your approach.")
        )
        // The first habit ends with a trailing comma after iconColor, which Kotlin allows, and it
        // keeps the default frequency. The second habit sets INTERVAL with interval = 7, while
        // template_1 uses an interval of 3 for its INTERVAL habit. As in the other functions,
        // asList wraps the array in a fixed-size list.
        goal.habits = arrayOf(
            TemplateHabit(
                "Improve relevant skills",
                1,
                1,
                "hour",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_idea),
                iconColor = ContextCompat.getColor(context, R.color.color17),
            ),
            TemplateHabit(
                "Research internship opportunities and networking",
                1,
                30,
                "minutes",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_laptop),
                iconColor = ContextCompat.getColor(context, R.color.color13),
                frequencyType = HabitFreqType.INTERVAL,
                interval = 7
            )
        ).asList()

        // Returns the goal with nine tasks and two habits. The result is a new instance on every
        // call.
        return goal
    }

    /**
     * Builds the business-start template with ten tasks and two habits. Its second positional
     * argument is 6, matching template_1.
     */
    @JvmStatic
    fun template_5(context: Context): TemplateGoalUiState {
        // As in the other templates, the notes are a header, five newline-terminated tips, one
        // empty line and a closing paragraph. All of this is joined into a single string.
        val goal = TemplateGoalUiState(
            "Start a new business",
            6,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_business),
            iconColor = ContextCompat.getColor(context, R.color.color6),
            notes = "Tips for Achieving the Goal:\n" +
                    "Clearly define your value proposition to stand out in the market.\n" +
                    "Focus on building a strong brand identity that resonates with your target audience.\n" +
                    "Be mindful of your budget and financial planning to avoid unnecessary expenses.\n" +
                    "Prioritize customer satisfaction to build a loyal customer base and encourage word-of-mouth referrals.\n" +
                    "Stay flexible and be prepared to pivot your business strategy in response to market feedback and trends.\n" +
                    "\n" +
                    "This goal template is designed to navigate you through the complexities of starting a new business, from ideation to launch. By methodically working through these tasks and cultivating beneficial habits, you'll be well-equipped to establish and grow your business successfully."
        )

        // Ten tasks in written order, from market analysis to the launch event. This matches
        // template_3 as the longest task list of the five.
        goal.tasks = listOf(
            Task("Conduct a market analysis to identify your niche and understand your competitors."),
            Task("Develop a detailed business plan that outlines your business model, target market, marketing and sales strategies, and financial projections."),
            Task("Secure funding for your business through savings, loans, or investors."),
            Task("Choose a business name and register your business legally."),
            Task("Obtain necessary permits and licenses."),
            Task("Set up your business accounting and financial management systems."),
            Task("Create your brand identity (logo, business cards, and website)."),
            Task("Develop your product or service to a launch-ready state."),
            Task("Plan and execute a marketing strategy to generate interest and leads."),
            Task("Launch your business with a promotional event or offer.")
        )
        // The second habit passes 2 with the unit "activities" rather than a time unit like
        // minutes or hours. Like the second habit in template_4, it is set to INTERVAL with
        // interval = 7. The first habit keeps the default frequency.
        goal.habits = arrayOf(
            TemplateHabit(
                "Learn new business skills",
                1,
                1,
                "hour",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_research),
                iconColor = ContextCompat.getColor(context, R.color.color11)
            ),
            TemplateHabit(
                "Brainstorming your business plan",
                1,
                2,
                "activities",
                iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_brainstorm),
                iconColor = ContextCompat.getColor(context, R.color.color15),
                frequencyType = HabitFreqType.INTERVAL,
                interval = 7
            )
        ).asList()

        // Returns the finished goal. None of the five functions validates or transforms the
        // values, so whatever is passed to TemplateGoalUiState and TemplateHabit is handed on
        // unchanged.
        return goal
    }
}
