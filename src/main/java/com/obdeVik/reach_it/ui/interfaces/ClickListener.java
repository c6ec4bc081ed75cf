/*
 * Callback for a tap on a list row, given the view and position.
 */
package com.obdeVik.reach_it.ui.interfaces;

import android.view.View;

public interface ClickListener {
    void onClick(View v, int position);
}
