/*
 * Row callbacks with view and position; ReminderViewHolder sends card taps to onTap and
 * remove-icon taps to onCheck.
 */
package com.obdeVik.reach_it.ui.interfaces;

import android.view.View;

public interface TapCheckListener {
    void onTap(View v, int position);
    void onCheck(View v, int position);
}
