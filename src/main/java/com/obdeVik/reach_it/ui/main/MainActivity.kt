/*
 * Hosts the app's five top-level screens in one frame and swaps them from a bottom navigation bar.
 * The `state` field (0 goals, 1 today, 2 tasks, 3 statistics, 4 settings) mirrors the selected
 * tab. Each selection saves it under "bottom_nav_state" in "user_preferences", and the next
 * onCreate reads it back to reopen that tab. Startup also applies the stored dark mode and
 * installs Firebase App Check. On the first launch only, it either schedules a 07:00 notification
 * or asks for notification permission; a granted request finishes in onRequestPermissionsResult
 * with the same schedule.
 */
package com.obdeVik.reach_it.ui.main

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.notifications.NotificationScheduler
import com.obdeVik.reach_it.ui.goals.list.GoalFragment
import com.obdeVik.reach_it.ui.settings.SettingsFragment
import com.obdeVik.reach_it.ui.statistics.StatisticsFragment
import com.obdeVik.reach_it.ui.tasks.all.AllTasksFragment
import com.obdeVik.reach_it.ui.todos.TodoFragment
import com.obdeVik.reach_it.utilities.Constants
import java.util.Calendar

class MainActivity : AppCompatActivity() {

    private lateinit var bottomNav: BottomNavigationView
    /**
     * Index of the shown tab, 0 to 4. The listener compares it with the tapped item so that
     * reselecting the current tab commits no transaction.
     */
    private var state = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dark mode chosen in Settings holds from the app's start, before any view is made.
        val userPreferences = getSharedPreferences("user_preferences", MODE_PRIVATE)
        // With no stored choice, the default night mode is left untouched, so the system setting
        // applies.
        if (userPreferences.contains("dark_mode")) {
            AppCompatDelegate.setDefaultNightMode(
                if (userPreferences.getBoolean("dark_mode", false)) AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
        // Night mode is set before super.onCreate so the activity is built with the chosen theme
        // from the start.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        initializeFirebaseAppCheck()
        // Runs after setContentView because it may show a dialog through supportFragmentManager.
        setDefaultDailyNotification()

        bottomNav = this.findViewById(R.id.bottom_nav)
        // A null tint list shows the menu icons in their own colours instead of one tint.
        bottomNav.itemIconTintList = null

        val navbarStatePreferences = getSharedPreferences("user_preferences", MODE_PRIVATE)
        // A missing key gives 0, which opens the goals tab.
        state = navbarStatePreferences.getInt("bottom_nav_state", 0)
        // Runs before the listener is attached, so this selection reaches no listener and nothing
        // is written back. The fragment is placed directly instead.
        initBottomNavSelectedItem()
        handleBottomNavChanged(navbarStatePreferences)

    }

    private fun initializeFirebaseAppCheck() {
        // Initialize Firebase
        FirebaseApp.initializeApp(this)
        // App Check needs the default FirebaseApp, so initializeApp must come first.
        val firebaseAppCheck = FirebaseAppCheck.getInstance()

        firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
    }

    /**
     * Each onCreate, recreation included, commits a fresh fragment for the saved tab. Any value
     * outside 1 to 4 falls back to the goals screen.
     */
    private fun initBottomNavSelectedItem() {
        if (state == 1) {
            bottomNav.setSelectedItemId(R.id.bottom_nav_today)
            supportFragmentManager.beginTransaction()
                .replace(R.id.goal_frame, TodoFragment())
                .commit()
        } else if (state == 2) {
            bottomNav.setSelectedItemId(R.id.bottom_nav_tasks)
            supportFragmentManager.beginTransaction()
                .replace(R.id.goal_frame, AllTasksFragment())
                .commit()
        } else if (state == 3) {
            bottomNav.setSelectedItemId(R.id.bottom_nav_statistics)
            supportFragmentManager.beginTransaction()
                .replace(R.id.goal_frame, StatisticsFragment())
                .commit()
        } else if (state == 4) {
            bottomNav.setSelectedItemId(R.id.bottom_nav_settings)
            supportFragmentManager.beginTransaction()
                .replace(R.id.goal_frame, SettingsFragment())
                .commit()
        } else {
            bottomNav.setSelectedItemId(R.id.bottom_nav_goal)
            supportFragmentManager.beginTransaction()
                .replace(R.id.goal_frame, GoalFragment())
                .commit()
        }
    }

    /**
     * One editor is reused for every selection, and each apply writes the latest state. Returning
     * true keeps the tapped item shown as selected.
     */
    private fun handleBottomNavChanged(navbarStatePreferences: SharedPreferences) {
        val editor: SharedPreferences.Editor = navbarStatePreferences.edit()
        bottomNav.setOnItemSelectedListener { item ->
            if (item.getItemId() == R.id.bottom_nav_goal) {
                if (state != 0) {
                    supportFragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.goal_frame, GoalFragment())
                        .commit()
                    state = 0
                }
            } else if (item.getItemId() == R.id.bottom_nav_today) {
                if (state != 1) {
                    // Both branches commit the same replace, so the direction of the move does not
                    // change the result.
                    if (state < 1) {
                        supportFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.goal_frame, TodoFragment())
                            .commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.goal_frame, TodoFragment())
                            .commit()
                    }
                    state = 1
                }
            } else if (item.getItemId() == R.id.bottom_nav_tasks) {
                if (state != 2) {
                    if (state < 2) {
                        supportFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.goal_frame, AllTasksFragment())
                            .commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.goal_frame, AllTasksFragment())
                            .commit()
                    }
                    state = 2
                }
            } else if (item.getItemId() == R.id.bottom_nav_statistics) {
                if (state != 3) {
                    if (state < 3) {
                        supportFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.goal_frame, StatisticsFragment())
                            .commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.goal_frame, StatisticsFragment())
                            .commit()
                    }
                    state = 3
                }
            } else if (item.getItemId() == R.id.bottom_nav_settings) {
                if (state != 4) {
                    if (state < 4) {
                        supportFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.goal_frame, SettingsFragment())
                            .commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.goal_frame, SettingsFragment())
                            .commit()
                    }
                    state = 4
                }
            }
            // Written on every tap, reselection and unknown item ids included. In those cases
            // state is unchanged, so the same value is stored again.
            editor.putInt("bottom_nav_state", state).apply()
            true
        }
    }

    private fun setDefaultDailyNotification() {
        // "f" in the FIRST_TIME file marks that the first-run setup has happened. A missing key
        // counts as not done.
        val firstTimeDone = getSharedPreferences("FIRST_TIME", MODE_PRIVATE).getBoolean("f", false)
        if (!firstTimeDone) {
            // The flag is saved before the permission outcome is known, so this block never runs
            // again even if the request is denied or no branch applies.
            getSharedPreferences("FIRST_TIME", MODE_PRIVATE).edit()
                .putBoolean("f", true)
                .apply()

            // Checking if POST_NOTIFICATIONS Permission is enable
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val now = Calendar.getInstance()
                val calendar = Calendar.getInstance()
                // Only hour, minute and second are set, so the current milliseconds remain. For
                // example, at 09:30 the time moves to 07:00 tomorrow, and at 06:15 it stays at
                // 07:00 today.
                calendar[Calendar.HOUR_OF_DAY] = 7
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0

                if (calendar.compareTo(now) <= 0) {
                    //Today Set time passed, count to tomorrow
                    calendar.add(Calendar.DATE, 1)
                }
                // The "daily" flag in the DAILY file is set together with the alarm, as
                // onRequestPermissionsResult also does.
                val e: SharedPreferences.Editor =
                    getSharedPreferences("DAILY", MODE_PRIVATE).edit()
                e.putBoolean("daily", true).apply()
                NotificationScheduler.setAlarm(applicationContext, calendar)
            } else {
                // Exactly API 33 asks for the permission at once. Above 33, a dialog comes first.
                // On any lower level neither branch runs.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    val REQUEST_CODE_ASK_PERMISSION = Constants.NOTIFICATION_PERMISSION_CODE
                    requestPermissions(
                        arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_CODE_ASK_PERMISSION
                    )
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    val permissionsDialog = ReminderPermissionsDialog()
                    // On dismiss, the permission prompt and the system screen for exact-alarm
                    // access are started one after the other. The permission answer arrives in
                    // onRequestPermissionsResult.
                    permissionsDialog.setDismissListener {
                        // code to be executed when the dialog is dismissed
                        // Ask for permissions
                        val REQUEST_CODE_ASK_PERMISSION = Constants.NOTIFICATION_PERMISSION_CODE
                        requestPermissions(
                            arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                            REQUEST_CODE_ASK_PERMISSION
                        )
                        val intent: Intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        startActivity(intent)
                    }
                    permissionsDialog.show(supportFragmentManager, "ReminderPermissionsDialog")
                }
            }
        }
    }

    /**
     * Handles only the notification request code. On a grant it builds the same 07:00 time as the
     * first-run path, rolled to tomorrow when already past. Denial shows a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.NOTIFICATION_PERMISSION_CODE) {
            // grantResults is empty when the request is interrupted, so that case is treated as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val now = Calendar.getInstance()
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 7
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0

                if (calendar.compareTo(now) <= 0) {
                    //Today Set time passed, count to tomorrow
                    calendar.add(Calendar.DATE, 1)
                }

                NotificationScheduler.setAlarm(applicationContext, calendar)

                val e: SharedPreferences.Editor =
                    getSharedPreferences("DAILY", MODE_PRIVATE).edit()
                e.putBoolean("daily", true).apply()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.toast_request_permission_notifications),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
