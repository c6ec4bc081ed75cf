/*
 * Builds four education goal templates as TemplateGoalUiState values. The Context passed in is
 * used only to look up resources. Each function works in two steps: the constructor receives name,
 * duration, icon name, icon colour and notes text, then an apply block assigns the tasks and
 * habits lists on that same object, and apply returns it. Icons are stored as drawable entry-name
 * strings from getResourceEntryName, and colours as ARGB ints from ContextCompat.getColor, so the
 * result depends on the resources of the Context given. The object keeps no state, so calls can
 * come in any order and each call builds a new value.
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
 * Holds only functions with one signature, taking a Context and returning a TemplateGoalUiState. A
 * new template should follow the same construct-then-apply shape so that tasks and habits end up
 * set on the object that is returned, since the constructor call here does not take them.
 */
object EducationResources {
    /**
     * Study habits template with duration 2, seven tasks, six tip lines and two habits. It is the
     * only one of the four with six tips instead of five, and the only one whose duration is not
     * 6.
     */
    fun template_1(context: Context): TemplateGoalUiState {
        // Each notes tip line ends with "\n", and a blank line ("\n\n") separates the tips from
        // the closing paragraph. Edits should keep that layout so this text splits the same way as
        // in the other templates.
        return TemplateGoalUiState(
            name = "Improve study habits",
            duration = 2,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_pencil_ruler),
            iconColor = ContextCompat.getColor(context, R.color.color9),
            notes = "Tips for Achieving the Goal:\n" +
                "Avoid multitasking during study sessions to enhance focus and retention.\n" +
                "Use a variety of study methods (e.g., flashcards, mind maps, quizzes) to keep learning engaging.\n" +
                "Adapt your study methods to suit the subject matter and your personal learning style.\n" +
                "Set specific, achievable goals for each study session to keep yourself directed and motivated.\n" +
                "Take regular, short breaks to avoid burnout and maintain concentration over longer periods.\n" +
                "Stay hydrated and eat healthy snacks to keep your energy levels up.\n\n" +
                "This goal template is designed to make your study sessions more efficient, effective, and engaging. By following these steps and regularly assessing your progress, you'll be well on your way to developing strong study habits that support your academic success."
        ).apply {
            // Assigned inside apply after the constructor has run, so tasks is set as a property
            // on the new object rather than passed as an argument. Each of the seven Task values
            // sets only description and leaves every other Task field at its default. The list
            // keeps the order of the lines below, which runs from assessing current habits to
            // regular self-testing.
            tasks = listOf(
                Task(description = "Identify your current study habits and areas for improvement."),
                Task(description = "Set specific, measurable study goals (e.g., study for 2 hours daily)."),
                Task(description = "Organize your study space for maximum productivity."),
                Task(description = "Create a study schedule that includes breaks and is tailored to your most productive times."),
                Task(description = "Gather all necessary study materials and resources before each study session."),
                Task(description = "Implement active learning techniques (e.g., summarizing information, teaching concepts to someone else)."),
                Task(description = "Regularly review and self-test on material to reinforce learning.")
            )
            // Habits with type 1 carry a target and targetUnit, here 2
            // "hours". Habits with type 0 carry neither and pass activeDaysIndices instead,
            // here the single entry 6.
            habits = listOf(
                TemplateHabit(
                    name = "Dedicated study time",
                    target = 2,
                    targetUnit = "hours",
                    type = 1,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_note),
                    iconColor = ContextCompat.getColor(context, R.color.color18)
                ),
                TemplateHabit(
                    name = "Plan study materials for next week",
                    type = 0,
                    activeDaysIndices = listOf(6),
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_clock),
                    iconColor = ContextCompat.getColor(context, R.color.color19)
                )
            )
        }
    }

    /**
     * duration is 6 here, against 2 for template_1.
     */
    fun template_2(context: Context): TemplateGoalUiState {
        // Built like template_1 but with five tip lines. The last tip ends in "\n\n" before the
        // closing paragraph, and that paragraph has no trailing newline. The whole notes value is
        // joined with + into one string, so adding a tip means adding one more literal that ends
        // in "\n" before the "\n\n" line.
        return TemplateGoalUiState(
            name = "Pass TOEFL test",
            duration = 6,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_rocket),
            iconColor = ContextCompat.getColor(context, R.color.color3),
            notes = "Tips for Achieving the Goal:\n" +
                "Consistently practice all four skills: reading, writing, listening, and speaking. Each section requires a different strategy and set of skills.\n" +
                "Make use of TOEFL-specific study materials to familiarize yourself with the test format and question types.\n" +
                "Focus on time management during practice tests to ensure you can complete all sections within the allotted times.\n" +
                "Seek feedback on your writing and speaking from teachers or native English speakers to identify and correct mistakes.\n" +
                "Stay motivated by setting small, achievable targets leading up to your overall goal score.\n\n" +
                "By following this goal template and consistently dedicating time to your TOEFL preparation, you will improve your English language skills and increase your chances of achieving your target TOEFL score. Good luck!"
        ).apply {
            // Ten tasks, the most among the first three templates, each again carrying only a
            // description. Registering and setting the target score comes first, ahead of the
            // diagnostic test and the daily practice tasks, so the list reads in the order the
            // steps depend on each other.
            tasks = listOf(
                Task(description = "Register for the TOEFL test and set your target score based on the requirements of your desired university or institution."),
                Task(description = "Obtain official TOEFL preparation materials and familiarize yourself with the test format."),
                Task(description = "Take a diagnostic test to assess your starting level and identify areas for improvement."),
                Task(description = "Enroll in a TOEFL preparation course (online or in-person) if necessary."),
                Task(description = "Practice reading academic texts daily to improve your reading speed and comprehension."),
                Task(description = "Listen to English podcasts, news broadcasts, and lectures to enhance your listening skills."),
                Task(description = "Write essays on various topics to improve your writing speed and coherence."),
                Task(description = "Practice speaking about a variety of subjects to improve your fluency and pronunciation."),
                Task(description = "Schedule regular study sessions specifically for TOEFL practice questions and test simulations."),
                Task(description = "Join a study group or find a study partner to practice speaking English and share study tips.")
            )
            // Same pattern as template_1: one timed type 1 habit and one type 0 habit on
            // activeDaysIndices 6. The unit here is the singular "hour" to match the value 1, since
            // the unit is free text.
            habits = listOf(
                TemplateHabit(
                    name = "Practice speaking/writing/reading/listening",
                    target = 1,
                    targetUnit = "hour",
                    type = 1,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_headphones),
                    iconColor = ContextCompat.getColor(context, R.color.color14)
                ),
                TemplateHabit(
                    name = "Take practice test",
                    type = 0,
                    activeDaysIndices = listOf(6),
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_writing),
                    iconColor = ContextCompat.getColor(context, R.color.color11)
                )
            )
        }
    }

    /**
     * CGPA template with duration 6, seven tasks and five tip lines. It reuses resources found in
     * other templates: R.drawable.ic_habit_note as in template_1, R.color.color11 as in template_2
     * and R.color.color18 as in template_1. Changing any of those resources changes the look of
     * several templates at once.
     */
    fun template_3(context: Context): TemplateGoalUiState {
        // iconColor comes from R.color.color1 through ContextCompat.getColor, which resolves the
        // colour for the Context's current configuration. A Context under a different theme or
        // night mode can therefore yield a different int for the same template, while iconName
        // stays the same string.
        return TemplateGoalUiState(
            name = "Get a 4.0 CGPA next semester",
            duration = 6,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_score),
            iconColor = ContextCompat.getColor(context, R.color.color1),
            notes = "Tips for Achieving the Goal:\n" +
                "Stay organized with a planner or digital calendar to keep track of deadlines and exam dates.\n" +
                "Avoid procrastination by breaking down larger projects into manageable tasks.\n" +
                "Seek feedback on assignments or exams where possible to understand areas for improvement.\n" +
                "Take care of your physical and mental health by maintaining a balanced diet, regular exercise, and sufficient sleep.\n" +
                "Establish a regular study area free from distractions to enhance focus and productivity.\n\n" +
                "This goal template is designed to help you systematically approach your academic work with the aim of achieving a 4.0 CGPA. By following this plan, dedicating yourself to consistent study habits, and effectively managing your time and resources, you'll be well-equipped to excel in your coursework and attain your academic goal."
        ).apply {
            // Seven tasks running from reading each syllabus to reviewing notes before exams.
            // Moving a line here changes the order of the list the caller receives, because
            // nothing sorts the tasks afterwards.
            tasks = listOf(
                Task(description = "Review the syllabus for each course to understand the grading criteria and key assignments/tests."),
                Task(description = "Create a study schedule that allocates specific times for studying, completing assignments, and reviewing material for each course."),
                Task(description = "Meet with each course instructor to discuss expectations and seek advice on how to excel."),
                Task(description = "Form or join study groups for challenging subjects."),
                Task(description = "Utilize campus resources, such as tutoring centers or study workshops, especially for subjects you find difficult."),
                Task(description = "Prioritize assignments and projects with higher weight on your final grade."),
                Task(description = "Regularly review class notes and readings to reinforce learning and prepare for exams.")
            )
            // Three habits instead of two. The two timed ones, 3 "hours" and 30 "minutes", add up
            // to 210 minutes of targets. The weekly review between them follows the same type 0
            // plus activeDaysIndices 6 pattern as the other templates.
            habits = listOf(
                TemplateHabit(
                    name = "Focused study session",
                    target = 3,
                    targetUnit = "hours",
                    type = 1,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_note),
                    iconColor = ContextCompat.getColor(context, R.color.color11)
                ),
                TemplateHabit(
                    name = "Review what have been learned and plan next week",
                    type = 0,
                    activeDaysIndices = listOf(6),
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_idea),
                    iconColor = ContextCompat.getColor(context, R.color.color18)
                ),
                TemplateHabit(
                    name = "Review class material",
                    target = 30,
                    targetUnit = "minutes",
                    type = 1,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_research),
                    iconColor = ContextCompat.getColor(context, R.color.color20)
                )
            )
        }
    }

    /**
     * Only this template sets targetType, to GoalTargetType.LINK_TASK; the other three take
     * whatever default TemplateGoalUiState gives. Its eleven tasks run in working order, from
     * choosing a research question through to submission.
     */
    fun template_4(context: Context): TemplateGoalUiState {
        // iconName is the entry name of R.drawable.ic_goal_idea, that is the string
        // "ic_goal_idea", not the generated integer id. Code that turns it back into a drawable
        // has to look it up by name. The notes again hold five tips, with the last one ending in
        // "\n\n" before the closing paragraph.
        return TemplateGoalUiState(
            name = "Publish an academic paper",
            duration = 6,
            iconName = context.resources.getResourceEntryName(R.drawable.ic_goal_idea),
            iconColor = ContextCompat.getColor(context, R.color.color15),
            targetType = GoalTargetType.LINK_TASK,
            notes = "Tips for Achieving the Goal:\n" +
                "Set clear, achievable milestones for each phase of your research and writing process to maintain a consistent pace.\n" +
                "Organize your notes and references meticulously to ease the writing process.\n" +
                "Stay open to constructive criticism and use it to strengthen your paper.\n" +
                "Ensure your paper adheres to the guidelines of the journal you are submitting to, including formatting, word count, and citation style.\n" +
                "Be prepared for rejection or requests for revisions; this is a normal part of the academic publishing process.\n\n" +
                "This goal template is designed to navigate you through the complex process of academic publishing, from conceptualizing your research to navigating the peer review process. By following this structured approach, you'll enhance your chances of successfully publishing your academic work."
        ).apply {
            // Eleven tasks, more than any other template in this object. Each is a plain
            // description, so the working order described above lives only in the order of this
            // list. Adding or removing a step changes the task count this goal carries.
            tasks = listOf(
                Task(description = "Identify a novel research question or area of study within your field of expertise."),
                Task(description = "Conduct a comprehensive literature review to contextualize the research question."),
                Task(description = "Develop a detailed research proposal and methodology."),
                Task(description = "Seek approval or feedback from peers or advisors on the research plan."),
                Task(description = "Collect data according to the research methodology."),
                Task(description = "Analyze the data and draw conclusions."),
                Task(description = "Write the first draft of the paper, incorporating findings and analysis."),
                Task(description = "Solicit feedback on the draft from peers, mentors, or supervisors."),
                Task(description = "Revise the paper based on received feedback."),
                Task(description = "Select suitable academic journals for submission and familiarize yourself with their submission guidelines."),
                Task(description = "Submit the paper to the chosen journal")
            )
            // "Peer collaboration" schedules itself through frequencyType =
            // HabitFreqType.SPECIFIC_DAYS with specificDays given as the string "1", while
            // the weekly habits in the other templates pass activeDaysIndices instead. It passes no
            // activeDaysIndices, so that list keeps its default here.
            habits = listOf(
                TemplateHabit(
                    name = "Writing/researching",
                    target = 2,
                    targetUnit = "hours",
                    type = 1,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_book),
                    iconColor = ContextCompat.getColor(context, R.color.color17)
                ),
                TemplateHabit(
                    name = "Peer collaboration",
                    type = 0,
                    iconName = context.resources.getResourceEntryName(R.drawable.ic_habit_laptop),
                    iconColor = ContextCompat.getColor(context, R.color.color13),
                    frequencyType = HabitFreqType.SPECIFIC_DAYS,
                    specificDays = "1"
                )
            )
        }
    }
}
