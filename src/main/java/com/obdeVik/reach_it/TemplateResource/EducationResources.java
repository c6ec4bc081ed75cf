/*
 * Builds three ready-made education goals. Each public static factory returns a new TemplateGoal
 * that bundles one Goal, its Task list in order and its Habit list. Every factory adds a fixed
 * number of months to templateStart to get the end date, formats it in US locale and passes
 * todayString as the Goal's second date. It then sets category 4 and the notes, and adds tasks
 * with 0 as their second argument. Habits are linked to the goal by its name and receive todayUID
 * unchanged. Each call creates new objects and shares no state.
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

public class EducationResources {
    /**
     * One-month template, the shortest here, with five tasks and two plain habits.
     */
    public static TemplateGoal templateEdu_1(Context context, LocalDate templateStart, String todayString, long todayUID) {

        // Adds one month; plusMonths clamps to the last valid day, so a start on the 31st ends on
        // the 30th when the next month has only 30 days.
        String goal1_end_date = templateStart.plusMonths(1).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));

        Goal templated_goal = new Goal("Improve study habits", goal1_end_date, todayString, context.getResources().getResourceEntryName(R.drawable.ic_goal_pencil_ruler), "#43A5A1");

        templated_goal.setTargetType(0);
        // 2 equals the two habits added below.
        templated_goal.setRelated_habit(2);
        // Every education template in this class uses category 4.
        templated_goal.setCategory(4);

        String notes = "Building strong study habits is ultimately about respecting your long-term goals.\n" +
                "Remind yourself that studying is a way of honoring yourself and keeping your promises. " +
                "Push back against FOMO by staying away from your phone while studying. " +
                "Every time you keep your commitments, you’re building your willpower muscle, and this will help you throughout your entire life.\n";
        templated_goal.setNotes(notes);

        List<Task> templated_goal_tasks = new ArrayList<>();
        templated_goal_tasks.add(new Task("Find a good studying spot", 0));
        templated_goal_tasks.add(new Task("Join or create study group", 0));
        templated_goal_tasks.add(new Task("Get aromatherapy or plants", 0));
        templated_goal_tasks.add(new Task("Understand your best learning style", 0));
        templated_goal_tasks.add(new Task("Get pomodoro or focus app", 0));

        List<Habit> templated_goal_habits = new ArrayList<>();
        // Each habit gets the goal's name from templated_goal and the shared todayUID, so both
        // habits point to the same goal.
        templated_goal_habits.add(new Habit("Make summary or flashcards", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_note), "#2FDD92"));
        templated_goal_habits.add(new Habit("Schedule your study time", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_clock), "#808080"));

        TemplateGoal templateGoal = new TemplateGoal(templated_goal, templated_goal_tasks, templated_goal_habits);
        // Duration 1 matches the one month added for the end date; the two values must change
        // together to stay consistent.
        templateGoal.setDuration(1);

        return templateGoal;
    }

    /**
     * Three-month template with nine tasks and two habits, the second limited to one active day.
     */
    public static TemplateGoal templateEdu_2(Context context, LocalDate templateStart, String todayString, long todayUID) {

        String goal1_end_date = templateStart.plusMonths(3).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));

        Goal templated_goal = new Goal("Pass TOEFL test", goal1_end_date, todayString, context.getResources().getResourceEntryName(R.drawable.ic_goal_rocket), "#D368E2");

        templated_goal.setTargetType(0);
        // 2 equals the two habits added below.
        templated_goal.setRelated_habit(2);
        templated_goal.setCategory(4);

        String notes = "Once you’ve done the preparation, go and take that test! " +
                "Remember your hard work. Relax. Be confident.\n" +
                "With consistency and hard work, there is no doubt that you will pass your TOEFL. " +
                "We believe in you. You should believe in yourself too. Good luck!\n";
        templated_goal.setNotes(notes);

        List<Task> templated_goal_tasks = new ArrayList<>();
        templated_goal_tasks.add(new Task("Know the format of the TOEFL test", 0));
        templated_goal_tasks.add(new Task("Join online communities", 0));
        templated_goal_tasks.add(new Task("Find your target school's TOEFL minimum score", 0));
        templated_goal_tasks.add(new Task("Make a study plan", 0));
        templated_goal_tasks.add(new Task("Invest in a TOEFL preparatory book", 0));
        templated_goal_tasks.add(new Task("Find high-quality resources to learn TOEFL online", 0));
        templated_goal_tasks.add(new Task("Target your weakness", 0));
        templated_goal_tasks.add(new Task("Track your progress", 0));
        templated_goal_tasks.add(new Task("Take simulation test before real exam", 0));

        List<Habit> templated_goal_habits = new ArrayList<>();
        templated_goal_habits.add(new Habit("Practice speaking/writing/reading/listening", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_headphones), "#FF31B5"));
        Habit habit2 = new Habit("Take practice test", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_writing), "#2177FA");
        // All seven per-day flags are cleared, then only index 6 is set, so practice tests are
        // scheduled one day a week.
        boolean[] truth_days = new boolean[7];
        Arrays.fill(truth_days, false);
        truth_days[6] = true;
        habit2.setActiveDays(truth_days);
        templated_goal_habits.add(habit2);

        TemplateGoal templateGoal = new TemplateGoal(templated_goal, templated_goal_tasks, templated_goal_habits);
        // Matches the three months used for the end date.
        templateGoal.setDuration(3);

        return templateGoal;
    }

    /**
     * Six-month template with six tasks and three habits; only the first has restricted active
     * days.
     */
    public static TemplateGoal templateEdu_3(Context context, LocalDate templateStart, String todayString, long todayUID) {

        String goal1_end_date = templateStart.plusMonths(6).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));

        Goal templated_goal = new Goal("Get a 4.0 CGPA next semester", goal1_end_date, todayString, context.getResources().getResourceEntryName(R.drawable.ic_goal_score), "#2177FA");

        templated_goal.setTargetType(0);
        // 3 equals the three habits added below.
        templated_goal.setRelated_habit(3);
        templated_goal.setCategory(4);

        // Each tip starts with a dash and a tab and ends with a newline, so the notes show one tip
        // per line.
        String notes = "Some useful tips:\n" +
                "-\tEat healthily\n" +
                "-\tTry to sit near the front of the classroom\n" +
                "-\tDon’t be afraid to ask your lecturer for help\n" +
                "-\tStay sane\n";
        templated_goal.setNotes(notes);

        List<Task> templated_goal_tasks = new ArrayList<>();
        templated_goal_tasks.add(new Task("Get more organized", 0));
        templated_goal_tasks.add(new Task("Make smart, focused friends", 0));
        templated_goal_tasks.add(new Task("Start getting early info on future courses", 0));
        templated_goal_tasks.add(new Task("Attend all your classes", 0));
        templated_goal_tasks.add(new Task("Develop strong study and homework habits", 0));
        templated_goal_tasks.add(new Task("Join study groups", 0));

        List<Habit> templated_goal_habits = new ArrayList<>();
        Habit habit1 = new Habit("Take notes", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_note), "#2177FA");
        // This array starts all true and then clears indices 4, 5 and 6, leaving indices 0 to 3
        // set, so the habit is active on four days of the week.
        boolean[] truth_days = new boolean[7];
        Arrays.fill(truth_days, true);
        truth_days[4] = false;
        truth_days[5] = false;
        truth_days[6] = false;
        habit1.setActiveDays(truth_days);
        templated_goal_habits.add(habit1);
        // These two habits skip setActiveDays and keep the constructor's scheduling.
        templated_goal_habits.add(new Habit("Get enough rest", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_sleep), "#808080"));
        templated_goal_habits.add(new Habit("Dedicate time to study or doing homework", templated_goal.getName(), 0, todayUID, context.getResources().getResourceEntryName(R.drawable.ic_habit_clock), "#FE8A7E"));

        TemplateGoal templateGoal = new TemplateGoal(templated_goal, templated_goal_tasks, templated_goal_habits);
        // Matches the six months used for the end date.
        templateGoal.setDuration(6);

        return templateGoal;
    }
}
