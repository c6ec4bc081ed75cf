/*
 * Lists reorderable items for the reorder dialog. The constructor copies each SortableItem's id,
 * name and priority into a CustomOrderItemUiState held in _items, and binding shows only the name
 * in a card_reorder row.
 */
package com.obdeVik.reach_it.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdeVik.reach_it.R

class CustomOrderAdapter(sortableItems: List<SortableItem>) : RecyclerView.Adapter<ReorderViewHolder>() {

    private val _items: MutableList<CustomOrderItemUiState> = sortableItems.map {
        CustomOrderItemUiState(it.id, it.name, it.priority)
    }.toMutableList()
    /**
     * Same list object as _items under a read-only type, so the dialog's Collections.swap on it
     * moves the entries that getItemCount and onBindViewHolder then read.
     */
    val items: List<CustomOrderItemUiState> = _items

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ReorderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_reorder, parent, false)
        return ReorderViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: ReorderViewHolder, position: Int
    ) {
        val item = items[position]
        holder.tv1.text = item.name
    }
}
