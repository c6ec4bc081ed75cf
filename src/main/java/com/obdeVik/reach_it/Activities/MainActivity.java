package com.obdeVik.reach_it.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeVik.reach_it.Fragments.GoalFragment;
import com.obdeVik.reach_it.Fragments.HomeFragment;
import com.obdeVik.reach_it.Fragments.SettingsFragment;
import com.obdeVik.reach_it.Fragments.TodoFragment;
import com.obdeVik.reach_it.NotificationScheduler;
import com.obdeVik.reach_it.R;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView bottom_nav;
    private int state;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //Check the first launch from the shared preferences
        SharedPreferences f = getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE);
        // The flag defaults to false, so only a launch before it is saved enters this block.
        if (!f.getBoolean("f", false)) {
            // Initialize the Calendar object for the current time
            Calendar currentTime = Calendar.getInstance();

            // Initialize the Calendar object for the target time
            Calendar targetTime = Calendar.getInstance();
            targetTime.set(Calendar.HOUR_OF_DAY, 7);   // Set to 7 AM
            targetTime.set(Calendar.MINUTE, 0);
            targetTime.set(Calendar.SECOND, 0);

            // If the current time is past 7 AM, schedule the reminder for the next day
            if (targetTime.compareTo(currentTime) <= 0) {
                targetTime.add(Calendar.DATE, 1);  // Add one day to the target date
            }

            NotificationScheduler.setAlarm(getApplicationContext(),targetTime);
            SharedPreferences e = getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE);
            // The flag is set only after setAlarm returns, so a throw there leaves the alarm to be
            // scheduled on the next launch.
            e.edit().putBoolean("f", true).apply();
        }

        bottom_nav = findViewById(R.id.bottom_nav);
        SharedPreferences pref = getSharedPreferences("NAVBAR_STATE", Context.MODE_PRIVATE);
        // Must be read before the listener is attached and before the restore switch below, both
        // of which depend on it.
        state = pref.getInt("navbar_state", 0);
        SharedPreferences.Editor editor = getSharedPreferences("NAVBAR_STATE", Context.MODE_PRIVATE).edit();

        // Each branch requires state to differ from the tab's index, so reselecting the current
        // tab replaces nothing but still saves and returns true.
        bottom_nav.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.bottom_nav_home
                    && state != 0) {

                // Home has the lowest index, so it always uses the right-side animations.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fade_slide_in_right, R.anim.fade_slide_out_right)
                        .replace(R.id.goal_frame, new HomeFragment()).commit();
                state = 0;
            }
            else if (item.getItemId() == R.id.bottom_nav_goal
                    && state != 1) {

                // Moving to a higher index slides in from the left, and a lower index from the
                // right. For example, home (0) to goal (1) uses fade_slide_in_left, while settings
                // (3) to goal uses fade_slide_in_right.
                if (state < 1) {
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_slide_in_left, R.anim.fade_slide_out_left)
                            .replace(R.id.goal_frame, new GoalFragment()).commit();
                }
                else {
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_slide_in_right, R.anim.fade_slide_out_right)
                            .replace(R.id.goal_frame, new GoalFragment()).commit();
                }

                state = 1;
            }
            else if (item.getItemId() == R.id.bottom_nav_habit
                    && state != 2) {
                if (state < 2) {
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_slide_in_left, R.anim.fade_slide_out_left)
                            .replace(R.id.goal_frame, new TodoFragment()).commit();
                }
                else {
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_slide_in_right, R.anim.fade_slide_out_right)
                            .replace(R.id.goal_frame, new TodoFragment()).commit();
                }

                state = 2;
            }
            else if (item.getItemId() == R.id.bottom_nav_settings
                    && state != 3) {

                if (state < 3) {
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_slide_in_left, R.anim.fade_slide_out_left)
                            .replace(R.id.goal_frame, new SettingsFragment()).commit();
                }
                else {
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.fade_slide_in_right, R.anim.fade_slide_out_right)
                            .replace(R.id.goal_frame, new SettingsFragment()).commit();
                }

                state = 3;
            }
            // One shared editor saves the index after each selection, asynchronously via apply.
            editor.putInt("navbar_state", state).apply();
            return true;
        });

        // Restores the saved tab. state already equals the tab's index, so the listener's guard
        // would skip its animated replace. The plain replace in each case shows the fragment
        // instead.
        switch(state){
            case 1:
                bottom_nav.setSelectedItemId(R.id.bottom_nav_goal);

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.goal_frame,new GoalFragment()).commit();
                break;
            case 2:
                bottom_nav.setSelectedItemId(R.id.bottom_nav_habit);

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.goal_frame,new TodoFragment()).commit();
                break;
            case 3:
                bottom_nav.setSelectedItemId(R.id.bottom_nav_settings);

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.goal_frame,new SettingsFragment()).commit();
                break;

            // Covers index 0 and any other stored value, falling back to home.
            default:
                bottom_nav.setSelectedItemId(R.id.bottom_nav_home);

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.goal_frame,new HomeFragment()).commit();


        }

    }
}
