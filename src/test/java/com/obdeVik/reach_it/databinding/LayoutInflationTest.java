package com.obdeVik.reach_it.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.obdeVik.reach_it.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /**
     * Every compiled binding class inflates its layout under the app theme. bind() throws on a
     * missing id or a view of the wrong class, so each layout must hold exactly what its binding
     * expects.
     */
    @Test
    public void everyBindingInflatesItsLayoutUnderTheAppTheme() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // The directory that holds the compiled binding classes, found through one of them.
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        String[] files = dir.list((d, name) -> name.endsWith("Binding.class"));
        assertNotNull("no binding classes under " + dir, files);
        assertTrue("expected binding classes under " + dir, files.length > 1);

        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String simpleName = file.replace(".class", "");
            // CardHabitBinding -> card_habit
            String layout = simpleName.replace("Binding", "").replaceAll("(?<=.)([A-Z])", "_$1").toLowerCase();
            try {
                Object binding = Class.forName(ActivityMainBinding.class.getPackage().getName() + "." + simpleName)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding == null) failures.add(layout + ": inflate returned null");
            } catch (InvocationTargetException e) {
                failures.add(layout + " (" + simpleName + "): " + e.getCause());
            }
        }
        assertTrue(failures.size() + " of " + files.length + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
