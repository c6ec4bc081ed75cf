/*
 * Checks the all-tasks screen's four lists (overdue, today, upcoming and no date) by seeding
 * task_table with dates relative to today and reading the tv1 text of each list's laid-out rows.
 * It also covers folding a section by tapping its title, ticking a task with Undo from the
 * snackbar, which ticked tasks stay listed, priority order, and the empty-state hint. Each check
 * hosts a fresh fragment through open(), which sets the root view that the helpers read.
 */
package com.obdeVik.reach_it.ui.tasks.all;

import static com.obdeVik.reach_it.ui.ScreenWait.host;
import static com.obdeVik.reach_it.ui.ScreenWait.rows;
import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.utilities.CustomDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class AllTasksFragmentTest {
    /**
     * Today's date in the app's long format, fixed when the class loads.
     */
    private static final long TODAY = CustomDateFormat.localDateToLong(LocalDate.now());
    private View root;

    @After
    public void tearDown() {
        AppDatabase.destroyInstance();
    }

    @Test
    public void tasksAreGroupedUnderOverdueTodayUpcomingAndNoDate() {
        // A date of 0 marks a task with no date, so "Learn piano" goes to the no-date list.
        sql("INSERT INTO task_table (description, date) VALUES ('File taxes', ?), ('Call mum', ?), "
                + "('Book flights', ?), ('Learn piano', 0)", day(-3), TODAY, day(5));
        open();
        until(() -> "File taxes".equals(names(R.id.rv_overdue)) && "Learn piano".equals(names(R.id.rv_no_date)));
        assertEquals("Call mum", names(R.id.rv_today));
        assertEquals("Book flights", names(R.id.rv_upcoming));
        // The hint stays hidden while any task is listed.
        assertEquals(View.GONE, root.findViewById(R.id.hint_layout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.title_overdue_tasks).getVisibility());

        // A tap on a section title folds its list away, and a second tap opens it again.
        root.findViewById(R.id.title_today_tasks).performClick();
        until(() -> root.findViewById(R.id.rv_today).getVisibility() == View.GONE);
        root.findViewById(R.id.title_today_tasks).performClick();
        until(() -> root.findViewById(R.id.rv_today).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tickingATaskOffOffersUndo() {
        // Dated yesterday and open, so the task is overdue.
        sql("INSERT INTO task_table (description, date) VALUES ('Water plants', ?)", day(-1));
        open();
        RecyclerView overdue = root.findViewById(R.id.rv_overdue);
        until(() -> overdue.getChildCount() == 1);
        overdue.getChildAt(0).findViewById(R.id.iv_check).performClick();
        // Ticking sets check to 1 and stamps today as completedDate.
        until(() -> rows("SELECT `check`, completedDate FROM task_table").equals("1|" + TODAY));
        // A ticked overdue task leaves the overdue list.
        until(() -> root.findViewById(R.id.snackbar_action) != null && overdue.getChildCount() == 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.completed),
                ((TextView) root.findViewById(R.id.snackbar_text)).getText().toString());

        root.findViewById(R.id.snackbar_action).performClick();
        // Undo clears both check and completedDate back to 0, and the task returns to overdue.
        until(() -> rows("SELECT `check`, completedDate FROM task_table").equals("0|0"));
        until(() -> "Water plants".equals(names(R.id.rv_overdue)));
    }

    @Test
    public void sectionBoundariesFollowTheDateAndTheTick() {
        // Yesterday is overdue only while open; today, later days and undated tasks stay listed once
        // ticked; each list runs from the highest priority down.
        sql("INSERT INTO task_table (description, date, `check`, priority) VALUES ('old open', ?, 0, 0), "
                + "('old done', ?, 1, 0), ('today low', ?, 0, 1), ('today done', ?, 1, 2), ('tomorrow', ?, 1, 0), "
                + "('next year', ?, 0, 0), ('undated', 0, 1, 0)", day(-1), day(-1), TODAY, TODAY, day(1), day(365));
        open();
        // Priority 2 is listed above priority 1, so the higher priority comes first.
        until(() -> "today done, today low".equals(names(R.id.rv_today)));
        assertEquals("old open", names(R.id.rv_overdue));
        // Counts adapter items, not laid-out rows: "tomorrow" (ticked) and "next year" both belong
        // here.
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.rv_upcoming)).getAdapter().getItemCount());
        assertEquals("undated", names(R.id.rv_no_date));
        // Resets the database before reusing it for the empty case.
        AppDatabase.destroyInstance();

        // With no tasks at all, every header hides and the hint shows.
        sql("DELETE FROM task_table");
        open();
        until(() -> root.findViewById(R.id.hint_layout).getVisibility() == View.VISIBLE);
        // The today section has no title check here; its sort icon is checked instead.
        for (int id : new int[] {R.id.title_overdue_tasks, R.id.iv_sort_today, R.id.title_upcoming_tasks, R.id.title_no_date_tasks}) {
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
        }
    }

    /**
     * Must run before names() or any view lookup, since it sets root.
     */
    private void open() {
        AllTasksFragment fragment = new AllTasksFragment();
        host(fragment);
        root = fragment.requireView();
    }

    /**
     * Joins the tv1 text of the list's laid-out rows with ", ", in display order; an empty list
     * gives "".
     */
    private String names(int listId) {
        RecyclerView list = root.findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (i > 0) out.append(", ");
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.tv1)).getText());
        }
        return out.toString();
    }

    /**
     * Returns the app's long date for today plus the given number of days, which may be negative.
     */
    private static long day(int offset) {
        return CustomDateFormat.localDateToLong(LocalDate.now().plusDays(offset));
    }
}
