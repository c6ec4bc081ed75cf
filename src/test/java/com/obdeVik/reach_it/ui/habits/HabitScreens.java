/*
 * Drives the habit screens from tests through small static helpers. Each action helper idles the
 * main looper afterwards, so work the screens post has run before the caller asserts. Dialog
 * helpers act on the dialog Robolectric saw shown last. row reads the app's own database instance,
 * so it sees exactly what the screens wrote.
 */
package com.obdeVik.reach_it.ui.habits;

import static com.obdeVik.reach_it.ui.ScreenWait.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.AdapterView;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.data.AppDatabase;
import com.obdeVik.reach_it.ui.habits.addedit.AddEditHabitActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Opens the habit screens as the app does, types and clicks in them, and reads the database. */
final class HabitScreens {
    private HabitScreens() {}

    /**
     * A habitId of 0 means a new habit, so no HABIT_ID extra is added. The looper is idled so
     * loads posted during setup finish before the activity is returned.
     */
    static AddEditHabitActivity openAddEdit(int habitId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditHabitActivity.class);
        if (habitId != 0) intent.putExtra("HABIT_ID", habitId);
        AddEditHabitActivity activity = Robolectric.buildActivity(AddEditHabitActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a view; the clock moves on first, so the screens' one-second double-tap guard lets it through. */
    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view inside the row shown at a list position. */
    static View item(RecyclerView list, int position, int id) {
        // The row must already be laid out. Otherwise findViewHolderForAdapterPosition gives null
        // and this throws, which is why callers wait for the list first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pick(AdapterView<?> list, int position) {
        // The click is sent with no view and an id of 0, so the list's listener can rely only on
        // the position.
        list.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void yes() {
        Dialog dialog = dialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void save(Activity activity, int saveId) {
        click(activity, saveId);
        // Saving is only counted as done once the activity is finishing, which covers work that
        // completes after the click returns.
        until(activity::isFinishing);
    }

    /** The first row of a query as "a|b|c", or null when there is none. */
    static String row(String sql, Object... args) {
        // Bind arguments must be strings, so each argument is turned into text; for example, 7
        // becomes "7".
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = String.valueOf(args[i]);
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor c = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query(sql, strings)) {
            if (!c.moveToFirst()) return null;
            StringBuilder b = new StringBuilder();
            // Columns are joined with "|", so "SELECT id, name" on the first habit yields
            // "1|Walk". A null column is appended as the text "null".
            for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : "|").append(c.getString(i));
            return b.toString();
        }
    }
}
