/*
 * Checks the reorder dialog shared by the goal, habit and task lists. Each case seeds three rows
 * by SQL and hosts the owning fragment. It then waits for rows A, B and C, taps the list's sort
 * icon, and drags C to the top through the dialog's ItemTouchHelper callback. Finally it saves and
 * waits for the owner's list to read C, A, B. A second test recreates the activity while the
 * dialog is open and expects the restored dialog to still save.
 */
package com.obdeVik.reach_it.ui.common;

import static com.obdeVik.reach_it.ui.ScreenWait.host;
import static com.obdeVik.reach_it.ui.ScreenWait.hosting;
import static com.obdeVik.reach_it.ui.ScreenWait.shown;
import static com.obdeVik.reach_it.ui.ScreenWait.sql;
import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.ui.goals.list.GoalFragment;
import com.obdeVik.reach_it.ui.habits.list.HabitFragment;
import com.obdeVik.reach_it.ui.tasks.all.AllTasksFragment;
import com.obdeVik.reach_it.ui.todos.TodoFragment;
import com.obdeVik.reach_it.utilities.CustomDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomOrderDialogFragmentTest {
    /**
     * The tasks are dated today so they appear in the today list, rv_today, of AllTasksFragment.
     */
    private static final long TODAY = CustomDateFormat.localDateToLong(LocalDate.now());
    /**
     * Three goals with target 1, shared by both tests.
     */
    private static final String GOALS = "INSERT INTO goal_table (name, goal_target, current_progress, category, completed, "
            + "priority) VALUES ('Goal A', 1, 0, 0, 0, 0), ('Goal B', 1, 0, 0, 0, 0), ('Goal C', 1, 0, 0, 0, 0)";

    /**
     * Each test seeds its own rows, so dropping the database keeps one test's rows out of the
     * next.
     */
    @After
    public void tearDown() {
        AppDatabase.destroyInstance();
    }

    @Test
    public void draggingGoalsHabitsAndTasksSavesTheNewOrder() throws Exception {
        // New goals all hold priority 0 and list the lowest first; habits and tasks list the highest first.
        sql(GOALS);
        // Every weekday flag is set and archived is 0, so each habit can appear in the Today
        // screen's habit list whatever day the test runs.
        sql("INSERT INTO habit_table (name, type, target, startDate, monday, tuesday, wednesday, thursday, friday, "
                + "saturday, sunday, archived, priority) VALUES ('Habit A', 0, 1, 20200101, 1, 1, 1, 1, 1, 1, 1, 0, 2), "
                + "('Habit B', 0, 1, 20200101, 1, 1, 1, 1, 1, 1, 1, 0, 1), ('Habit C', 0, 1, 20200101, 1, 1, 1, 1, 1, 1, 1, 0, 0)");
        // One bound value per row, each with today's date.
        sql("INSERT INTO task_table (description, date, priority) VALUES ('Task A', ?, 2), ('Task B', ?, 1), "
                + "('Task C', ?, 0)", TODAY, TODAY, TODAY);

        GoalFragment goals = new GoalFragment();
        host(goals);
        dragLastToTopAndSave(goals, R.id.rv1, R.id.goal_title, R.id.iv_reorder, "Goal");

        TodoFragment today = new TodoFragment();
        host(today);
        dragLastToTopAndSave(child(today, HabitFragment.class), R.id.rv_habits, R.id.tv_item, R.id.iv_sort_habit, "Habit");

        AllTasksFragment tasks = new AllTasksFragment();
        host(tasks);
        dragLastToTopAndSave(tasks, R.id.rv_today, R.id.tv1, R.id.iv_sort_today, "Task");
    }

    @Test
    public void aReorderDialogOpenWhenTheScreenIsRecreatedComesBackAndSaves() throws Exception {
        sql(GOALS);
        GoalFragment goals = new GoalFragment();
        ActivityController<AppCompatActivity> screen = hosting(goals);
        // Opens the dialog on the original fragment instance.
        openWithListShown(goals, R.id.rv1, R.id.goal_title, R.id.iv_reorder, "Goal");
        // Waits until the dialog is really showing with rows, so the recreation happens with it
        // open.
        reorderDialog(goals);

        // Recreation destroys the fragment and the dialog. The old goals reference no longer
        // points at the live screen.
        screen.recreate();
        // The rebuilt fragment is looked up again from the activity's content container.
        Fragment recreated = screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // This overload does not tap the sort icon. The dialog has to have come back on its own
        // after recreation.
        dragLastToTopAndSave(recreated, R.id.rv1, R.id.goal_title, "Goal");
    }

    /**
     * Runs the full cycle for one owner: wait for A, B, C, open the dialog, drag and save.
     */
    private void dragLastToTopAndSave(Fragment owner, int listId, int nameId, int sortIcon, String kind) throws Exception {
        openWithListShown(owner, listId, nameId, sortIcon, kind);
        dragLastToTopAndSave(owner, listId, nameId, kind);
    }

    /** Once the owner's list shows A, B, C, taps its sort icon. */
    private void openWithListShown(Fragment owner, int listId, int nameId, int sortIcon, String kind) {
        // The dialog takes the list as it stands at the tap, so its rows must be on screen first.
        List<String> before = List.of(kind + " A", kind + " B", kind + " C");
        // The sort icon must also be shown, not only present, before it is clicked.
        until(before + " on screen", () -> owner.getView() != null && owner.requireView().findViewById(sortIcon).isShown()
                && before.equals(shown(owner.requireView().findViewById(listId), nameId)));
        owner.requireView().findViewById(sortIcon).performClick();
    }

    /** Drags C above B and then A in the owner's reorder dialog, saves, and waits for C, A, B. */
    private void dragLastToTopAndSave(Fragment owner, int listId, int nameId, String kind) throws Exception {
        // The dialog must open with the same order the owner showed.
        List<String> before = List.of(kind + " A", kind + " B", kind + " C");
        Dialog dialog = reorderDialog(owner);
        RecyclerView list = dialog.findViewById(R.id.rv_reorder);
        assertEquals(before, shown(list, R.id.tv1));
        // ItemTouchHelper keeps its callback in the private field mCallback. Reflection reaches it
        // so moves can be made without touch events.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // An ItemTouchHelper attaches itself to its RecyclerView as an item decoration, and the
        // test takes it as the first one.
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        // Two moves: C from position 2 to 1 gives A, C, B, then from 1 to 0 gives C, A, B.
        for (int position = 2; position > 0; position--) {
            drag.onMove(list, list.findViewHolderForAdapterPosition(position), list.findViewHolderForAdapterPosition(position - 1));
            // Waits until each move is laid out, so the next pass finds fresh view holders at the
            // new positions.
            until("the dragged row in place", () -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        }
        dialog.findViewById(R.id.btn_save).performClick();
        until("the reorder dialog closed", () -> !dialog.isShowing());

        // The order expected after the save, read from the owner's list rather than the dialog.
        List<String> after = List.of(kind + " C", kind + " A", kind + " B");
        until(after + " on screen", () -> after.equals(shown(owner.requireView().findViewById(listId), nameId)));
    }

    /**
     * Polls the owner's child fragments for the tag "ReorderDialogFragment" until its dialog is
     * showing with at least one row. The one-element array carries the result out of the lambda.
     */
    private Dialog reorderDialog(Fragment owner) {
        DialogFragment[] shown = new DialogFragment[1];
        until("the reorder dialog with its rows", () -> {
            shown[0] = (DialogFragment) owner.getChildFragmentManager().findFragmentByTag("ReorderDialogFragment");
            return shown[0] != null && shown[0].getDialog() != null && shown[0].getDialog().isShowing()
                    && ((RecyclerView) shown[0].getDialog().findViewById(R.id.rv_reorder)).getChildCount() > 0;
        });
        return shown[0].getDialog();
    }

    /**
     * Waits until a child fragment of the given type exists and returns it. If several match, the
     * last one in the list wins.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        Object[] found = new Object[1];
        until(type.getSimpleName() + " inside its parent", () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
