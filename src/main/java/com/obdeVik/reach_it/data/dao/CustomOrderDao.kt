/*
 * Reads and rewrites per-item priority numbers by id, so that a custom list order can be stored.
 */
package com.obdeVik.reach_it.data.dao

import com.obdeVik.reach_it.data.dto.ItemPriority

interface CustomOrderDao {

    suspend fun getAllItemsPriorities() : List<ItemPriority>

    suspend fun updateItemPriority(id : Int, priority : Int)

    suspend fun updateItemsPriorities(items : List<ItemPriority>)
}
