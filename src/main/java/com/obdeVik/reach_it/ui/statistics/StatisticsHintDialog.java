/*
 * Shows the statistics hint layout in a Material dialog with a theme overlay, closing it when its
 * dismiss text view is tapped.
 */
package com.obdeVik.reach_it.ui.statistics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obdeVik.reach_it.R;

/**
 * Pop up when clicking the info view Statistics
 */
public class StatisticsHintDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlayAppMaterialAlertDialog);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.statistics_hint_dialog, null);
        builder.setView(view);
        // The builder is cancelable here, unlike in PeriodPickerDialog, whose only way out is
        // picking an option.
        builder.setCancelable(true);

        TextView dismiss = view.findViewById(R.id.dismissButton);
        dismiss.setOnClickListener(view1 -> dismiss());
        return builder.create();
    }
}
