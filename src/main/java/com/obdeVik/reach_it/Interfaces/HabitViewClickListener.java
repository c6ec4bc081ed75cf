/*
 * Callback contract for four item events: click, check, increment and decrement, each with source
 * view and position.
 */
package com.obdeVik.reach_it.Interfaces;

import android.view.View;

public interface HabitViewClickListener {
    void onClick(View origin, int position);
    void onCheck(View origin, int position);
    void increment(View origin, int position);
    void decrement(View origin, int position);
}
