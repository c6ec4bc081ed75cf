/*
 * Hosts the template flow: it sets the layout, asks for dark navigation bar icons unless night
 * mode is on, and on first creation places the category fragment in template_frame, where later
 * fragments replace it.
 */
package com.obdeVik.reach_it.ui.templates;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.obdeVik.reach_it.R;

public class TemplateGoalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_goal);

        // Use a light navigation bar when the dark theme is not applied
        Window window = getWindow();
        // Masking with UI_MODE_NIGHT_MASK isolates the night bits, so any value other than YES,
        // including UNDEFINED, is treated as the light theme.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        // On recreation the fragment manager restores the current fragment and back stack itself,
        // so adding one again would put a duplicate on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.template_frame, new TemplateCategoryFragment()).commit();
        }
    }
}
