/*
 * Pairs an item id with a priority that can be reassigned in place.
 */
package com.obdeVik.reach_it.data.dto

data class ItemPriority(
    val id: Int,
    var priority: Int
)
