/*
 * Shows a radio list of five app languages, preselects the one now in effect, and on a new choice
 * sets it as the app locale and closes. The preselecting switch and the change handler use the
 * same tags ("id-ID", "es", "pt", "fr", "en"), so a language added to one must be added to the
 * other. Any tag the switch does not list shows as English.
 */
package com.obdeVik.reach_it.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obdeVik.reach_it.R;

import java.util.Locale;
import java.util.Objects;

public class LanguagePickerDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int style = R.style.ThemeOverlayAppMaterialAlertDialog;
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(requireActivity(), style);

        View dialogView = getLayoutInflater().inflate(R.layout.language_picker_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(false);

        RadioGroup rg_languages = dialogView.findViewById(R.id.rg_languages);

        // get the current app locale language
        Locale defaultLocale = Locale.getDefault();
        // Indonesian keeps its full tag because the switch matches "id-ID"; any other default is
        // cut to its language code, so "fr-CA" becomes "fr" and selects French.
        String currentLanguage = "id-ID".equals(defaultLocale.toLanguageTag())
                ? defaultLocale.toLanguageTag() : defaultLocale.getLanguage();
        // An empty app-locale list means the app follows the system, so the device default language
        // is used instead.
        if (!AppCompatDelegate.getApplicationLocales().isEmpty()) {
            Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
            // Only the first app locale counts and its whole tag is compared, so "es" matches
            // Spanish while a tag like "es-MX" would fall to English.
            currentLanguage = Objects.requireNonNull(locale).toLanguageTag();
        }

        //Set in Dialog the current locale language
        switch (currentLanguage) {
            // Example: device default "pt-BR" with no app locale gives "pt", so the Portuguese
            // button is checked.
            case "id-ID":
                rg_languages.check(R.id.rb_bahasa);
                break;
            case "es":
                rg_languages.check(R.id.rb_spanish);
                break;
            case "pt":
                rg_languages.check(R.id.rb_portuguese);
                break;
            case "fr":
                rg_languages.check(R.id.rb_french);
                break;
            default:
                rg_languages.check(R.id.rb_english);
        }

        // The listener is attached after the initial check() so the preselection does not fire it,
        // which would reapply the locale and dismiss the dialog at once.
        rg_languages.setOnCheckedChangeListener((radioGroup, i) -> {

            LocaleListCompat appLocale;
            // i is the id of the newly checked button; any id not listed falls to English.
            if (i == R.id.rb_bahasa) {
                appLocale = LocaleListCompat.forLanguageTags("id-ID");
            } else if (i == R.id.rb_spanish) {
                appLocale = LocaleListCompat.forLanguageTags("es");
            } else if (i == R.id.rb_portuguese) {
                appLocale = LocaleListCompat.forLanguageTags("pt");
            } else if (i == R.id.rb_french) {
                appLocale = LocaleListCompat.forLanguageTags("fr");
            } else {
                appLocale = LocaleListCompat.forLanguageTags("en");
            }

            // Sets the app-wide locale list, which getApplicationLocales in the block above
            // returns on later opens of this dialog.
            AppCompatDelegate.setApplicationLocales(appLocale);
            dismiss();
        });

        return builder.create();
    }
}
