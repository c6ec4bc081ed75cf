/*
 * Callback contract for two item events, a click and a check, each reporting the source view and
 * its position.
 */
package com.obdeVik.reach_it.Interfaces;

import android.view.View;

public interface ClickCheckListener {
    void onClick(View origin, int position);
    void onCheck(View origin, int position);
}
