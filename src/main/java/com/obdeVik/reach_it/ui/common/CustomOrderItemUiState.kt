package com.obdeVik.reach_it.ui.common

/**
 * UI state representing an item that supports custom ordering.
 *
 * This data class wraps the essential fields needed to display and reorder items:
 *
 * @property id Unique identifier for the item.
 * @property name Display name of the item shown to the user.
 * @property priority Current priority/order of the item in the list.
 *
 * The class implements [SortableItem] so it can be used in generic reorder logic
 */
data class CustomOrderItemUiState(
    override val id: Int,
    override val name: String,
    override var priority: Int
) : SortableItem
