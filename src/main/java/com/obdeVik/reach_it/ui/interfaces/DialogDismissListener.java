/*
 * Callback with no arguments, run after a dialog such as ReminderPermissionsDialog closes.
 */
package com.obdeVik.reach_it.ui.interfaces;

public interface DialogDismissListener {
    void onDialogDismissed();
}
