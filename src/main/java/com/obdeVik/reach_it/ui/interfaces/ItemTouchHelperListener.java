/*
 * Two no-argument callbacks that signal an item's selection and its clearing.
 */
package com.obdeVik.reach_it.ui.interfaces;

public interface ItemTouchHelperListener {
    void onItemSelected();
    void onItemClear();
}
