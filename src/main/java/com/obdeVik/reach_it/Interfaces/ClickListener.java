/*
 * Single-callback contract reporting the clicked view and the position it belongs to.
 */
package com.obdeVik.reach_it.Interfaces;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
}
