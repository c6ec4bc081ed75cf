/*
 * Holds the display data for one habit card, with flags that choose which controls it shows.
 * priority is its only var, so it can change in place.
 */
package com.obdeVik.reach_it.ui.todos

import com.obdeVik.reach_it.data.dto.FrequencyInfo
import com.obdeVik.reach_it.ui.common.SortableItem

data class HabitCardUiState(

    override val id: Int,

    override val name: String,

    val type: Int,

    val target: Int,

    val targetUnit: String,

    val iconName: String,

    val iconColor: String,

    val status: Int,

    val isLocked: Boolean,

    val incDecButtonVisible: Boolean,

    val progressBarVisible: Boolean,

    val frequencyInfo: FrequencyInfo,

    override var priority: Int

): SortableItem
