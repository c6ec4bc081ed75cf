/*
 * Saves two named SharedPreferences files as plain "key: value" lines in a temp file in the cache
 * directory, and restores selected keys from such a file. getAllSharedPreferencesToUploadAsFile
 * gathers the entries of both files through getSharedPreferencesToUploadAsStringData.
 * readSharedPreferencesFromFile parses the lines back into a String map, and
 * updateSharedPreferencesFromMap writes only two known keys back to their files.
 */
package com.obdeVik.reach_it.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Util for serialization of shared preferences files
public class SharedPreferenceUtil {
    // The SharedPreferences files to be uploaded
    private static List<SharedPreferences> getAllSharedPreferencesToUpload(Context context){
        List<SharedPreferences> filesToUpload = new ArrayList<>();
        // General Settings
        filesToUpload.add(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
        // lifetime subscription
        filesToUpload.add(context.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE));

        return filesToUpload;
    }


    private static String getSharedPreferencesToUploadAsStringData(Context context){
        List<SharedPreferences> sharedPrefsList = getAllSharedPreferencesToUpload(context);
        StringBuilder stringBuilder = new StringBuilder();

        for (SharedPreferences prefs : sharedPrefsList) {
            Map<String, ?> entries = prefs.getAll();
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                // Entries from both files go into one text with no file marker, and each value is
                // written with toString, so its type is lost in the text.
                stringBuilder.append(entry.getKey())
                        .append(": ")
                        .append(entry.getValue().toString())
                        .append("\n");
            }
        }

        return stringBuilder.toString();
    }

    public static File getAllSharedPreferencesToUploadAsFile(Context context){
        String prefsString = getSharedPreferencesToUploadAsStringData(context);
        File tempFile;

        try {
            // Create a temporary file
            tempFile = File.createTempFile("shared_prefs_backup", ".txt", context.getCacheDir());

            // Write the string to the file
            try (FileWriter writer = new FileWriter(tempFile)) {
                writer.write(prefsString);
            }
            return tempFile;
        } catch (IOException e) {
            Log.e("SharedPreferencesBackup", "Error creating temp file: " + e.getMessage());
            return null;
        }
    }


    public static Map<String, String> readSharedPreferencesFromFile(File file) throws IOException{
        Map<String, String> prefsMap = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
        String line;
        while ((line = reader.readLine()) != null) {
            // Split each line into key and value
            String[] parts = line.split(": ");
            // A line whose value itself contains ": " splits into more than two parts and is
            // dropped, as is a line without the separator.
            if (parts.length == 2) {
                String key = parts[0];
                String value = parts[1];
                // If both files held the same key, the later line wins.
                prefsMap.put(key, value);
            }
        }
        }
        return prefsMap;
    }


    public static void updateSharedPreferencesFromMap(Context context, Map<String, String> prefsMap){
        SharedPreferences prefs1 = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences prefs2 = context.getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prefs1.edit();
        SharedPreferences.Editor editor2 = prefs2.edit();

        if (prefsMap.containsKey("last_backup_time")) {
            editor1.putString("last_backup_time", prefsMap.get("last_backup_time"));
        }
        if (prefsMap.containsKey("premium_flag")) {
            // parseBoolean gives true only for the text true in any letter case; any other text
            // stores false.
            editor2.putBoolean("premium_flag", Boolean.parseBoolean(prefsMap.get("premium_flag")));
        }

        // Apply changes
        editor1.apply();
        // apply writes both editors asynchronously, and keys absent from the map keep their
        // current values.
        editor2.apply();
    }
}
