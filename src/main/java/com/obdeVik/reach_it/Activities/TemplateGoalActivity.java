package com.obdeVik.reach_it.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.obdeVik.reach_it.Fragments.TemplateCategoryFragment;
import com.obdeVik.reach_it.R;

/**
 * Hosts TemplateCategoryFragment in template_frame.
 */
public class TemplateGoalActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_goal);
        Window window = this.getWindow();
        //set icons white or dark when mode changes
        int Mode = getResources().getConfiguration().uiMode;
        // Outside night mode, sets dark navigation bar icons. This call replaces any other system
        // UI flags.
        if ((Mode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // This runs only on first create; on recreation the restored fragment is kept in the
        // frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.template_frame, new TemplateCategoryFragment()).commit();
        }
    }
}
