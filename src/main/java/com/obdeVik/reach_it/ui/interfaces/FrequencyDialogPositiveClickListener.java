/*
 * Receives the dialog and the chosen FrequencyInfo when a frequency dialog's positive button is
 * pressed.
 */
package com.obdeVik.reach_it.ui.interfaces;

import androidx.fragment.app.DialogFragment;

import com.obdeVik.reach_it.data.dto.FrequencyInfo;

public interface FrequencyDialogPositiveClickListener {
    void onPositiveButtonClick(DialogFragment dialog, FrequencyInfo newFrequency);
}
