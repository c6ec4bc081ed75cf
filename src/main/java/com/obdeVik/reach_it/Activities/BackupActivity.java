/*
 * Shows the backup screen. It inflates a fixed layout and picks status bar icon contrast from the
 * current night mode. It sets a toolbar titled Backup with an up arrow that just finishes the
 * activity, and makes the links in the backup text tappable.
 */
package com.obdeVik.reach_it.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;

import java.util.Objects;

public class BackupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        Window window = getWindow();
        View decorView = window.getDecorView();

        // Night mode clears only the light-status-bar flag, so icons draw light on the dark
        // background and other flags stay intact.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            // Day mode uses dark status bar icons. The first call replaces every visibility flag
            // with the light flag alone, and the second ORs the same flag in again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.detailedThemeBackground));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Backup");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        TextView backup_hyperlink = findViewById(R.id.backup_hyperlink);
        // Without LinkMovementMethod, links in this text render but do not respond to taps.
        backup_hyperlink.setMovementMethod(LinkMovementMethod.getInstance());
        backup_hyperlink.setLinkTextColor(ContextCompat.getColor(this, R.color.defaultTheme));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

}
