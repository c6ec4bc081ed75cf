/*
 * Callbacks for a habit row given view and position: tap, increment, decrement, check, and a long
 * press that returns a boolean.
 */
package com.obdeVik.reach_it.ui.interfaces;

import android.view.View;

public interface HabitViewClickListener {
    void onClick(View v, int position);
    void increment(View v, int position);
    void decrement(View v, int position);
    boolean onLongTap(View v, int position);
    void onCheck(View v, int position);
}
