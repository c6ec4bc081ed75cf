package com.obdeVik.reach_it.ui.goals;

import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.click;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.goal;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.habit;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.item;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.query;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.settle;
import static com.obdeVik.reach_it.ui.goals.GoalTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.goals.details.GoalDetailsActivity;
import com.obdeVik.reach_it.utilities.GoalTargetType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoalDetailsActivityTest {
    @After
    public void tearDown() {
        GoalTestSupport.reset();
    }

    private static GoalDetailsActivity open(int goalId) {
        Intent intent = new Intent(GoalTestSupport.app(), GoalDetailsActivity.class).putExtra("GOAL_ID", goalId);
        return Robolectric.buildActivity(GoalDetailsActivity.class, intent).setup().get();
    }

    private static String text(GoalDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTasksHabitsAndProgressThatPlusMinusAndSetChange() throws Exception {
        int habitId = habit("Run", 1);
        int goalId = goal("Run 10 km", GoalTargetType.SPECIFIC_TARGET, 10, 2, Collections.singletonList("Buy shoes"), habitId);
        GoalDetailsActivity activity = open(goalId);
        RecyclerView tasks = activity.findViewById(R.id.rv_tasks);
        RecyclerView habits = activity.findViewById(R.id.rv_habits);
        waitUntil(() -> tasks.getAdapter().getItemCount() == 1 && habits.getAdapter().getItemCount() == 1
                && text(activity, R.id.progress_value).startsWith("2 / 10"));
        assertEquals("Run 10 km", text(activity, R.id.tv_goal));
        assertEquals("Buy shoes", ((TextView) item(tasks, 0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("Run", ((TextView) item(habits, 0).findViewById(R.id.habit_name)).getText().toString());

        click(activity.findViewById(R.id.progress_plus));
        waitUntil(() -> text(activity, R.id.progress_value).startsWith("3 / 10"));
        click(activity.findViewById(R.id.progress_minus));
        click(activity.findViewById(R.id.progress_minus));
        waitUntil(() -> text(activity, R.id.progress_value).startsWith("1 / 10"));
        click(activity.findViewById(R.id.cv_set_value));
        Dialog setValue = ShadowDialog.getLatestDialog();
        ((EditText) setValue.findViewById(R.id.et_value)).setText("7");
        click(setValue.findViewById(R.id.save_value));
        waitUntil(() -> text(activity, R.id.progress_value).startsWith("7 / 10"));
        assertEquals("7", query("SELECT current_progress FROM goal_table WHERE id = ?", goalId));
    }

    @Test
    public void habitsAreLinkedAndUnlinkedFromGoalDetails() throws Exception {
        int habitId = habit("Stretch", 1);
        int goalId = goal("Be flexible", GoalTargetType.NO_TARGET, 0, 0, Collections.emptyList());
        GoalDetailsActivity activity = open(goalId);
        RecyclerView habits = activity.findViewById(R.id.rv_habits);
        settle();

        click(activity.findViewById(R.id.tv_add_habit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_category));
        waitUntil(() -> habits.getAdapter().getItemCount() == 1);
        assertEquals(String.valueOf(habitId), query("SELECT habitId FROM goal_habit_link_table WHERE goalId = ?", goalId));

        click(item(habits, 0).findViewById(R.id.cv_habit));
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LinkedHabitDetailDialog");
        click(sheet.requireView().findViewById(R.id.tv_unlink_habit));
        waitUntil(() -> habits.getAdapter().getItemCount() == 0);
        assertEquals("0", query("SELECT COUNT(*) FROM goal_habit_link_table"));
    }
}
