/*
 * Two no-argument callbacks, one for an item becoming selected and one for it being cleared.
 */
package com.obdeVik.reach_it.Interfaces;

public interface ItemTouchHelperListener {
    void onItemSelected();
    void onItemClear();
}
