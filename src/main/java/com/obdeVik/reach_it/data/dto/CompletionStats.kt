/*
 * Holds a completed count and a total count as an immutable pair.
 */
package com.obdeVik.reach_it.data.dto

data class CompletionStats(
    val completed: Int,
    val total: Int
)
