/*
 * Shows the habit hint layout inside a Material alert dialog. The dismiss text closes it, and
 * because it is cancelable, back or an outside tap closes it as well.
 */
package com.obdeVik.reach_it.ui.todos;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obdeVik.reach_it.R;

public class HabitHintDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlayAppMaterialAlertDialog);
        // The null root is passed because the dialog builder supplies the parent, so layout params
        // on the XML root are not applied.
        View view = getLayoutInflater().inflate(R.layout.habit_hint_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView tv_dialog_dismiss = view.findViewById(R.id.dismissButton);
        // Calling the fragment's dismiss rather than the dialog's lets the fragment manager remove
        // the fragment along with the dialog.
        tv_dialog_dismiss.setOnClickListener(v -> dismiss());

        return builder.create();
    }
}
