package com.obdeVik.reach_it.ui.common

/**
 * Common interface for all items that can be reordered in custom ordering lists.
 *
 * Implemented by UI state models to provide consistent access to:
 *
 * @property id Unique identifier for the item.
 * @property name Display name shown to the user in the list.
 * @property priority Current order/priority index within the list.
 *
 * Used by [CustomOrderViewModel] to handle reordering logic
 * uniformly across tasks, habits, and goals.
 */
interface SortableItem {
    val id: Int
    val name: String
    /**
     * Mutable so CustomOrderViewModel can reassign it in place before saving the reordered list.
     */
    var priority: Int
}
