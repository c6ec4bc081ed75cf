/*
 * Builds five ready-made career goals. Each public static factory returns a new TemplateGoal that
 * bundles one Goal, its Task list in order and its Habit list. Every factory follows the same
 * path: it adds a fixed number of months to templateStart to get the end date and creates the Goal
 * with todayString as its second date. It then sets target fields, category and notes, and adds
 * tasks and habits. Each habit is linked to the goal by name and receives todayUID unchanged. The
 * Context is used only to turn drawable ids into entry names, and no state is shared between
 * calls.
 */
package com.obdeVik.reach_it.TemplateResource;

import android.content.Context;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.Task;
import com.obdeVik.reach_it.database.TemplateGoal;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CareerResource {
    /**
     * Six-month template with five tasks and three habits; only the third habit gets extra
     * frequency settings.
     */
    public static TemplateGoal templateCareer_1(Context context, LocalDate templateStart, String todayString, long todayUID) {

        // End date is templateStart plus six months, formatted with Locale.US so the month
        // abbreviation is English on any device language; the three-letter year field prints a
        // four-digit year in full. plusMonths clamps to the last valid day, so a start on the 31st
        // ends on the 30th when the target month has only 30 days.
        String goal1_end_date = templateStart.plusMonths(6).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));

        // The icon is stored as the drawable's entry name, not its numeric R id, which is
        // regenerated at build time; the color is a hex string.
        Goal templated_goal = new Goal("Learn Android app development", goal1_end_date, todayString, context.getResources().getResourceEntryName(R.drawable.ic_goal_phone), "#00CD70");

        templated_goal.setTargetType(0);
        // The value 3 equals the number of habits this method adds below; each template in this
        // class passes the count of its own habits here.
        templated_goal.setRelated_habit(3);
        // Every career template in this class uses category 3.
        templated_goal.setCategory(3);

        // Concatenated into one string with a trailing space and no line breaks.
        String notes = "The key is not to become master of all Android app development component but to set " +
                "your sights on a realistic first project. " +
                "You’ll keep learning as you add new features and want to do new things and having a goal will keep your learning fun and structured. " +
                "You can always look at Android documentation or sites like Stack Overflow to help you create new features for your project. ";
        templated_goal.setNotes(notes);

        // Tasks are all built with 0 as the second argument and kept in insertion order, so the
        // order of these lines is the order bundled.
        List<Task> templated_goal_tasks = new ArrayList<>();
        templated_goal_tasks.add(new Task("Learn the basics of Java/Kotlin programming language", 0));
        templated_goal_tasks.add(new Task("Download Android Studio IDE", 0));
        templated_goal_tasks.add(new Task("Find learning resources (online courses/tutorials)", 0));
        templated_goal_tasks.add(new Task("Join Android developer community", 0));
        templated_goal_tasks.add(new Task("Make my first app", 0));

        List<Habit> templated_goal_habits = new ArrayList<>();
        // Each habit takes the goal's name read back from templated_goal, so the link always
        // matches the Goal's name literal exactly.
        templated_goal_habits.add(new Habit("Code and improve my app", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_coding), "#FE8A7E"));
        templated_goal_habits.add(new Habit("Read/watch tutorials", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_television), "#FE8A7E"));
        Habit habit3 = new Habit("Study programming fundamentals (data structures, algorithms)", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_laptop), "#00CCFF");
        // Frequency type 1 with interval 2 is set only on this habit; the other two keep whatever
        // the Habit constructor assigned.
        habit3.setFrequencyType(1);
        habit3.setInterval(2);
        templated_goal_habits.add(habit3);

        TemplateGoal templateGoal = new TemplateGoal(templated_goal, templated_goal_tasks, templated_goal_habits);
        // Duration 6 matches the six months added for the end date; changing one without the other
        // leaves the stored duration out of step with that date.
        templateGoal.setDuration(6);

        return templateGoal;
    }

    /**
     * Six-month template with five tasks and two habits, the second limited to a single active
     * day.
     */
    public static TemplateGoal templateCareer_2(Context context, LocalDate templateStart, String todayString, long todayUID) {

        String goal1_end_date = templateStart.plusMonths(6).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));

        Goal templated_goal = new Goal("Earn a promotion", goal1_end_date, todayString, context.getResources().getResourceEntryName(R.drawable.ic_goal_employee), "#2177FA");

        templated_goal.setTargetType(0);
        // 2 equals the two habits added below.
        templated_goal.setRelated_habit(2);
        templated_goal.setCategory(3);

        // Each tip starts with a dash and a tab and ends with a newline, so the notes show one tip
        // per line.
        String notes = "Effective tips to help you earn a promotion:\n" +
                "-\tAlways be a team player\n" +
                "-\tMake yourself indispensable\n" +
                "-\tKeep learning and take initiative\n" +
                "-\tShow leadership potential\n" +
                "-\tNetwork with the right people\n" +
                "-\tBe an engaged employee\n";
        templated_goal.setNotes(notes);

        List<Task> templated_goal_tasks = new ArrayList<>();
        templated_goal_tasks.add(new Task("Find a mentor", 0));
        templated_goal_tasks.add(new Task("Set and communicate career goals with your manager", 0));
        templated_goal_tasks.add(new Task("Ask what it will take to get promoted", 0));
        templated_goal_tasks.add(new Task("Identify people who have received a promotion", 0));
        templated_goal_tasks.add(new Task("Make a list of project you’ve completed and their impact on the business", 0));

        List<Habit> templated_goal_habits = new ArrayList<>();
        templated_goal_habits.add(new Habit("Give more value & effort at work", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_briefcase), "#C58B42"));
        Habit habit2 = new Habit("Develop skills by finding learning opportunities", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_brainstorm), "#EB59FF");
        // Seven per-day flags are all cleared, then only index 5 is set, so this habit is active
        // on exactly one day of the week.
        boolean[] truth_days = new boolean[7];
        Arrays.fill(truth_days, false);
        truth_days[5] = true;
        habit2.setActiveDays(truth_days);
        templated_goal_habits.add(habit2);

        TemplateGoal templateGoal = new TemplateGoal(templated_goal, templated_goal_tasks, templated_goal_habits);
        // Matches the six months used for the end date.
        templateGoal.setDuration(6);

        return templateGoal;
    }

    /**
     * Three-month template, the only career template with a numeric target; it has six tasks and
     * three habits, two of which have custom scheduling.
     */
    public static TemplateGoal templateCareer_3(Context context, LocalDate templateStart, String todayString, long todayUID) {

        String goal1_end_date = templateStart.plusMonths(3).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));

        Goal templated_goal = new Goal("Increase online sales", goal1_end_date, todayString, context.getResources().getResourceEntryName(R.drawable.ic_goal_graph), "#D368E2");

        // Target type 1, unlike the 0 used by the other career templates, goes together with
        // setTargets(20, "%"), which gives this goal the value 20 with the label "%".
        templated_goal.setTargetType(1);
        templated_goal.setTargets(20, "%");
        // 3 equals the three habits added below.
        templated_goal.setRelated_habit(3);
        templated_goal.setCategory(3);

        String notes = "To increase your business results, you can either increase the number of unique visitors, increase the conversion rate, or increase repeating purchases. " +
                "So don’t just focus on conversions and driving traffic, but also on customer’s loyalty. ";
        templated_goal.setNotes(notes);

        List<Task> templated_goal_tasks = new ArrayList<>();
        templated_goal_tasks.add(new Task("Create buyer persona", 0));
        templated_goal_tasks.add(new Task("Design a great site", 0));
        templated_goal_tasks.add(new Task("Use social media", 0));
        templated_goal_tasks.add(new Task("Optimize your online stores", 0));
        templated_goal_tasks.add(new Task("Make sure payment process is easy for user", 0));
        templated_goal_tasks.add(new Task("Create a sense of urgency", 0));

        List<Habit> templated_goal_habits = new ArrayList<>();
        Habit habit1 = new Habit("Learn how to run facebook/google ads", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_weigh), "#2177FA");
        // Only indices 4 and 5 are set, so this habit is active on two days of the week.
        boolean[] truth_days = new boolean[7];
        Arrays.fill(truth_days, false);
        truth_days[4] = true;
        truth_days[5] = true;
        habit1.setActiveDays(truth_days);
        templated_goal_habits.add(habit1);
        templated_goal_habits.add(new Habit("Create quality content", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_writing), "#2FDD92"));
        Habit habit3 = new Habit("Build a strategy based on statistics/analytics", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_research), "#FAB902");
        // Frequency type 1 with interval 7; compare interval 2 in templateCareer_1.
        habit3.setFrequencyType(1);
        habit3.setInterval(7);
        templated_goal_habits.add(habit3);

        TemplateGoal templateGoal = new TemplateGoal(templated_goal, templated_goal_tasks, templated_goal_habits);
        // Matches the three months used for the end date.
        templateGoal.setDuration(3);

        return templateGoal;
    }

    /**
     * Two-month template, the shortest in this class, with seven tasks and two habits.
     */
    public static TemplateGoal templateCareer_4(Context context, LocalDate templateStart, String todayString, long todayUID) {

        // Adds two months, so plusMonths clamping applies here too: a start on the 31st ends on
        // the 30th when the target month has only 30 days.
        String goal1_end_date = templateStart.plusMonths(2).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));

        Goal templated_goal = new Goal("Get an internships", goal1_end_date, todayString, context.getResources().getResourceEntryName(R.drawable.ic_goal_briefcase), "#9D7800");

        templated_goal.setTargetType(0);
        // 2 equals the two habits added below.
        templated_goal.setRelated_habit(2);
        templated_goal.setCategory(3);

        String notes = "Internships give you inside job knowledge, " +
                "valuable, relevant experience, and networking worth its weight in gold. " +
                "Many employers expect graduate students to have internship experience so that when they come to their first job out of school, they’re ready to hit the ground running. ";
        templated_goal.setNotes(notes);

        List<Task> templated_goal_tasks = new ArrayList<>();
        templated_goal_tasks.add(new Task("Explore your interests", 0));
        templated_goal_tasks.add(new Task("Identify your top 10-20 companies", 0));
        templated_goal_tasks.add(new Task("Use internships finder", 0));
        templated_goal_tasks.add(new Task("Complete your LinkedIn profile", 0));
        templated_goal_tasks.add(new Task("Tailor your resume", 0));
        templated_goal_tasks.add(new Task("Leverage your network", 0));
        templated_goal_tasks.add(new Task("Prepare for the interview", 0));

        List<Habit> templated_goal_habits = new ArrayList<>();
        templated_goal_habits.add(new Habit("Improve relevant skills", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_idea), "#FAB902"));
        Habit habit2 = new Habit("Browse internships programs", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_television), "#EB59FF");
        // Indices 5 and 6 are set, giving this habit two active days of the week.
        boolean[] truth_days = new boolean[7];
        Arrays.fill(truth_days, false);
        truth_days[5] = true;
        truth_days[6] = true;
        habit2.setActiveDays(truth_days);
        templated_goal_habits.add(habit2);

        TemplateGoal templateGoal = new TemplateGoal(templated_goal, templated_goal_tasks, templated_goal_habits);
        // Matches the two months used for the end date.
        templateGoal.setDuration(2);

        return templateGoal;
    }

    /**
     * Three-month template with ten tasks, the longest list here, and two habits that have no
     * extra scheduling setters.
     */
    public static TemplateGoal templateCareer_5(Context context, LocalDate templateStart, String todayString, long todayUID) {

        String goal1_end_date = templateStart.plusMonths(3).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));

        Goal templated_goal = new Goal("Start a new business", goal1_end_date, todayString, context.getResources().getResourceEntryName(R.drawable.ic_goal_business), "#F99157");

        templated_goal.setTargetType(0);
        // 2 equals the two habits added below.
        templated_goal.setRelated_habit(2);
        templated_goal.setCategory(3);

        // The blank line inside the string comes from the "\n" ending the first paragraph followed
        // by a second "\n".
        String notes = "Conducting in-depth market research on your field and the demographic of your potential clientele is an important part of crafting a business plan. " +
                "This involves running surveys, holding focus groups, and researching SEO and public data.\n" +
                "\nBefore you start selling your product or service, you need to build up your brand and get a following of people who are ready to jump when you open your doors for business.\n";
        templated_goal.setNotes(notes);

        List<Task> templated_goal_tasks = new ArrayList<>();
        templated_goal_tasks.add(new Task("Conduct market research", 0));
        templated_goal_tasks.add(new Task("Write your business plan", 0));
        templated_goal_tasks.add(new Task("Fund your business", 0));
        templated_goal_tasks.add(new Task("Pick business location", 0));
        templated_goal_tasks.add(new Task("Choose your business name", 0));
        templated_goal_tasks.add(new Task("Determine your business structure", 0));
        templated_goal_tasks.add(new Task("Register your business and apply for licenses", 0));
        templated_goal_tasks.add(new Task("Open business bank account", 0));
        templated_goal_tasks.add(new Task("Build your team", 0));
        templated_goal_tasks.add(new Task("Brand yourself and advertise", 0));

        List<Habit> templated_goal_habits = new ArrayList<>();
        // Neither habit calls setActiveDays or the frequency setters, so both keep the
        // constructor's scheduling values.
        templated_goal_habits.add(new Habit("Do market research", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_research), "#2177FA"));
        templated_goal_habits.add(new Habit("Brainstorming your business plan", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_brainstorm), "#EC5f67"));

        TemplateGoal templateGoal = new TemplateGoal(templated_goal, templated_goal_tasks, templated_goal_habits);
        // Matches the three months used for the end date.
        templateGoal.setDuration(3);

        return templateGoal;
    }

}
