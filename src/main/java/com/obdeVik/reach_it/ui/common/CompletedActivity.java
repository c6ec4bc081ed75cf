/*
 * Hosts one list screen chosen by an integer flag in the launching intent. onCreate reads the
 * flag, which defaults to the completed-goals value when the extra is absent. It then uses that
 * value twice: once to pick the toolbar title and once to pick the fragment that fills the
 * completed_frame container. The toolbar becomes the action bar with an up arrow, and pressing
 * that arrow finishes the activity.
 */
package com.obdeVik.reach_it.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.goals.list.completed.CompletedGoalFragment;
import com.obdeVik.reach_it.ui.habits.list.ActiveHabitsFragment;
import com.obdeVik.reach_it.ui.habits.list.ArchivedHabitFragment;
import com.obdeVik.reach_it.ui.tasks.all.AllTasksFragment;
import com.obdeVik.reach_it.utilities.Constants;

import java.util.Objects;

/**
 * An activity to be re-used to display item lists (goals, habits, tasks) inside the central
 * FrameLayout.
 */
public class CompletedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed);

        Intent intent = getIntent();
        // A plain launch with no extra shows completed goals.
        int completed_id = intent.getIntExtra(Constants.ITEM_LIST_FLAG, Constants.COMPLETED_GOALS);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getToolbarTitle(completed_id));
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no action bar is installed. After setSupportActionBar
        // one is expected, so the up arrow can be enabled.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        setFragment(completed_id);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the id delivered for the up arrow enabled in onCreate, so that
        // event is consumed by closing the activity. Every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps the same flag values as setFragment to string resources. An unrecognised value gets the
     * literal title "Completed", while setFragment shows the completed-goals list for it.
     */
    private String getToolbarTitle(int completed_id) {
        switch (completed_id) {
            case Constants.COMPLETED_GOALS:
                return getString(R.string.completed_goals);
            case Constants.ACTIVE_HABITS:
                return getString(R.string.all_active_habits);
            case Constants.ACTIVE_TASKS:
                return getString(R.string.all_active_tasks);
            case Constants.ARCHIVED_HABITS:
                return getString(R.string.archived_habits);
            default:
                return "Completed";
        }
    }

    /**
     * Each branch replaces whatever sits in completed_frame with a new fragment instance. The
     * default label shares the COMPLETED_GOALS branch, so any flag not listed here still ends up
     * showing CompletedGoalFragment.
     */
    private void setFragment(int completed_id) {
        switch (completed_id) {
            case Constants.COMPLETED_GOALS:
            default:
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.completed_frame, new CompletedGoalFragment())
                        .commit();
                break;
            case Constants.ACTIVE_HABITS:
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.completed_frame, new ActiveHabitsFragment())
                        .commit();
                break;
            case Constants.ACTIVE_TASKS:
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.completed_frame, new AllTasksFragment())
                        .commit();
                break;
            case Constants.ARCHIVED_HABITS:
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.completed_frame, new ArchivedHabitFragment())
                        .commit();
                break;
        }
    }
}
