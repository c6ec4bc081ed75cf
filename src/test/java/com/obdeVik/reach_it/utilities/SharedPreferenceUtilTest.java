/*
 * Checks that preferences from two separate files survive a round trip through
 * SharedPreferenceUtil. The values are saved to a backup file, then changed, then read back from
 * that file and written into the app's preferences again.
 */
package com.obdeVik.reach_it.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilTest {

    @Test
    public void backedUpPreferencesAreRestoredFromTheirFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences app = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences premium = context.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        // commit() writes synchronously, so both values are stored before the backup file is built
        // from them.
        app.edit().putString("last_backup_time", "2026-12-01").commit();
        premium.edit().putBoolean("premium_flag", false).commit();

        File file = SharedPreferenceUtil.getAllSharedPreferencesToUploadAsFile(context);
        // Both values are changed after the snapshot, so the asserts can only pass if the restore
        // overwrites them.
        app.edit().putString("last_backup_time", "changed").commit();
        premium.edit().putBoolean("premium_flag", true).commit();

        Map<String, String> restored = SharedPreferenceUtil.readSharedPreferencesFromFile(file);
        SharedPreferenceUtil.updateSharedPreferencesFromMap(context, restored);

        assertEquals("2026-12-01", app.getString("last_backup_time", null));
        // The default is true, so this passes only if a stored false was written back; a missing
        // key would read as true.
        assertFalse(premium.getBoolean("premium_flag", true));
    }
}
