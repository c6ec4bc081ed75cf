/*
 * Shows an informational dialog built from a layout whose own dismiss text closes it. Each time
 * the dialog goes away, it tells the DialogDismissListener set through setDismissListener, if one
 * was set.
 */
package com.obdeVik.reach_it.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.interfaces.DialogDismissListener;

public class ReminderPermissionsDialog extends DialogFragment {

    private DialogDismissListener dismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int style = R.style.ThemeOverlayAppMaterialAlertDialog;
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(requireActivity(), style);

        View dialogView = getLayoutInflater().inflate(R.layout.reminder_permissions_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        TextView dismiss = dialogView.findViewById(R.id.dismissButton);
        // The layout's text view is the close control, since the builder is given no buttons.
        dismiss.setOnClickListener(v -> dismiss());

        return builder.create();
    }

    /**
     * Only the last listener set is kept, and it must be set before the dialog closes to be told
     * about it.
     */
    public void setDismissListener(DialogDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismissed();
        }
    }
}
