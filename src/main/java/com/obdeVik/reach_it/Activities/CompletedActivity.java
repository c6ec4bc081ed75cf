/*
 * Hosts one of three completed-item lists, chosen by the integer extra "completed": 1 shows
 * completed tasks, 2 archived habits, and anything else completed goals. The same integer drives
 * both the toolbar title and the fragment placed in completed_frame, so the two switches must stay
 * in step. The up arrow finishes the activity.
 */
package com.obdeVik.reach_it.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obdeVik.reach_it.Fragments.ArchivedHabitFragment;
import com.obdeVik.reach_it.Fragments.CompletedGoalFragment;
import com.obdeVik.reach_it.Fragments.CompletedTasksFragment;
import com.obdeVik.reach_it.R;

import java.util.Objects;

public class CompletedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed);

        // A missing extra reads as 0, which falls through to the goals fragment and the "Completed
        // goals" title.
        int completed = getIntent().getIntExtra("completed", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getToolbarTitle(completed));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        setFragment(completed);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    private void setFragment(int completed_id) {

        // Each case replaces whatever fragment sits in the frame. The default covers 0 and any
        // unknown value.
        switch (completed_id) {
            case 1:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.completed_frame, new CompletedTasksFragment())
                        .commit();
                break;

            case 2:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.completed_frame, new ArchivedHabitFragment())
                        .commit();
                break;

            default:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.completed_frame, new CompletedGoalFragment())
                        .commit();

                break;
        }

    }

    private String getToolbarTitle(int completed_id) {
        switch (completed_id) {
            case 1:
                return "Completed tasks";

            case 2:
                return "Archived habits";

            // Unlike setFragment, only 0 maps to the goals title, so a value such as 5 shows
            // CompletedGoalFragment under the generic "Completed" title.
            case 0:
                return "Completed goals";
        }
        return "Completed";
    }

}
