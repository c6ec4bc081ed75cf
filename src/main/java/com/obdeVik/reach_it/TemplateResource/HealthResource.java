/*
 * Builds ready-made health goal templates. Each static method creates a fresh Goal with an end
 * date, notes, an icon and sometimes a numeric target, along with a list of starter Tasks and a
 * list of Habits, and wraps all three in a TemplateGoal. Habits are linked to the goal through
 * goal.getName(), and the Context is used only to turn drawable ids into resource entry names. The
 * methods share no state, so they can be called in any order. Every goal here gets category 1, and
 * every template's duration equals the months used for its end date.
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
 * Has no fields; every method returns newly built objects, so a caller may edit one returned
 * template without touching another.
 */
public class HealthResource {

    /**
     * Derives the end date from currentDate rather than from startDate, so the two strings agree
     * only if the caller passes matching values. plusMonths clamps to the last valid day, so a
     * 31st of January plus 3 months gives the 30th of April. Locale.US keeps English month
     * abbreviations on any device, and the three-letter year pattern still prints the full year.
     */
    public static TemplateGoal templateHealth_1(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(3).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Lose weight", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_salad), "#00CD70");
        // Target type 1 is paired with the setTargets call that follows; the templates in this
        // file that pass 0 never call setTargets.
        goal.setTargetType(1);
        goal.setTargets(5, "kg");
        // 3 equals the number of habits added below (weigh-in, exercise, calorie tracking). Every
        // template in this file keeps these two counts equal, and nothing updates this value if a
        // habit is added or removed.
        goal.setRelated_habit(3);
        goal.setCategory(1);
        // Bullets are a hyphen plus a tab inside plain text, and the two final newlines leave a
        // blank line at the end of the stored note.
        String note = "Some tips to lose weight faster:\n" +
                "-\tPrioritize high protein and whole foods\n" +
                "-\tAvoid sweets and sugary drinks\n" +
                "-\tGet enough sleep\n" +
                "-\tDrink water before meals\n" +
                "-\tEat more vegetables and fruits\n" +
                "-\tEat 500 fewer calories than usual\n" +
                "\n" ;
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        // Tasks get no reference to the goal; only the TemplateGoal built at the end groups them
        // with it.
        tasks.add(new Task("Download calorie counter app", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        // The name is read back from the Goal built above, so each habit's link stays equal to the
        // goal title even if that literal changes. The icon is kept as its entry name, such as
        // ic_habit_weigh, instead of the integer id.
        Habit habit = new Habit("Weigh-in every morning", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_weigh), "#2FDD92");
        habits.add(habit);

        // Reassigning habit does not affect the object already in the list, since the list holds
        // its own reference to it.
        habit = new Habit("Exercise 5 times a week", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_running), "#FAB902");
        // Seven flags; all start true and entries 5 and 6 are then cleared, leaving five active
        // entries to match the five-times-a-week title.
        boolean[] days = new boolean[7];
        Arrays.fill(days, true);
        days[5] = false;
        days[6] = false;
        habit.setActiveDays(days);
        habits.add(habit);

        habit = new Habit("Track daily calories intake", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_cutlery), "#EC5f67");
        habits.add(habit);

        // Arguments go in the order goal, tasks, habits, and both lists are complete before they
        // are handed over.
        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        // 3 matches the plusMonths(3) used for the end date; every method in this file uses the
        // same number for both.
        template.setDuration(3);

        return template;
    }

    /**
     * Same construction as templateHealth_1 but over one month, with a numeric target of 2 in
     * hours and a single habit.
     */
    public static TemplateGoal templateHealth_2(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(1).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Reduce screen time", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_phone), "#00B0FF");
        goal.setTargetType(1);
        goal.setTargets(2, "hours");
        // 1 matches the single habit added below.
        goal.setRelated_habit(1);
        goal.setCategory(1);
        String note = "Reducing screen time can help improve your health, productivity, and relationship.";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Delete unnecessary apps that take up the most screen time", 0));
        tasks.add(new Task("Turn off unnecessary app notifications", 0));
        tasks.add(new Task("Tell friends to call instead of texting", 0));
        tasks.add(new Task("Create screen-free zones at home", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        Habit habit = new Habit("No phone/laptop at least 30 minutes before bed", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_no_screen), "#808080");
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        template.setDuration(1);

        return template;
    }

    /**
     * Target type 0 with no setTargets call, so this goal carries no amount or unit; the end date
     * is one month after currentDate.
     */
    public static TemplateGoal templateHealth_3(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(1).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Build daily skin care routine", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_heart), "#FF69AF");
        goal.setTargetType(0);
        goal.setRelated_habit(2);
        goal.setCategory(1);
        // The note uses en dashes and other non-ASCII characters, so the source must be compiled
        // as UTF-8 for them to appear as written.
        String note = "Your skin care routine consists of three basic steps:\n" +
                "-\tCleansing – Washing your face\n" +
                "- \tToning – Removes any last traces of dirt\n" +
                "- \tMoisturizing – Hydrating skin\n" +
                "Do it two times a day (morning and night before bed)\n" +
                "Apply sunscreen if you plan to be outdoors\n" +
                "* Some steps could be added/removed depending on your skin type\n";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Identify your skin type", 0));
        tasks.add(new Task("Buy the right products that is suited to your skin type", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        // The only habit in this file built with 1 as its third argument. setTarget(2) then
        // matches the twice-a-day title, while the habits here built with 0 never call setTarget.
        Habit habit = new Habit("Do skin care routine 2 times a day", goal.getName(), 1, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_skin_care), "#EB59FF");
        habit.setTarget(2);
        habits.add(habit);

        habit = new Habit("Wear sunscreen", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_mask), "#FAB902");
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        template.setDuration(1);

        return template;
    }

    /**
     * Longest span in this file: six months, so plusMonths(6) is used here and the duration below
     * is 6. A 31st of August would end on the last day of February.
     */
    public static TemplateGoal templateHealth_4(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(6).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Gain healthy weight and muscle", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_muscle), "#EC5f67");
        goal.setTargetType(1);
        goal.setTargets(10, "kg");
        goal.setRelated_habit(2);
        goal.setCategory(1);
        String note = "Some tips to gain weight:\n" +
                "-\tEat more frequently\n" +
                "-\tChoose nutrient-rich or calorie dense food\n" +
                "-\tUse bigger plates\n" +
                "-\tEat plenty of protein\n" +
                "-\tLift heavy weights \n" +
                "-\tDrink milk\n";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Download calorie counter app", 0));
        tasks.add(new Task("Find a gym or buy home gym equipment", 0));
        tasks.add(new Task("List the best healthy food for gain weight", 0));
        tasks.add(new Task("Buy protein shake or mass gainer (optional)", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        Habit habit = new Habit("Eat 500 more calories than usual", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_cutlery), "#FE8A7E");
        habits.add(habit);

        habit = new Habit("Exercise 3 times a week", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_dumbbell), "#EC5f67");
        // Starts all false and turns on entries 0, 2 and 4, giving three active entries with one
        // inactive entry between each, as the three-times-a-week title says.
        boolean[] days = new boolean[7];
        Arrays.fill(days, false);
        days[0] = true;
        days[2] = true;
        days[4] = true;
        habit.setActiveDays(days);
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        template.setDuration(6);

        return template;
    }

    /**
     * Three-month template with target type 0 and no numeric target, followed by five tasks and
     * two habits.
     */
    public static TemplateGoal templateHealth_5(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(3).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Quit smoking", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_pulse), "#9D7800");
        goal.setTargetType(0);
        // 2 matches the two habits added below.
        goal.setRelated_habit(2);
        goal.setCategory(1);
        String note = "Some ways to resist cigarette cravings:\n" +
                "-\tTry nicotine replacement therapy\n" +
                "-\tStay busy\n" +
                "-\tDrink lot of water\n" +
                "-\tAvoid smoking triggers\n" +
                "-\tDeep breath \n" +
                "-\tDistract yourself\n" +
                "If you fail, don’t get discouraged. Instead, think about what led to your relapse, such as your emotions or the setting you were in. Use it as an opportunity to step up your commitment to quitting. Once you’ve made the decision to try again, set a “quit date” within the next month.\n";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Find your reason (to get motivated)", 0));
        tasks.add(new Task("Tell your friends & family that you plan to quit", 0));
        tasks.add(new Task("Throw away all your cigarettes, lighters, and ashtrays", 0));
        tasks.add(new Task("Find a new hobby", 0));
        tasks.add(new Task("Choose your reward if you can quit this addiction", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        Habit habit = new Habit("Don't smoke", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_no_smoking), "#808080");
        habits.add(habit);

        habit = new Habit("Remind yourself why you quit", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_idea), "#2FDD92");
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        template.setDuration(3);

        return template;
    }

    /**
     * One-month routine template with target type 0 and the largest habit list in this file.
     */
    public static TemplateGoal templateHealth_6(Context context, LocalDate currentDate, String startDate, long creation_date) {
        // Get end date
        String endDate = currentDate.plusMonths(1).format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // Create a new Goal
        Goal goal = new Goal("Build healthy morning routine", endDate, startDate, context.getResources().getResourceEntryName(R.drawable.ic_goal_sunrise), "#FAD102");
        goal.setTargetType(0);
        // 5 matches the five habits added below, none of which sets active days or a target.
        goal.setRelated_habit(5);
        goal.setCategory(1);
        String note = "Creating a good morning routine helps you get into the right momentum for the rest of the day. As you start each day fresh, you can prioritize your time, make decisions in an automatic manner and, ultimately, increase your productivity.";
        goal.setNotes(note);

        // Create a new Tasks list
        List<Task> tasks = new ArrayList<>();
        tasks.add(new Task("Buy houseplants", 0));
        tasks.add(new Task("Opt for essential oil diffuser", 0));

        // Create a new Habits list
        List<Habit> habits = new ArrayList<>();
        Habit habit = new Habit("Open the curtains after wake up", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_sunrise), "#FAB902");
        habits.add(habit);

        habit = new Habit("Wash my face and brush my teeth", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_tooth), "#00CCFF");
        habits.add(habit);

        habit = new Habit("Drink a glass of water", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_water), "#2177FA");
        habits.add(habit);

        habit = new Habit("Eat breakfast", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_bread), "#C58B42");
        habits.add(habit);

        habit = new Habit("Take a short brisk walk and breathe in some fresh air", goal.getName(), 0, creation_date, context.getResources().getResourceEntryName(R.drawable.ic_habit_steps), "#808080");
        habits.add(habit);

        TemplateGoal template = new TemplateGoal(goal, tasks, habits);
        template.setDuration(1);

        return template;
    }
}
