/*
 * Builds ready-made self-development goal templates; each static method returns a new TemplateGoal
 * that wraps a Goal, its starter Tasks and its Habits. Each goal's end date is a fixed number of
 * months after currentDate, formatted with the same pattern and Locale.US as in HealthResource,
 * and the template duration uses that same number. Habits point to their goal through
 * goal.getName(), and the Context only resolves drawable ids to entry names. No state is shared
 * between calls, and every goal here uses category 2 where the health templates use 1.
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

/**
 * Has no fields; each method can be called on its own and in any order.
 */
public class SelfDevelopmentResource {

    /**
     * A twelve-month span: plusMonths(12) keeps the month and day and only moves the year, except
     * that a 29th of February becomes the 28th.
     */
    public static TemplateGoal templateSD_1(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(12).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Read 12 books", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_book), "#F99157");
        goal.setTargetType(1);
        // 12 also appears in the goal title, so the number and the title have to be edited
        // together to stay consistent.
        goal.setTargets(12, "books");
        // 1 matches the single habit added below; each template in this file keeps this value
        // equal to its habit count.
        goal.setRelated_habit(1);
        goal.setCategory(2);
        // A blank line separates the two paragraphs, and the curly apostrophes need the source
        // compiled as UTF-8.
        String note = "There are various benefits of reading good books. They can sharpen your mind, boost your creativity, improve your focus, gives you valuable knowledge and generally just help you grow to the next level. Books are known to be our best friend for a reason. Whatever your field or interests might be, it’s very important to develop a good reading habit.\n" +
                "\n" +
                "Tips: Try to invest in tools that encourage reading, such as appropriate table and chair or using mobile apps, e-book readers, and other online tools.\n";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Determine your reason for reading", 0));
        tasks.add(new Task("Make a list of books you want to read", 0));
        tasks.add(new Task("Set reading times and days", 0));
        tasks.add(new Task("Find reading partner or book club", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        // Reads the name from the goal above, so the habit stays linked to the goal title. The
        // icon is stored as an entry name such as ic_habit_book.
        Habit habit = new Habit("Read at least 20 minutes a day", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_book), "#2177FA");
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        // Equals the 12 months used for the end date, as in every method here.
        template.setDuration(12);

        return template;
    }

    /**
     * One-month template with target type 0, so no amount or unit is set; three tasks and two
     * habits follow.
     */
    public static TemplateGoal templateSD_2(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(1).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Improve time management skills", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_clock), "#43A5A1");
        goal.setTargetType(0);
        // 2 matches the two habits added below.
        goal.setRelated_habit(2);
        goal.setCategory(2);
        String note = "Some tips for better time management:\n" +
                "-\tPlan your day in the morning or the night before \n" +
                "-\tSet time limit for each task\n" +
                "-\tChange your schedule if you feel more energised at certain times of the day\n" +
                "-\tLearn to say no\n" +
                "-\tBatch similar task together\n" +
                "-\tAvoid perfection. Do the best you can and move on\n";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Set your goals", 0));
        tasks.add(new Task("Download to do list app", 0));
        tasks.add(new Task("Eliminate time-wasting habits", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        Habit habit = new Habit("Make a daily to-do list", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_writing), "#808080");
        habits.add(habit);

        // The local habit is reassigned only after the previous object is in the list, which keeps
        // both entries.
        habit = new Habit("Spend your morning on the most important tasks", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_note), "#FAB902");
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        template.setDuration(1);

        return template;
    }

    /**
     * Two-month template; the end date moves by plusMonths(2), so a 31st of December ends on the
     * last day of February.
     */
    public static TemplateGoal templateSD_3(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(2).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Learn new language", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_chat), "#EC5f67");
        goal.setTargetType(0);
        // 3 matches the vocabulary, video and daily-use habits added below.
        goal.setRelated_habit(3);
        goal.setCategory(2);
        String note = "You should never be afraid of speaking the target language. Each time you make a mistake, in writing or speaking, or are aware that you didn't use the language as well as you should, is an opportunity to improve. Furthermore, native speakers are usually flattered to see that somebody is making an effort to make themselves clear. So just start talking to anyone you can. You will gain confident and experience each time.";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Download language learning app", 0));
        tasks.add(new Task("Learn the 100 most common words ", 0));
        tasks.add(new Task("Connect with language learners and teachers online", 0));
        tasks.add(new Task("Change the language settings on your phone", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        Habit habit = new Habit("Learn new vocabulary words", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_idea), "#FAB902");
        habits.add(habit);

        habit = new Habit("Watch youtube or movies in my target language", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_television), "#EC5f67");
        // Starts all false and turns on only entries 5 and 6. This is the exact inverse of the
        // exercise habit in templateHealth_1, which clears those two entries and keeps the other
        // five.
        boolean[] days = new boolean[7];
        Arrays.fill(days, false);
        days[5] = true;
        days[6] = true;
        habit.setActiveDays(days);
        habits.add(habit);

        habit = new Habit("Use the language everyday", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_clock), "#00CCFF");
        habits.add(habit);

        // Both lists are complete before the TemplateGoal is built from goal, tasks and habits.
        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        template.setDuration(2);

        return template;
    }

    /**
     * One-month template with target type 0 and a single habit.
     */
    public static TemplateGoal templateSD_4(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(1).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Practice gratitude", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_happy), "#FAD102");
        goal.setTargetType(0);
        goal.setRelated_habit(1);
        goal.setCategory(2);
        // The note mixes paragraph text and hyphen bullets, separated by a blank line.
        String note = "Gratitude can make you happier, boost your immune system, enhance your relationships, and improve mental health. In some study, more grateful participants reported fewer health problems. \n" +
                "\n" +
                "Robert Emmons, the world’s leading scientific expert on gratitude, explains that there are two key components of practicing gratitude:\n" +
                "- We affirm the good things we’ve received\n" +
                "- We acknowledge the role other people play in providing our lives with goodness\n";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Start a gratitude journal", 0));
        tasks.add(new Task("Write a letter for someone who have hurt you in the past", 0));
        tasks.add(new Task("Try volunteering", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        Habit habit = new Habit("Think of 3 things you are grateful for", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_idea), "#EB59FF");
        // The only habit in either file that calls setFrequencyType and setInterval, with the
        // values 1 and 2, so this habit alone differs from the rest in those two fields.
        habit.setFrequencyType(1);
        habit.setInterval(2);
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        template.setDuration(1);

        return template;
    }

    /**
     * Five-month template whose end date and duration both use 5.
     */
    public static TemplateGoal templateSD_5(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(5).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Increase typing speed", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_increase), "#00B0FF");
        // Target type 1 is paired with setTargets, as in every template here that passes 1; the
        // ones passing 0 never set targets.
        goal.setTargetType(1);
        // Target amount 120 with the unit wpm, held as two separate values.
        goal.setTargets(120, "wpm");
        goal.setRelated_habit(1);
        goal.setCategory(2);
        String note = "Some tips for improving your typing speed:\n" +
                "-\tDon’t look at the keys when you type\n" +
                "-\tKeep your hands and fingers close to the base position.\n" +
                "-\tDo not rush when you just started learning. Speed up only when your fingers hit the right keys out of habit\n" +
                "-\tTake your time when typing to avoid mistakes. The speed will pick up as you progress\n" +
                "Take a break if you feel that you get distracted easily and are making a lot of mistakes. It is more productive to come back when you feel refreshed.\n";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Use the correct starting position", 0));
        tasks.add(new Task("Find a comfortable position for your hands", 0));
        tasks.add(new Task("Try online typing test", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        // One habit, matching the 1 given to setRelated_habit above.
        Habit habit = new Habit("Practice typing at least 5 minutes", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_keyboard), "#2FDD92");
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        // 5 matches the plusMonths(5) used for the end date.
        template.setDuration(5);

        return template;
    }
}
