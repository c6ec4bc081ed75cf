package com.obdeVik.reach_it.ui.auth;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.backup.BackupRestoreFragment;

import java.util.Objects;

/**
 * Cloud backup host, opened from Settings: shows the sign-in screen while nobody is signed in and
 * the backup and restore screen once someone is, both in login_backup_frame.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores whichever screen was showing.
        if (savedInstanceState == null) {
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                showLoginFragment();
            } else {
                showBackupRestoreFragment();
            }
        }
    }

    public void showLoginFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_backup_frame, new LoginFragment())
                .commit();
    }

    public void showBackupRestoreFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_backup_frame, new BackupRestoreFragment())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow goes back to Settings.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
