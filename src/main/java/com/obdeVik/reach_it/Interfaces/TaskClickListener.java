/*
 * Callback contract for three item events, click, check and tap, each with source view and
 * position.
 */
package com.obdeVik.reach_it.Interfaces;

import android.view.View;

public interface TaskClickListener {
    void onClick(View origin, int position);
    void onCheck(View origin, int position);
    void onTap(View origin, int position);
}
