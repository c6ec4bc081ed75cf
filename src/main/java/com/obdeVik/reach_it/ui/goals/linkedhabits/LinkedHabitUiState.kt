/*
 * Holds the display data for one habit linked to a goal, and priority is its only mutable
 * property. It implements SortableItem for id, name and priority, and HabitFrequencyDetails for
 * the frequency fields, so one object serves both sorting and the frequency text formatter.
 */
package com.obdeVik.reach_it.ui.goals.linkedhabits

import com.obdeVik.reach_it.ui.common.SortableItem
import com.obdeVik.reach_it.ui.habits.common.HabitFrequencyDetails
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitLinkType

/**
 * In the card, isArchived takes precedence over linkType when choosing the status label.
 */
data class LinkedHabitUiState(
    override val id: Int,
    override val name: String,
    override var priority: Int,
    val iconName: String,
    val iconColor: String,
    val isArchived: Boolean,
    val linkType: HabitLinkType,
    override val frequencyType: HabitFreqType,
    override val activeDays: List<Boolean>,
    override val interval: Int,
    override val specificDayList: List<Int>,
    override val periodDays: Int,
    override val periodUnit: HabitFrequencySupportedPeriod
): SortableItem, HabitFrequencyDetails
