/*
 * Gives the goal and habit screen tests their fixtures and their waiting tools on top of
 * Robolectric. Goals and habits are saved through the app's own repositories and DAOs, and each
 * save blocks until it is written. `query` then reads the result straight from the open database.
 * `click`, `waitUntil` and `settle` run the main looper so that Room's background results and
 * posted UI work land before the tests assert. `reset` must run after each test, because the
 * database is a shared singleton.
 */
package com.obdeVik.reach_it.ui.goals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.dto.SavedHabitModel;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.data.repositories.GoalRepository;
import com.obdeVik.reach_it.data.repositories.HabitRepository;
import com.obdeVik.reach_it.utilities.Constants;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.GoalTargetType;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Fixtures written through the app's repositories, and reads of what the database holds. */
public final class GoalTestSupport {
    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private GoalTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Closes the database and deletes its file, so the next test starts empty. */
    public static void reset() {
        // Closes the singleton before the file is deleted, so the next `getInstance` opens a new,
        // empty database.
        AppDatabase.destroyInstance();
        app().deleteDatabase(Constants.DATABASE_NAME);
    }

    /** Taps a view the way a user would, past the screens' 1 s double-tap guard. */
    public static void click(View view) {
        // 1100 ms is past the 1000 ms guard, so two clicks in a row inside one test are both
        // accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        view.performClick();
        idle();
    }

    public static void idle() {
        // Runs every task already posted to the main looper, including LiveData updates and dialog
        // shows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Room answers on its own threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about 5 s in all, and stops early once the
        // condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        // If the condition never held, the test fails here instead of going on with stale views.
        assertTrue(condition.getAsBoolean());
    }

    /** Lets Room's background answers reach the main thread. */
    public static void settle() throws InterruptedException {
        // Waits a fixed 30 × 10 ms with no condition, for loads that have no visible signal to
        // poll for.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /** The first column of the first row, or null. */
    public static String query(String sql, Object... args) {
        try (Cursor c = AppDatabase.getInstance(app()).getOpenHelper().getReadableDatabase().query(sql, args)) {
            // Returns null when there are no rows; a COUNT or MAX column comes back as text, such
            // as "5".
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public static View item(RecyclerView rv, int position) {
        // The list only creates view holders after a measure and layout, so this lays it out 1080
        // px wide and up to 4000 px tall; an item outside that area returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public static int habit(String name, int startDaysAgo) throws Exception {
        // The start date is `startDaysAgo` days before today, so the habit is already due on past
        // days.
        Habit habit = new Habit(name, 0, CustomDateFormat.localDateToLong(LocalDate.now().minusDays(startDaysAgo)));
        HabitRepository repository = new HabitRepository(app());
        // `runBlocking` lets this Java code call the repository's suspend function and wait for
        // the saved model.
        SavedHabitModel saved = (SavedHabitModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                repository.insertHabitWithLinkedGoals(habit, Collections.emptyList(), Collections.emptyList(), c));
        return saved.getHabitId();
    }

    /** Marks the habit done on the given days before today (0 = today). */
    public static void done(int habitId, int... daysAgo) throws Exception {
        AppDatabase db = AppDatabase.getInstance(app());
        // Runs on the database's write executor, and `get()` blocks until every upsert is done, so
        // the reads that follow see the days.
        AppDatabase.databaseWriteExecutor.submit(() -> {
            for (int d : daysAgo) {
                // A status of 1 marks the day done; an upsert on a day that is already stored
                // replaces its status.
                db.dateStatusDao().upsert(new DateStatus(CustomDateFormat.localDateToLong(LocalDate.now().minusDays(d)), habitId, 1));
            }
        }).get();
    }

    /** Saves a goal as NewGoalActivity does and returns its id. */
    public static int goal(String name, GoalTargetType type, int target, int progress, List<String> tasks,
                           int... linkedHabitIds) throws Exception {
        // Every fixture goal gets this same icon and colour.
        Goal goal = new Goal("ic_goal_mountain", "#2177FA");
        goal.setName(name);
        goal.setTargetType(type);
        goal.setGoalTarget(target);
        goal.setCurrentProgress(progress);
        List<Task> taskList = new ArrayList<>();
        for (String t : tasks) {
            taskList.add(new Task(t));
        }
        List<LinkedHabitOption> habits = new ArrayList<>();
        for (int id : linkedHabitIds) {
            LinkedHabitOption option = new LinkedHabitOption();
            option.setId(id);
            // Each linked habit is linked without syncing, so it does not change the goal's
            // progress.
            option.setLinkType(HabitLinkType.NO_SYNC);
            habits.add(option);
        }
        // `get()` waits until the goal, its tasks and its links are all written.
        new GoalRepository(app()).insertGoalWithTasksAndLinkHabits(goal, taskList, habits).get();
        // Reads back the largest goal id, which is the new goal's id as long as ids grow with each
        // insert.
        return Integer.parseInt(query("SELECT MAX(id) FROM goal_table"));
    }
}
