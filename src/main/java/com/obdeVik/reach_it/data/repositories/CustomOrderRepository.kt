package com.obdeVik.reach_it.data.repositories

import com.obdeVik.reach_it.data.dao.CustomOrderDao
import com.obdeVik.reach_it.data.dto.ItemPriority
import com.obdeVik.reach_it.ui.common.SortableItem

abstract class CustomOrderRepository {
    abstract val customOrderDao: CustomOrderDao

    /** Lists that show the lowest priority first (goals) give the first item the lowest value. */
    protected open val lowestFirst = false

    /**
     * Update the priorities of items in the repository.
     * If more than one of the passed items has a zero priority, all stored priorities are first made unique
     * and the passed items then get the priorities of their group in the order of the list.
     * Otherwise the passed priorities are written as they are.
     */
    suspend fun updatePriorities(updatedItems: List<SortableItem>) {
        // Two or more zero priorities tie, so the stored priorities are renumbered before the
        // passed items get their order.
        val hasZeroPriorities = updatedItems.count { it.priority == 0 } > 1

        if (hasZeroPriorities) {
            // Fetch current priorities
            val allItemsPriorities = customOrderDao.getAllItemsPriorities().toMutableList()

            // Re-assign unique priorities
            reassignUniquePriorities(allItemsPriorities)

            // Get the priorities of updated items and give them out in the list's order
            reorderPriorities(allItemsPriorities, updatedItems)

            // Update the priorities in the database
            customOrderDao.updateItemsPriorities(allItemsPriorities)
        } else {
            // At most one zero priority: store the priorities of the passed items as they are
            customOrderDao.updateItemsPriorities(updatedItems.map { ItemPriority(it.id, it.priority) })
        }
    }

    /**
     * Gives the items size-1 down to 0, highest first. For example, [5, 5, 2] becomes [2, 1, 0],
     * and the stable sort keeps tied items in their existing order.
     */
    private fun reassignUniquePriorities(items: MutableList<ItemPriority>) {
        if (items.size > 1) items.sortByDescending { it.priority }
        items.indices.forEach { index ->
            items[index].priority = items.size - 1 - index
        }
    }

    private fun reorderPriorities(allItemsPriorities: List<ItemPriority>, updatedItems: List<SortableItem>) {
        // The map holds the same ItemPriority objects as the list, so changing a priority here
        // also changes the list that gets saved.
        val allItemsMap = allItemsPriorities.associateBy { it.id }
        val updatedPriorities = updatedItems.mapNotNull { allItemsMap[it.id]?.priority }
            .let { if (lowestFirst) it.sorted() else it.sortedDescending() }

        // Each passed item takes the next of its group's values in the list's direction. For
        // example, items holding 7, 3, 5 get 7, 5, 3 in list order (3, 5, 7 where the lowest
        // comes first). Ids that are not stored are skipped.
        updatedItems.forEachIndexed { index, item ->
            allItemsMap[item.id]?.priority = updatedPriorities.getOrNull(index) ?: allItemsMap[item.id]!!.priority
        }
    }
}
