/*
 * Callback with no arguments for a dialog's confirming button press.
 */
package com.obdeVik.reach_it.ui.interfaces;

public interface DialogPositiveClickListener {
    void onPositiveClicked();
}
