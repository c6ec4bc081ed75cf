/*
 * Supplies a spinner with rows that show each item's toString, and colours the open dropdown's row
 * at a stored selected position in the theme colour. selectedPosition starts at -1, so no row is
 * coloured until setSelectedPosition is called. Callers can get that position from
 * getItemPosition. ArrayAdapter keeps the constructor's list as its data, so clear and addAll in
 * updateItems change that same list, and items[position] in the view methods reads the new
 * contents.
 */
package com.obdeVik.reach_it.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obdeVik.reach_it.R

class CustomSpinnerAdapter<T>(
    private val context: Context,
    private val items: List<T>
) : ArrayAdapter<T>(context, R.layout.spinner_input_layout, android.R.id.text1, items) {

    private var selectedPosition = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.text = items[position].toString()
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new row is inflated on every call instead of reusing convertView, and the colour is
        // only ever set, never reset, so a fresh row keeps a colour from an earlier selection off
        // the rows that are no longer selected.
        val view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)

        val textView = view.findViewById<CheckedTextView>(android.R.id.text1)
        textView.text = items[position].toString()

        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.defaultTheme))
        }

        return view
    }

    // Method to find position of an item
    fun getItemPosition(item: T): Int {
        // Matches by equals and returns -1 when the item is absent; passing -1 to
        // setSelectedPosition colours no row.
        return items.indexOf(item)
    }

    // Method to set the currently selected position
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    // Method to update items in the adapter
    fun updateItems(targetUnitOptions: List<T>) {
        clear()
        addAll(targetUnitOptions)
        notifyDataSetChanged()
    }
}
