package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.utilities.HabitLinkType

/**
 * The habit picked in the sync-progress dialog with the sync type and target being chosen.
 * A null link target starts at 0.
 */
class SyncedHabitDto(
    val id: Int,
    val name: String?,
    val type: Int,
    val target: Int,
    val targetUnit: String?,
    var syncType: HabitLinkType,
    syncTarget: Int?,
    val isWeeklyPeriod: Boolean,
    val isMonthlyPeriod: Boolean
) {
    var syncTarget: Int = syncTarget ?: 0
}
