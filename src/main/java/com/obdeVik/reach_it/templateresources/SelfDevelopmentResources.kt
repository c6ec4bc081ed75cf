/*
 * Builds six preset self-development goal templates, one function per template. Each function
 * takes a Context and returns a new TemplateGoalUiState. The constructor receives the name,
 * duration, target settings, icon, colour and tip notes, and an apply block then sets the tasks
 * and habits lists. The Context is used only to turn drawable ids into entry names and colour ids
 * into ARGB ints. Nothing is cached between calls, so every call repeats those lookups and builds
 * fresh lists.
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
 * The object has no fields, so the six builders share no state and can be called in any order, any
 * number of times. Each one needs a Context whose resources hold the drawables and colours it
 * names, since the lookups run during the call.
 */
object SelfDevelopmentResources {
    /**
     * The target of 12 books over a duration of 12 months averages one book a month, read in the
     * 20-minute habit below.
     */
    fun template_1(context: Context): TemplateGoalUiState {
        // iconName keeps the drawable's entry name, not its integer R id. R ids can change
        // between builds, but the name stays the same until the file is renamed. iconColor is
        // already a resolved ARGB int, so a colour changed in resources only reaches templates
        // built afterwards.
        return TemplateGoalUiState(
            name = "Read 12 books",
            duration = 12,
            targetType = GoalTargetType.SPECIFIC_TARGET,
            target = 12,
            targetUnit = "books",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_book),
            iconColor = ContextCompat.getColor(context, R.color.color6),
            notes = "Tips for Achieving the Goal:\n" +
                    "Mix genres and lengths: Keep a balance of short stories, novels, and non-fiction to maintain interest.\n" +
                    "Join a reading group: Share your progress and discuss books with others to stay motivated.\n" +
                    "Use bookmarks with summaries: Write a brief summary on your bookmark after each reading session to better retain information and plot details.\n" +
                    "Leverage audiobooks: Consider audiobooks for times when reading isn't feasible, such as during commutes or workouts.\n" +
                    "Track progress in a reading app: Use apps that allow you to set goals, track progress, and provide reading recommendations."
        ).apply {
            // tasks and habits are set in apply after construction, not passed to the constructor,
            // so they must be assignable properties of TemplateGoalUiState. Each Task gets only
            // its title string here, and listOf keeps the written order, so moving a line changes
            // the order in which tasks come out.
            tasks = listOf(
                Task("Make a list of books you want to read"),
                Task("Create a reading schedule"),
                Task("Set up a reading space"),
                Task("Find reading partner or book club")
            )
            // In these templates, type 1 always comes with target and targetUnit,
            // and 0 never does. Keep that pairing when adding a habit.
            habits = listOf(
                TemplateHabit(
                    name = "Read at least 20 minutes a day",
                    type = 1,
                    target = 20,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_book),
                    iconColor = ContextCompat.getColor(context, R.color.color1)
                )
            )
        }
    }

    /**
     * No targetType is passed, so this goal takes the TemplateGoalUiState default. Templates 3 and 4
     * do the same.
     */
    fun template_2(context: Context): TemplateGoalUiState {
        // With a duration of 1, against 12 in template_1, this is the shortest duration set
        // anywhere in this file. It passes no target or targetUnit, so those fields also fall back
        // to their defaults.
        return TemplateGoalUiState(
            name = "Improve time management skills",
            duration = 1,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_clock),
            iconColor = ContextCompat.getColor(context, R.color.color9),
            notes = "Tips for Achieving the Goal:\n" +
                    "Break tasks into smaller steps: Tackle large tasks by breaking them down into more manageable steps.\n" +
                    "Learn to say no: Politely decline additional commitments that do not align with your priorities or capacity.\n" +
                    "Review your day: Spend 10 minutes at the end of each day to review what was accomplished and plan for the next day.\n" +
                    "Eliminate distractions: Identify what commonly distracts you and take measures to minimize these interruptions.\n" +
                    "Rest effectively: Ensure you have regular breaks and sufficient downtime to prevent burnout."
        ).apply {
            // This list has five tasks. Counts in this file range from three in template_4 to six
            // in template_6, so nothing here relies on a fixed number of tasks.
            tasks = listOf(
                Task("Identify area of strength and improvements of your current time management practices"),
                Task("Download time management tool"),
                Task("Read a book on time management"),
                Task("Set specific times for checking emails and messages"),
                Task("Eliminate time-wasting habits")
            )
            // Both habits are type 0, so each sets only a name, an icon and a colour. Target,
            // targetUnit, frequencyType and activeDaysIndices stay at the TemplateHabit defaults.
            // The first habit reuses the ic_habit_writing and color19 pair that template_3's
            // writing habit also uses.
            habits = listOf(
                TemplateHabit(
                    name = "Make a daily to-do list",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_writing),
                    iconColor = ContextCompat.getColor(context, R.color.color19)
                ),
                TemplateHabit(
                    name = "Spend your morning on the most important tasks",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_note),
                    iconColor = ContextCompat.getColor(context, R.color.color17)
                )
            )
        }
    }

    /**
     * This template has the most habits in the file, four, and is the only one that mixes type 1
     * and type 0 habits. It has no KDoc, but like templates 2 and 4 it passes no targetType and so
     * takes the default.
     */
    fun template_3(context: Context): TemplateGoalUiState {
        // The duration is 6, the same as template_6. This goal leaves targetType and target unset,
        // while template_6 sets LINK_TASK. The notes use "\n\n" to put the closing paragraph after
        // a blank line, and each tip line starts with "- " rather than a "Label:" prefix.
        return TemplateGoalUiState(
            name = "Learn new language",
            duration = 6,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_chat),
            iconColor = ContextCompat.getColor(context, R.color.color5),
            notes = "Some tips to accelerate language learning:\n" +
                    "- Immersion is key; try to surround yourself with the target language whenever possible.\n" +
                    "- Consistency over intensity; practicing every day is more effective than cramming.\n" +
                    "- Use the language for practical tasks like grocery shopping, ordering food, or giving directions.\n" +
                    "- Join online forums or social media groups focused on language learning.\n" +
                    "- Use spaced repetition systems (SRS) to aid memorization of vocabulary and key phrases.\n\n" +
                    "Tracking your daily and weekly habits will reflect your progress in language learning. Regularly review your vocabulary acquisition, comprehension improvement, and ability to express yourself in the target language."
        ).apply {
            // There are five tasks. The last one points the user at phone settings rather than a
            // study step, and the code treats it as a plain title like the others.
            tasks = listOf(
                Task("Choose the language you want to learn"),
                Task("Research and select language learning resources"),
                Task("Enroll in a course"),
                Task("Connect with language learners and teachers online"),
                Task("Change the language settings on your phone")
            )
            // The last two habits split activeDaysIndices with no overlap: 0, 2, 4 for conversation and
            // 5, 6 for writing. The two timed habits set no activeDaysIndices.
            habits = listOf(
                TemplateHabit(
                    name = "Daily vocabulary practice",
                    type = 1,
                    target = 15,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_idea),
                    iconColor = ContextCompat.getColor(context, R.color.color17)
                ),
                TemplateHabit(
                    name = "Listen to podcasts or watch videos in the target language",
                    type = 1,
                    target = 30,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_television),
                    iconColor = ContextCompat.getColor(context, R.color.color15)
                ),
                TemplateHabit(
                    name = "Engage in conversational practice",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_headphones),
                    iconColor = ContextCompat.getColor(context, R.color.color18),
                    activeDaysIndices = listOf(0, 2, 4)
                ),
                TemplateHabit(
                    name = "Writing practice",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_writing),
                    iconColor = ContextCompat.getColor(context, R.color.color19),
                    activeDaysIndices = listOf(5, 6)
                )
            )
        }
    }

    /**
     * This is the only template that passes no duration, so the TemplateGoalUiState default
     * applies.
     */
    fun template_4(context: Context): TemplateGoalUiState {
        return TemplateGoalUiState(
            name = "Practice gratitude",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_happy),
            iconColor = ContextCompat.getColor(context, R.color.color7),
            notes = "Tips for Achieving the Goal:\n" +
                    "Be specific: Instead of broad statements, focus on specific events or people you're grateful for to deepen the practice.\n" +
                    "Vary your entries: Try not to repeat the same things too often to expand your awareness and appreciation for the different facets of your life.\n" +
                    "Incorporate gratitude into your daily routine: Find a consistent time each day for your gratitude practice, such as during breakfast or before bed.\n" +
                    "Reflect on your progress: Once a month, review your entries to see how your perspective has shifted and to rediscover things you\u2019re thankful for.\n" +
                    "Use prompts when stuck: If you find it difficult to think of something, use prompts like \u201cWhat made me smile today?\u201d or \u201cWho made my day better?\u201d\n\n" +
                    "This template encourages a sustainable and reflective practice of gratitude, aiming to enhance overall well-being and perspective on life."
        ).apply {
            // Three tasks, the fewest of any template in this file. The blank line before the
            // closing parenthesis adds no element, so the list still holds exactly three Task
            // objects.
            tasks = listOf(
                Task("Identify and start a gratitude journal (physical/digital)"),
                Task("Read about the benefits of gratitude"),
                Task("Try volunteering")

            )
            // The second habit is the only one in this file that sets frequencyType, pairing INTERVAL
            // with interval = 7. Every other habit keeps the TemplateHabit default.
            habits = listOf(
                TemplateHabit(
                    name = "Write 3 things you are grateful for",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_book),
                    iconColor = ContextCompat.getColor(context, R.color.color11)
                ),
                TemplateHabit(
                    name = "Share your gratitude with a friend or family",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_idea),
                    iconColor = ContextCompat.getColor(context, R.color.color13),
                    frequencyType = HabitFreqType.INTERVAL,
                    interval = 7
                )
            )
        }
    }

    /**
     * The target of 120 wpm over a duration of 3 months, practised daily at the 30 minutes set
     * below.
     */
    fun template_5(context: Context): TemplateGoalUiState {
        // The goal's target of 120 with unit "wpm" and the habit's target of 30 with unit
        // "minutes" are separate values in separate units. Nothing here ties them together, so
        // changing one leaves the other as it is.
        return TemplateGoalUiState(
            name = "Increase typing speed",
            duration = 3,
            targetType = GoalTargetType.SPECIFIC_TARGET,
            target = 120,
            targetUnit = "wpm",
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_increase),
            iconColor = ContextCompat.getColor(context, R.color.color2),
            notes = "Tips for Achieving the Goal:\n" +
                    "Maintain proper posture - Ensure your back is straight, feet are flat on the floor, and wrists are not resting on the keyboard.\n" +
                    "Use all ten fingers - Familiarize yourself with touch typing techniques to utilize all fingers efficiently.\n" +
                    "Practice typing real paragraphs - Use exercises that mimic real-world typing scenarios, including capitalization, punctuation, and numbers.\n" +
                    "Limit looking at the keyboard - Cover the keyboard or monitor your hand placement minimally to improve muscle memory.\n" +
                    "Incorporate typing games - Engage in typing games that are fun and can help improve speed and accuracy without the monotony of traditional exercises.\n\n" +
                    "This goal template is structured to help you systematically increase your typing speed through consistent practice, focused efforts on weak areas, and the integration of fun and engaging typing games. Remember, improvement comes with time and dedication, so be patient with your progress."
        ).apply {
            // These are four setup tasks; the daily practice itself is the habit below, not a
            // task. Task takes only a title, so any ordering or due date would have to come from
            // elsewhere.
            tasks = listOf(
                Task("Check current typing speed"),
                Task("Research and use the correct starting position"),
                Task("Set up daily practice schedule"),
                Task("Select typing online platform")
            )
            // This is a single type 1 habit. Its 30-minute target is twice the 15 minutes of
            // template_3's vocabulary habit and matches template_3's listening habit. It uses
            // color18, the same colour resource as template_3's conversation habit.
            habits = listOf(
                TemplateHabit(
                    name = "Practice typing",
                    type = 1,
                    target = 30,
                    targetUnit = "minutes",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_keyboard),
                    iconColor = ContextCompat.getColor(context, R.color.color18)
                )
            )
        }
    }

    /**
     * LINK_TASK is set without target or targetUnit, unlike the SPECIFIC_TARGET templates,
     * which pass both.
     */
    fun template_6(context: Context): TemplateGoalUiState {
        // The goal colour is color13, the same resource template_4 uses for its weekly sharing
        // habit, so editing that colour resource changes both. Of the templates that set a
        // targetType, this is the only one that does not use SPECIFIC_TARGET.
        return TemplateGoalUiState(
            name = "Complete a personal certification",
            duration = 6,
            targetType = GoalTargetType.LINK_TASK,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_mortarboard),
            iconColor = ContextCompat.getColor(context, R.color.color13),
            notes = "Tips for Achieving the Goal:\n" +
                    "Set specific study goals for each session - Focus on particular topics or chapters to improve retention.\n" +
                    "Use a variety of study materials - Combine textbooks, online courses, forums, and video tutorials to diversify your learning.\n" +
                    "Take regular breaks - Use the Pomodoro technique or a similar method to maintain focus and prevent burnout.\n" +
                    "Teach what you've learned - Explain concepts to a friend or study partner to reinforce your understanding.\n" +
                    "Stay healthy - Ensure adequate sleep, exercise, and nutrition to keep your mind sharp.\n\n" +
                    "This template aims to guide you through the journey of acquiring a new certification, from the planning stage to successfully passing the exam. Adjustments may be needed based on the specific certification and your personal circumstances. Good luck with your certification journey!"
        ).apply {
            // Six tasks, the most in the file, running from choosing a certification to "Complete
            // the exam". This is the only template with LINK_TASK set on the goal, but nothing
            // shown here marks which task the goal depends on.
            tasks = listOf(
                Task("Research and select certification that aligns best with your career goals"),
                Task("Enroll in the certification program"),
                Task("Develop a study plan"),
                Task("Complete practice exams"),
                Task("Schedule the certification exam"),
                Task("Complete the exam")
            )
            // targetUnit is a plain string, singular here ("hour") to match target 1, while
            // the other timed habits use "minutes".
            habits = listOf(
                TemplateHabit(
                    name = "Study for the certification",
                    type = 1,
                    target = 1,
                    targetUnit = "hour",
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_laptop),
                    iconColor = ContextCompat.getColor(context, R.color.color12)
                )
            )
        }
    }
}
