/*
 * Each test uses fresh repository objects on the Robolectric application and destroys the database
 * instance afterwards. Suspend repository calls are run to completion through await, and streams
 * are read through first, which waits until a value passes a check, so a test waits for a write to
 * show up rather than sleeping. The two migration tests instead write an older schema with plain
 * SQLite, set its version and let a new repository open that file.
 */
package com.obdeVik.reach_it.data;

import static com.obdeVik.reach_it.ui.ScreenWait.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.obdeVik.reach_it.data.dto.CompletionStats;
import com.obdeVik.reach_it.data.dto.GoalCard;
import com.obdeVik.reach_it.data.dto.GoalUpdateCompleteStatus;
import com.obdeVik.reach_it.data.dto.HabitEditModel;
import com.obdeVik.reach_it.data.dto.LinkedGoal;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.dto.SavedHabitModel;
import com.obdeVik.reach_it.data.dto.TaskCard;
import com.obdeVik.reach_it.data.dto.TemplateGoal;
import com.obdeVik.reach_it.data.dto.TemplateHabit;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.data.model.Reminder;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.data.repositories.DateStatusRepository;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.data.repositories.HabitRepository;
import com.obdeVik.reach_it.data.repositories.TaskRepository;
import com.obdeVik.reach_it.ui.common.SortableItem;
import com.obdeVik.reach_it.utilities.Constants;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.HabitFreqType;
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The repositories on the database that AppDatabase builds, as the app calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoriesTest {
    /**
     * Read from the clock once, when the class loads, so every test in a run shares one today;
     * YESTERDAY and TOMORROW give the overdue and upcoming cases and a date before a habit's
     * start.
     */
    private static final long TODAY = CustomDateFormat.localDateToLong(LocalDate.now());
    private static final long YESTERDAY = CustomDateFormat.localDateToLong(LocalDate.now().minusDays(1));
    private static final long TOMORROW = CustomDateFormat.localDateToLong(LocalDate.now().plusDays(1));

    private Application app;
    private GoalRepository goals;
    private HabitRepository habits;
    private TaskRepository tasks;

    /**
     * Each test gets new repository objects on the same application, backed by the AppDatabase
     * instance that tearDown destroys.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        goals = new GoalRepository(app);
        habits = new HabitRepository(app);
        tasks = new TaskRepository(app);
    }

    @After
    public void tearDown() {
        // Destroying the AppDatabase instance after every test makes the next test's repositories
        // open it again.
        AppDatabase.destroyInstance();
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws Exception {
        // From Java, a suspend function takes a Continuation as its last argument. runBlocking
        // supplies one from its coroutine, blocks this thread until the call returns and rethrows
        // any exception the call throws. The result is cast to T unchecked, so a wrong T fails
        // only where the value is used.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<? super T>) cont));
    }

    /** The first value the stream sends that passes the check (within 10 s). */
    private static <T> T first(Flow<T> flow, Predicate<T> check) throws Exception {
        // withTimeout throws if no passing value arrives in time, and first stops collecting at
        // the first value the check accepts; a check of list -> true takes whatever the stream
        // sends first.
        return await(c -> TimeoutKt.withTimeout(10_000L, (s, c2) -> FlowKt.first(flow, (v, c3) -> check.test(v), c2), c));
    }

    private SavedHabitModel saveHabit(String name, List<Reminder> reminders, List<LinkedGoal> linkedGoals) throws Exception {
        // Type 0, starting today; the repository gives the habit its id and returns it in the
        // SavedHabitModel.
        Habit habit = new Habit(name, 0, TODAY);
        return await(c -> habits.insertHabitWithLinkedGoals(habit, reminders, linkedGoals, c));
    }

    private int saveGoal(String name, List<Task> goalTasks, List<LinkedHabitOption> linkedHabits) throws Exception {
        Goal goal = new Goal("ic_goal", "#2177FA");
        goal.setName(name);
        // insertGoalWithTasksAndLinkHabits returns a future; get blocks until the insert has
        // finished.
        goals.insertGoalWithTasksAndLinkHabits(goal, goalTasks, linkedHabits).get();
        // The id is found by name among the active goal cards, so goal names must differ within a
        // test; the check waits until the new card is listed.
        return first(goals.getAllActiveCardGoalsStream(), cards -> cards.stream().anyMatch(g -> name.equals(g.getGoal().getName())))
                .stream().filter(g -> name.equals(g.getGoal().getName())).findFirst().get().getGoal().getId();
    }

    /**
     * Takes the repository as an argument so the migration test can read through the repository
     * that opened the upgraded database.
     */
    private static HabitEditModel editModel(HabitRepository repository, int habitId) throws Exception {
        return await(c -> repository.getEditHabitModel(habitId, c));
    }

    private static LinkedGoal linked(int goalId) {
        // Only the goal id and the NO_SYNC link type are set; the other fields are null, empty or
        // false.
        return new LinkedGoal(goalId, null, "", "", false, HabitLinkType.NO_SYNC);
    }

    @Test
    public void goalWithTasksAndLinkedHabitsIsReadBackAsItsCard() throws Exception {
        int habitId = saveHabit("Read", Collections.emptyList(), Collections.emptyList()).getHabitId();
        // The habit is linked from the goal's side, with TOTAL_DAYS and a target of 30.
        LinkedHabitOption option = new LinkedHabitOption();
        option.setId(habitId);
        option.setLinkType(HabitLinkType.TOTAL_DAYS);
        option.setLinkTarget(30);

        int goalId = saveGoal("Learn", Arrays.asList(new Task("Chapter 1"), new Task("Chapter 2")), Collections.singletonList(option));
        // Waits until both tasks are listed for the goal before the first one is ticked.
        List<Task> goalTasks = first(tasks.getLinkedTasksStream(goalId), list -> list.size() == 2);
        await(c -> tasks.updateCheck(goalTasks.get(0).getId(), true, c));

        // cards.get(0) is the only goal in this test; the check waits until the tick is counted,
        // and the card then reports one habit and two tasks.
        GoalCard card = first(goals.getAllActiveCardGoalsStream(), cards -> cards.get(0).getCompletedTask() == 1).get(0);
        assertEquals("Learn", card.getGoal().getName());
        assertEquals(1, card.getHabitCount());
        assertEquals(2, card.getTaskCount());
        // The same link, read back from the habit's side, keeps its goal id and its link type.
        List<LinkedGoal> habitGoals = editModel(habits, habitId).getLinkedGoals();
        assertEquals(goalId, habitGoals.get(0).getId());
        assertEquals(HabitLinkType.TOTAL_DAYS, habitGoals.get(0).getLinkType());
    }

    @Test
    public void habitWithRemindersAndGoalsIsSavedEditedArchivedAndDeleted() throws Exception {
        int goalA = saveGoal("A", Collections.emptyList(), Collections.emptyList());
        int goalB = saveGoal("B", Collections.emptyList(), Collections.emptyList());
        // A reminder at 8 * 3600 = 28800 seconds of the day; its id and habitId are 0, and the
        // stored reminders come back in getUpdatedReminders.
        SavedHabitModel saved = saveHabit("Walk", Collections.singletonList(new Reminder(0, 8 * 3600, 0)), Collections.singletonList(linked(goalA)));
        int id = saved.getHabitId();
        HabitEditModel model = await(c -> habits.getEditHabitModel(id, c));
        assertEquals("Walk", model.getHabit().getName());
        // The edit model's reminder carries the id that the save returned.
        assertEquals(saved.getUpdatedReminders().get(0).getId(), model.getReminders().get(0).getId());
        assertEquals(goalA, model.getLinkedGoals().get(0).getId());

        Habit edited = model.getHabit();
        edited.setName("Walk far");
        // 20 * 3600 = 72000 seconds; the old reminder's id goes in the list of reminders to
        // remove, goal B forms the new link list and the model's goals form the old one.
        List<Reminder> newReminders = Collections.singletonList(new Reminder(0, 20 * 3600, id));
        await(c -> habits.updateHabitWithLinkedGoals(edited, 0, newReminders, Collections.singletonList(model.getReminders().get(0).getId()),
                Collections.singletonList(linked(goalB)), model.getLinkedGoals(), c));
        HabitEditModel editedModel = await(c -> habits.getEditHabitModel(id, c));
        assertEquals("Walk far", editedModel.getHabit().getName());
        // Exactly one reminder and one goal remain, so the update replaced both rather than adding
        // to them.
        assertEquals(1, editedModel.getReminders().size());
        assertEquals(20 * 3600, editedModel.getReminders().get(0).getTime());
        assertEquals(goalB, editedModel.getLinkedGoals().get(0).getId());
        assertEquals(1, editedModel.getLinkedGoals().size());

        // Archiving takes the ids of the habit's reminders; afterwards the habit is flagged
        // archived and has no reminders.
        await(c -> habits.archive(id, Collections.singletonList(editedModel.getReminders().get(0).getId()), c));
        HabitEditModel archived = await(c -> habits.getEditHabitModel(id, c));
        assertTrue(archived.getHabit().isArchived());
        assertTrue(archived.getReminders().isEmpty());

        await(c -> habits.delete(archived.getHabit(), Collections.emptyList(), c));
        // After deletion the habit stream sends null and no goal link is left.
        assertNull(first(habits.getHabitStream(id), h -> true));
        assertTrue(editModel(habits, id).getLinkedGoals().isEmpty());
    }

    @Test
    public void aCountedHabitMadeYesNoStopsSyncingItsCountToEveryGoal() throws Exception {
        // Type 1 with a target of 8; later in this test it is turned into type 0.
        Habit counted = new Habit("Water", 1, TODAY);
        counted.setTarget(8);
        SavedHabitModel saved = await(c -> habits.insertHabitWithLinkedGoals(counted, Collections.emptyList(), Collections.emptyList(), c));
        LinkedHabitOption option = new LinkedHabitOption();
        option.setId(saved.getHabitId());
        option.setLinkType(HabitLinkType.PROGRESS_COUNT);
        // The same option is used for both goals, so each gets a PROGRESS_COUNT link with a target
        // of 50.
        option.setLinkTarget(50);
        saveGoal("Drink", Collections.emptyList(), Collections.singletonList(option));
        saveGoal("Hydrate", Collections.emptyList(), Collections.singletonList(option));

        HabitEditModel model = editModel(habits, saved.getHabitId());
        Habit yesNo = model.getHabit();
        yesNo.setType(0);
        // The same list is passed as both the new and the old links, so only the type change can
        // alter them.
        await(c -> habits.updateHabitWithLinkedGoals(yesNo, 1, Collections.emptyList(), Collections.emptyList(),
                model.getLinkedGoals(), model.getLinkedGoals(), c));
        List<LinkedGoal> stillLinked = editModel(habits, saved.getHabitId()).getLinkedGoals();
        assertEquals(2, stillLinked.size());
        // Both links survive the type change, each now set to NO_SYNC.
        for (LinkedGoal goal : stillLinked) assertEquals(HabitLinkType.NO_SYNC, goal.getLinkType());
    }

    @Test
    public void dateStatusUpsertIsSeenInTheHabitsDateStatuses() throws Exception {
        int habitId = saveHabit("Meditate", Collections.emptyList(), Collections.emptyList()).getHabitId();
        DateStatusRepository statuses = new DateStatusRepository(app);
        await(c -> statuses.upsertDateStatus(new DateStatus(TODAY, habitId, 1), c));
        // Same habit and date as the line before, so this replaces status 1 with -2 rather than
        // adding a row.
        await(c -> statuses.upsertDateStatus(new DateStatus(TODAY, habitId, -2), c));
        await(c -> statuses.upsertDateStatus(new DateStatus(YESTERDAY, habitId, 1), c));

        List<DateStatus> stored = first(statuses.getDateStatusesByHabitIdStream(habitId), list -> true);
        // Two rows: today's, replaced once, and yesterday's.
        assertEquals(2, stored.size());
        assertEquals(-2, stored.stream().filter(s -> s.getDate() == TODAY).findFirst().get().getStatus());
    }

    private Task task(String description, long date) {
        Task task = new Task(description);
        task.setDate(date);
        return task;
    }

    private static List<String> names(List<TaskCard> cards) {
        List<String> names = new ArrayList<>();
        for (TaskCard card : cards) names.add(card.getTask().getDescription());
        return names;
    }

    @Test
    public void tasksAreCreatedTickedAndListedByDate() throws Exception {
        // insert returns the new row id as a long; it is cast to int for updateCheck.
        long today = await(c -> tasks.insert(task("today", TODAY), c));
        await(c -> tasks.insert(task("late", YESTERDAY), c));
        long doneLate = await(c -> tasks.insert(task("done late", YESTERDAY), c));
        await(c -> tasks.insert(task("soon", TOMORROW), c));
        // Date 0 is a task with no date.
        await(c -> tasks.insert(task("someday", 0), c));
        await(c -> tasks.updateCheck((int) today, true, c));
        await(c -> tasks.updateCheck((int) doneLate, true, c));

        // The ticked task gets TODAY as its completed date.
        TaskCard todayCard = first(tasks.getCurrentTasksStream(TODAY), list -> true).get(0);
        assertTrue(todayCard.getTask().getCheck());
        assertEquals(TODAY, todayCard.getTask().getCompletedDate());
        // Only the unticked task from yesterday is overdue; the ticked one is not listed.
        assertEquals(Collections.singletonList("late"), names(first(tasks.getOverdueTasksStream(TODAY), list -> true)));
        assertEquals(Collections.singletonList("soon"), names(first(tasks.getUpcomingTasksStream(TODAY), list -> true)));
        // Tomorrow's task is upcoming, and the date-0 task is listed with no date.
        assertEquals(Collections.singletonList("someday"), names(first(tasks.getNoDateTasksStream(), list -> true)));
    }

    private static SortableItem item(int id, int priority) {
        // A minimal SortableItem with an empty name and a priority that setPriority can change.
        return new SortableItem() {
            private int p = priority;
            public int getId() { return id; }
            public String getName() { return ""; }
            public int getPriority() { return p; }
            public void setPriority(int value) { p = value; }
        };
    }

    @Test
    public void prioritiesAreReordered() throws Exception {
        // The generic result is a Long, so it is unboxed before being narrowed to int.
        int first = (int) (long) await(c -> tasks.insert(task("first", TODAY), c));
        int second = (int) (long) await(c -> tasks.insert(task("second", TODAY), c));
        int third = (int) (long) await(c -> tasks.insert(task("third", TODAY), c));
        // All three have priority 0, so the stored priorities are made unique first.
        await(c -> tasks.updatePriorities(Arrays.asList(item(third, 0), item(first, 0), item(second, 0)), c));
        // The current list comes back in the order the items were given: third, first, second.
        assertEquals(Arrays.asList("third", "first", "second"), names(first(tasks.getCurrentTasksStream(TODAY), list -> true)));
    }

    @Test
    public void templateIsSavedAsGoalTasksAndHabits() throws Exception {
        Goal goal = new Goal("ic_goal", "#2177FA");
        goal.setName("Run a 10k");
        // The list 0, 2, 4 and the colour 0xFF336699 are checked below in their stored form.
        TemplateHabit run = new TemplateHabit("Run", 0, 0, "", "ic_run", 0xFF336699, Arrays.asList(0, 2, 4),
                HabitFreqType.DAILY, 1, "", 1, HabitFrequencySupportedPeriod.WEEK, HabitLinkType.TOTAL_DAYS, 20);
        // insertTemplate is neither awaited nor joined, so the next line waits for the goal card
        // to appear.
        goals.insertTemplate(new TemplateGoal(goal, Arrays.asList(new Task("Buy shoes"), new Task("Plan route")), Collections.singletonList(run)));

        GoalCard card = first(goals.getAllActiveCardGoalsStream(), cards -> !cards.isEmpty()).get(0);
        assertEquals("Run a 10k", card.getGoal().getName());
        assertEquals(2, card.getTaskCount());
        assertEquals(1, card.getHabitCount());
        // The habit is looked up by run's id, which the test expects insertTemplate to have set.
        Habit habit = first(habits.getHabitStream(run.getId()), h -> true);
        // The alpha byte is dropped, and the colour is stored as six hex digits.
        assertEquals("#336699", habit.getIconColor());
        // Day 0 comes back as Monday and day 2 as Wednesday, while Tuesday, day 1 and not listed,
        // stays off.
        assertTrue(habit.isMonday() && !habit.isTuesday() && habit.isWednesday());
    }

    /**
     * A database left by an older version, with the habit, goal, task and date tables. Versions 7
     * to 9 differ there only in the habit table's last column and the type of target_date.
     */
    private SQLiteDatabase olderDatabase(String lastHabitColumn, String targetDateType) {
        // Drops any AppDatabase instance first, so the next repository opens the file written
        // here.
        AppDatabase.destroyInstance();
        // Opens or creates the app's database file under its usual name with plain SQLite, outside
        // Room.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(Constants.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE habit_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, type INTEGER NOT NULL, target INTEGER NOT NULL, "
                + "startDate INTEGER NOT NULL, monday INTEGER NOT NULL, tuesday INTEGER NOT NULL, wednesday INTEGER NOT NULL, thursday INTEGER NOT NULL, "
                + "friday INTEGER NOT NULL, saturday INTEGER NOT NULL, sunday INTEGER NOT NULL, archived INTEGER NOT NULL, priority INTEGER NOT NULL, "
                + "iconName TEXT NOT NULL DEFAULT '', iconColor TEXT NOT NULL DEFAULT '', frequencyType INTEGER NOT NULL DEFAULT 0, "
                + "interval INTEGER NOT NULL DEFAULT 1, specificDays TEXT NOT NULL DEFAULT '', " + lastHabitColumn + ")");
        old.execSQL("CREATE TABLE goal_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, target_date " + targetDateType + ", "
                + "goal_target INTEGER NOT NULL, target_units TEXT, current_progress INTEGER NOT NULL, category INTEGER NOT NULL, notes TEXT, "
                + "date_created TEXT, completed INTEGER NOT NULL, priority INTEGER NOT NULL, iconName TEXT NOT NULL DEFAULT '', "
                + "iconColor TEXT NOT NULL DEFAULT '', targetType INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("CREATE TABLE task_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, goalId INTEGER DEFAULT 0 NOT NULL, description TEXT, "
                + "`check` INTEGER DEFAULT 0 NOT NULL, priority INTEGER DEFAULT 0 NOT NULL, date INTEGER DEFAULT 0 NOT NULL, time INTEGER, "
                + "reminderOn INTEGER DEFAULT 0 NOT NULL, completedDate INTEGER DEFAULT 0 NOT NULL)");
        old.execSQL("CREATE TABLE date_table (date INTEGER NOT NULL, habitId INTEGER NOT NULL, status INTEGER NOT NULL, PRIMARY KEY(habitId, date), "
                + "FOREIGN KEY(habitId) REFERENCES habit_table(id) ON UPDATE NO ACTION ON DELETE CASCADE)");
        // Returned open so the caller can add its rows, set the version and close it.
        return old;
    }

    @Test
    public void version9DatabaseIsUpgradedTo10WithItsRows() throws Exception {
        // Version 9: the habit table ends with targetUnit, and target_date is an INTEGER.
        SQLiteDatabase old = olderDatabase("targetUnit TEXT NOT NULL DEFAULT ''", "INTEGER DEFAULT 0 NOT NULL");
        // Version 9 also has the goal and habit link table and its habitId index.
        old.execSQL("CREATE TABLE goal_habit_link_table (goalId INTEGER NOT NULL, habitId INTEGER NOT NULL, linkType INTEGER NOT NULL, linkTarget INTEGER, "
                + "PRIMARY KEY(goalId, habitId), FOREIGN KEY(goalId) REFERENCES goal_table(id) ON DELETE CASCADE, "
                + "FOREIGN KEY(habitId) REFERENCES habit_table(id) ON DELETE CASCADE)");
        old.execSQL("CREATE INDEX index_goal_habit_link_table_habitId ON goal_habit_link_table (habitId)");
        // Habit 7, type 0, started yesterday, with all seven day flags set, not archived and at
        // priority 3.
        old.execSQL("INSERT INTO habit_table VALUES (7, 'Stretch', 0, 0, " + YESTERDAY + ", 1, 1, 1, 1, 1, 1, 1, 0, 3, 'ic', '#000000', 0, 1, '', '')");
        old.execSQL("INSERT INTO goal_table VALUES (4, 'Flexible', 0, 0, '', 0, 0, NULL, 'Jan 01, 2024', 0, 0, 'ic', '#000000', 0)");
        old.execSQL("INSERT INTO task_table (id, goalId, description, date) VALUES (9, 4, 'Touch toes', " + TODAY + ")");
        old.execSQL("INSERT INTO date_table VALUES (" + YESTERDAY + ", 7, 1)");
        // Links goal 4 to habit 7, so the upgraded link can be read back from the habit's side.
        old.execSQL("INSERT INTO goal_habit_link_table VALUES (4, 7, 1, 10)");
        // user_version 9 is what Room compares with its own version to choose the migrations;
        // closing releases the file for it.
        old.setVersion(9);
        old.close();

        // The first read through this new repository opens the file and upgrades it from 9 to 10.
        HabitRepository upgraded = new HabitRepository(app);
        Habit habit = editModel(upgraded, 7).getHabit();
        assertEquals("Stretch", habit.getName());
        // The upgraded habit has a periodDays of 1 and a WEEK period unit, values for which its
        // version 9 row had no columns.
        assertEquals(1, habit.getPeriodDays());
        assertEquals(HabitFrequencySupportedPeriod.WEEK, habit.getPeriodUnit());
        // The link, the date row and the linked task all survive the upgrade.
        assertEquals(4, editModel(upgraded, 7).getLinkedGoals().get(0).getId());
        assertEquals(1, first(new DateStatusRepository(app).getDateStatusesByHabitIdStream(7), list -> true).get(0).getStatus());
        assertEquals("Touch toes", first(new TaskRepository(app).getLinkedTasksStream(4), list -> true).get(0).getDescription());
        // The reminders of version 10 have their table now.
        Reminder reminder = new Reminder(0, 3600, 7);
        habit.setName("Stretch more");
        // The links passed as new and old are the same goal 4, so only the name and the reminder
        // change.
        await(c -> upgraded.updateHabitWithLinkedGoals(habit, 0, Collections.singletonList(reminder), Collections.emptyList(),
                Collections.singletonList(linked(4)), Collections.singletonList(linked(4)), c));
        assertEquals(3600, editModel(upgraded, 7).getReminders().get(0).getTime());
        assertFalse(habit.isArchived());
    }

    @Test
    public void version7GoalsWithATextOrMissingTargetDateAreUpgradedTo10() {
        // Version 7: the habit table ends with goalId, and target_date is TEXT.
        SQLiteDatabase old = olderDatabase("goalId INTEGER NOT NULL DEFAULT 0", "TEXT");
        old.execSQL("INSERT INTO goal_table VALUES (1, 'Dated', 'Mar 05, 2024', 0, '', 0, 0, NULL, 'Jan 01, 2024', 0, 0, 'ic', '#000000', 0)");
        old.execSQL("INSERT INTO goal_table VALUES (2, 'Open', NULL, 0, '', 0, 0, NULL, 'Jan 01, 2024', 0, 0, 'ic', '#000000', 0)");
        old.setVersion(7);
        old.close();

        // rows joins columns with | and rows with ;. The first goal's text date becomes its
        // eight-digit year, month and day number, and the second goal's NULL date becomes 0.
        assertEquals("Dated|20240305;Open|0", rows("SELECT name, target_date FROM goal_table ORDER BY id"));
    }

    @Test
    public void deletingAHabitOrGoalTakesItsRowsAlongAndAMissingTaskFailsToUpdate() throws Exception {
        int goalId = saveGoal("Fit", Collections.singletonList(new Task("Gym bag")), Collections.emptyList());
        // A reminder at 60 seconds of the day and a link to the goal, so deleting the habit has
        // rows in three other tables to take along.
        SavedHabitModel saved = saveHabit("Swim", Collections.singletonList(new Reminder(0, 60, 0)), Collections.singletonList(linked(goalId)));
        int habitId = saved.getHabitId();
        DateStatusRepository statuses = new DateStatusRepository(app);
        await(c -> statuses.upsertDateStatus(new DateStatus(TODAY, habitId, 1), c));

        Habit habit = editModel(habits, habitId).getHabit();
        // Deleting the habit removes its date statuses, reminders and goal link, which the next
        // three reads confirm.
        await(c -> habits.delete(habit, Collections.emptyList(), c));
        assertTrue(first(statuses.getDateStatusesByHabitIdStream(habitId), list -> true).isEmpty());
        assertTrue(editModel(habits, habitId).getReminders().isEmpty());
        GoalCard card = first(goals.getAllActiveCardGoalsStream(), cards -> cards.get(0).getHabitCount() == 0).get(0);

        // delete is not awaited; the next line waits until the card list is empty.
        goals.delete(card.getGoal());
        first(goals.getAllActiveCardGoalsStream(), List::isEmpty);
        // A goal's tasks are kept when the goal goes.
        assertEquals(1, first(tasks.getLinkedTasksStream(goalId), list -> true).size());

        try {
            // updateCheck on an id with no row throws, and await rethrows the exception with its
            // message.
            await(c -> tasks.updateCheck(999, true, c));
            fail("no task 999");
        } catch (Exception expected) {
            assertEquals("Task (id 999) not found", expected.getMessage());
        }
    }

    @Test
    public void goalProgressMovesAndACompletedGoalLeavesTheActiveCards() throws Exception {
        int goalId = saveGoal("Save", Collections.emptyList(), Collections.emptyList());
        // 5, then +1, +1 and -1: 5 + 1 + 1 - 1 = 6.
        await(c -> goals.setProgress(goalId, 5, c));
        await(c -> goals.incrementProgress(goalId, c));
        await(c -> goals.incrementProgress(goalId, c));
        await(c -> goals.decrementProgress(goalId, c));
        assertEquals(6, first(goals.getGoalDetailsStream(goalId), g -> true).getCurrentProgress());

        // Marking the goal completed removes it from the active cards, while getGoalForEdit, a
        // future, still finds it.
        goals.updateCompletedStatus(new GoalUpdateCompleteStatus(goalId, true));
        first(goals.getAllActiveCardGoalsStream(), List::isEmpty);
        assertTrue(goals.getGoalForEdit(goalId).get().isCompleted());
    }

    @Test
    public void editingATaskKeepsItsTickAndUntickingClearsTheCompletedDate() throws Exception {
        int id = (int) (long) await(c -> tasks.insert(task("draft", TODAY), c));
        await(c -> tasks.insert(task("other", TODAY), c));
        // Ticks the draft so the edit below starts from a ticked task.
        await(c -> tasks.updateCheck(id, true, c));
        // Built fresh with the draft's id, a new description and a time of 3600 rather than read
        // back, yet after updateV2 the stored task stays ticked.
        Task edit = task("final", TODAY);
        edit.setId(id);
        edit.setTime(3600);
        await(c -> tasks.updateV2(edit, c));
        Task stored = first(tasks.getCurrentTasksStream(TODAY), list -> true).stream()
                .filter(card -> card.getTask().getId() == id).findFirst().get().getTask();
        assertEquals("final", stored.getDescription());
        assertEquals(Integer.valueOf(3600), stored.getTime());
        assertTrue(stored.getCheck());
        // One of the two tasks dated today is ticked.
        assertEquals(new CompletionStats(1, 2), first(tasks.getTaskCompletionStatsOnDate(TODAY), stats -> true));

        await(c -> tasks.updateCheck(id, false, c));
        // The check waits until the untick is seen.
        assertEquals(new CompletionStats(0, 2), first(tasks.getTaskCompletionStatsOnDate(TODAY), stats -> stats.getCompleted() == 0));
        // Both tasks are now unticked, so whichever card comes first must show a completedDate of
        // 0.
        assertEquals(0, first(tasks.getCurrentTasksStream(TODAY), list -> true).get(0).getTask().getCompletedDate());
    }

    @Test
    public void habitCompletionOnADateCountsDoneAndSkippedHabitsDueThatDay() throws Exception {
        // All three habits start today with type 0 and count as due today.
        int done = saveHabit("Done", Collections.emptyList(), Collections.emptyList()).getHabitId();
        int skipped = saveHabit("Skipped", Collections.emptyList(), Collections.emptyList()).getHabitId();
        saveHabit("Open", Collections.emptyList(), Collections.emptyList());
        DateStatusRepository statuses = new DateStatusRepository(app);
        await(c -> statuses.upsertDateStatus(new DateStatus(TODAY, done, 1), c));
        await(c -> statuses.upsertDateStatus(new DateStatus(TODAY, skipped, -2), c));
        // Status 1 and status -2 both count as completed: 2 of the 3 habits due today.
        assertEquals(new CompletionStats(2, 3), first(habits.getHabitCompletionStatsOnDate(TODAY), stats -> stats.getCompleted() == 2));
        // Nothing is due before the habits start.
        assertEquals(new CompletionStats(0, 0), first(habits.getHabitCompletionStatsOnDate(YESTERDAY), stats -> true));
    }
}
