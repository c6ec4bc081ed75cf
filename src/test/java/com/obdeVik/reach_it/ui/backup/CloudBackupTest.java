/*
 * Drives LoginActivity under Robolectric to check sign-in and sign-out, manual backup and restore,
 * the daily quota and the auto-backup switch. Each test starts signed out, with a fresh temporary
 * folder that the app is pointed at through a system property and a newly built WorkManager.
 * Teardown drops the database singleton and clears that property. Tests click real views and then
 * drain the main looper with idle before checking fragments, files under the folder, shared
 * preferences, toasts, dialogs and habits. Database reads and writes go through the app's write
 * executor and block on the result.
 */
package com.obdeVik.reach_it.ui.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.auth.FirebaseAuth;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.data.dto.HabitDateStatuses;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.ui.auth.LoginActivity;
import com.obdeVik.reach_it.ui.auth.LoginFragment;
import com.obdeVik.reach_it.utilities.CustomDateFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Settings' backup row opens LoginActivity: sign-in, then backup and restore on the storage replacement. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    /**
     * A new empty folder for each test. The backup tests check files under its root, such as
     * backups/local-user/app_database, so a backup left by one test cannot make another pass.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The restore test writes premium_flag here before and after a backup, to show that restore
     * also brings these preferences back.
     */
    private final SharedPreferences premium = app.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);

    @Before
    public void useFreshStorageAndWorkManager() {
        // This has to be set before any activity or database is built, so that every backup is
        // written under the temporary folder.
        System.setProperty("reach_it.storage.dir", storage.getRoot().getPath());
        // Without this a user left from an earlier test would skip the login screen that the first
        // test expects.
        FirebaseAuth.getInstance().signOut();
        // On a device the manifest's startup provider initialises WorkManager once per process;
        // Robolectric runs no providers and keeps the singleton across tests, so each test gets its own.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /**
     * Dropping the database singleton gives the next test a new database. Clearing the property
     * keeps the temporary path from reaching other test classes.
     */
    @After
    public void signOut() {
        AppDatabase.destroyInstance();
        FirebaseAuth.getInstance().signOut();
        System.clearProperty("reach_it.storage.dir");
    }

    /**
     * Clicks and callbacks post work to the main looper. This runs everything queued there so the
     * checks that follow see the result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The container shows either LoginFragment or BackupRestoreFragment. The tests tell the two
     * screens apart by the type of this fragment.
     */
    private static Fragment shown(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_backup_frame);
    }

    /**
     * Signing in before the activity is built makes it open straight on the backup screen, where
     * btn_backup and btn_restore can be clicked right away.
     */
    private LoginActivity openSignedIn() {
        FirebaseAuth.getInstance().signInAnonymously();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void signInShowsTheBackupScreenAndSignOutReturnsToTheLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // setUp signed out, so the login screen comes first.
        assertTrue(shown(activity) instanceof LoginFragment);

        // SignInButton hands clicks on its inner button to the listener.
        ((ViewGroup) activity.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        idle();
        assertTrue(shown(activity) instanceof BackupRestoreFragment);
        // The anonymous account is shown as "Local user".
        assertEquals("Local user", ((TextView) activity.findViewById(R.id.tv_account_name)).getText().toString());

        activity.findViewById(R.id.tv_sign_out).performClick();
        idle();
        // Signing out clears the auth user as well as switching the screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void restoreBringsBackTheBackedUpHabitsAndPremiumFlag() throws Exception {
        long today = CustomDateFormat.localDateToLong(LocalDate.now());
        // The habit is inserted before the backup, so the backup holds exactly this one habit.
        insertHabit(new Habit("Meditate", 0, today));
        premium.edit().putBoolean("premium_flag", false).apply();
        LoginActivity activity = openSignedIn();

        activity.findViewById(R.id.btn_backup).performClick();
        idle();
        // The backup is written under a per-user folder inside the temporary storage root.
        assertTrue(new File(storage.getRoot(), "backups/local-user/app_database").exists());
        // One backup raises the daily count from 0 to 1.
        assertEquals(1, app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).getInt("backup_restore_count", 0));

        // Changed after the backup: another habit, and premium set.
        insertHabit(new Habit("Run", 0, today));
        premium.edit().putBoolean("premium_flag", true).apply();
        // Two habits now, so restoring back to one shows the backup really replaced the data.
        assertEquals(2, habitNames().size());

        activity.findViewById(R.id.btn_restore).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(app.getString(R.string.restore_success), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(Collections.singletonList("Meditate"), habitNames());
        // The default passed here is true, so the check passes only if restore actually wrote
        // false back.
        assertFalse(premium.getBoolean("premium_flag", true));
        // Backup and restore share one counter: 1 after the backup, 2 after the restore.
        assertEquals(2, app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).getInt("backup_restore_count", 0));
    }

    @Test
    public void restoreWithNoBackupEndsInFailureAndKeepsTheDataOnTheDevice() throws Exception {
        insertHabit(new Habit("Meditate", 0, CustomDateFormat.localDateToLong(LocalDate.now())));
        LoginActivity activity = openSignedIn();

        activity.findViewById(R.id.btn_restore).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The latest dialog is the progress dialog opened after confirming. It must close even
        // though the restore failed.
        assertFalse("the progress dialog closes", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.restore_fail), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(Collections.singletonList("Meditate"), habitNames());
        // A failed restore leaves the count at 0, so it does not use up the quota.
        assertEquals(0, app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).getInt("backup_restore_count", 0));
    }

    @Test
    public void restoreAfterTheSessionEndedClosesItsProgressDialog() {
        LoginActivity activity = openSignedIn();
        // Ending the session after the screen opened leaves the backup buttons on screen with no
        // user behind them.
        FirebaseAuth.getInstance().signOut();

        activity.findViewById(R.id.btn_restore).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("Sign in first!", ShadowToast.getTextOfLatestToast());
        assertFalse("the progress dialog closes", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backupAndRestorePastTheDailyLimitAreRefused() {
        // A count of 6 dated today is enough for both buttons to be refused. The date is stored as
        // an int from localDateToInt, and that is what ties the count to today.
        app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).edit()
                .putInt("last_backup_restore", CustomDateFormat.localDateToInt(LocalDate.now()))
                .putInt("backup_restore_count", 6).apply();
        LoginActivity activity = openSignedIn();

        activity.findViewById(R.id.btn_backup).performClick();
        idle();
        assertEquals("You've reached your daily backup-restore quota!", ShadowToast.getTextOfLatestToast());
        // A refused backup writes nothing, not even the backups folder.
        assertFalse(new File(storage.getRoot(), "backups").exists());

        // Clearing the toast means the next check must be met by the restore's own toast, not the
        // backup's.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_restore).performClick();
        idle();
        assertEquals("You've reached your daily backup-restore quota!", ShadowToast.getTextOfLatestToast());
        // Restore is refused before any dialog opens, not even the confirmation.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void autoBackupSwitchSchedulesWeeklyWorkThatUploadsAndCancelsIt() throws Exception {
        LoginActivity activity = openSignedIn();
        WorkManager workManager = WorkManager.getInstance(app);

        // Switching on enqueues the unique work "database_auto_backup".
        activity.findViewById(R.id.switch_auto_backup).performClick();
        idle();
        // With no constraints WorkManager runs BackupWorker at once (it starts workers on the main thread).
        File uploadedPrefs = new File(storage.getRoot(), "backups/local-user/shared_prefs");
        // Polls for up to 200 × 50 ms, about 10 s, until the worker has uploaded the preferences.
        // Idling on each pass lets any main-thread steps of the worker run.
        for (int i = 0; i < 200 && !uploadedPrefs.exists(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(uploadedPrefs.exists());
        // Periodic work never reaches a finished state after a run. It goes back to waiting, so
        // "not finished" shows the schedule is still in place.
        assertFalse(workManager.getWorkInfosForUniqueWork("database_auto_backup").get().get(0).getState().isFinished());

        // Switching off must cancel that same unique work.
        activity.findViewById(R.id.switch_auto_backup).performClick();
        idle();
        WorkInfo.State state = null;
        // Polls for up to 100 × 50 ms, about 5 s, until the cancel shows in the work info.
        for (int i = 0; i < 100 && state != WorkInfo.State.CANCELLED; i++) {
            Thread.sleep(50);
            state = workManager.getWorkInfosForUniqueWork("database_auto_backup").get().get(0).getState();
        }
        assertEquals(WorkInfo.State.CANCELLED, state);
        // The default passed here is true, so this passes only if switching off stored false.
        assertFalse(app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE).getBoolean("auto_backup_work_key", true));
    }

    /**
     * Returns the names of the active habits, in the order the DAO returns them. It runs on the
     * database executor and waits for the list.
     */
    private List<String> habitNames() throws Exception {
        return onDb(() -> {
            List<String> names = new ArrayList<>();
            for (HabitDateStatuses habit : AppDatabase.getInstance(app).habitDao().getActiveHabitsWithDateStatuses()) {
                names.add(habit.getHabit().getName());
            }
            return names;
        });
    }

    /**
     * The DAO insert is a Kotlin suspend function. Calling it from Java needs runBlocking with the
     * continuation passed through, and running it through onDb blocks until the row is written.
     */
    private void insertHabit(Habit habit) throws Exception {
        onDb(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> AppDatabase.getInstance(app).habitDao().insert(habit, continuation)));
    }

    /**
     * Submits the job to the app's database write executor and blocks for its result. If the job
     * fails, get rethrows the failure wrapped in an ExecutionException, which fails the test.
     */
    private static <T> T onDb(Callable<T> job) throws Exception {
        return AppDatabase.databaseWriteExecutor.submit(job).get();
    }
}
