/*
 * The tabs and names arrays are paired by index. For each tab, the main looper is drained before
 * the window is drawn, so both the picture and the printed text show the tab after its switch has
 * run.
 */
package com.obdeVik.reach_it;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeVik.reach_it.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches MainActivity as the launcher does, on a fresh database, opens
 * each tab, writes a picture of it to target/screens/ and prints the text it shows.
 * Not part of the test suite (its name does not end in Test): `mvn -B test -Dtest=ScreensTour`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ScreensTour {

    @Test
    public void showEachTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes the flag synchronously, so it is stored before MainActivity is created.
        app.getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE).edit().putBoolean("f", true).commit();
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has been laid out and has a size.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        int[] tabs = {R.id.bottom_nav_goal, R.id.bottom_nav_today, R.id.bottom_nav_tasks,
                R.id.bottom_nav_statistics, R.id.bottom_nav_settings};
        String[] names = {"goals", "today", "tasks", "statistics", "settings"};
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists; pictures from an earlier run are
        // overwritten.
        dir.mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            // Runs the tab switch's queued main-thread work, such as fragment transactions, before
            // drawing.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // NATIVE graphics mode makes this draw real pixels; the bitmap has the full window
            // size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Numbered from 1 in tab order, e.g. the first tab becomes 1-goals.png.
            File png = new File(dir, (i + 1) + "-" + names[i] + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            System.out.println("== " + names[i] + " tab (" + png.getPath() + ")" + text);
        }
    }

    /**
     * Walks the tree depth-first in child order; a view that is not VISIBLE is skipped together
     * with all its children, and empty TextViews add nothing.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
