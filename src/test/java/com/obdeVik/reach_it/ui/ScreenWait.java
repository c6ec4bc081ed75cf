package com.obdeVik.reach_it.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.data.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Hosts a screen fragment as MainActivity does, seeds rows, and waits for Room's background work. */
public final class ScreenWait {
    private ScreenWait() {}

    public static AppCompatActivity host(Fragment fragment) {
        return hosting(fragment).get();
    }

    /** As host, keeping the controller, so that a test can recreate the screen as a rotation does. */
    public static ActivityController<AppCompatActivity> hosting(Fragment fragment) {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    public static void sql(String statement, Object... args) {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getWritableDatabase().execSQL(statement, args);
    }

    /** Rows of a query, columns joined by "|" and rows by ";". */
    public static String rows(String query, Object... args) {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query(query, args)) {
            while (cursor.moveToNext()) {
                if (out.length() > 0) out.append(';');
                for (int c = 0; c < cursor.getColumnCount(); c++) {
                    if (c > 0) out.append('|');
                    out.append(cursor.getString(c));
                }
            }
        }
        return out.toString();
    }

    /** The names a list's rows show, in adapter order; null for a row not laid out yet. */
    public static List<String> shown(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            names.add(holder == null ? null : ((TextView) holder.itemView.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    public static void until(BooleanSupplier condition) {
        until("condition", condition);
    }

    /** Fails naming what it waited for. */
    public static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            // A frame's worth of time, so layout and posted animations run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail(what + " not met in time");
    }
}
