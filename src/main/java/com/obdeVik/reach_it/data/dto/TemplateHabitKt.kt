/*
 * Builds a Habit from a template, dated today, copying target, frequency and period settings and
 * rebuilding active-day flags from index lists.
 */
@file:JvmName("TemplateHabitKt")

package com.obdeVik.reach_it.data.dto

import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.utilities.CustomDateFormat
import java.time.LocalDate

fun TemplateHabit.toHabit(): Habit {
        // Colour masking keeps the low 24 bits, so 0xFF336699 becomes "#336699".
        val habit = Habit(
            name = this.name,
            type = this.type,
            startDate = CustomDateFormat.localDateToLong(LocalDate.now()),
            iconName = this.iconName,
            // Colour as "#RRGGBB", alpha dropped
            iconColor = String.format("#%06X", 0xFFFFFF and this.iconColor),
        )
        habit.target = this.target
        habit.targetUnit = this.targetUnit
        // Slot i is true only when index i is listed, so indices [0, 2] mark slots 0 and 2 and
        // out-of-range indices are ignored.
        val days = BooleanArray(7)
        for (i in 0..6) {
            days[i] = this.activeDaysIndices.contains(i)
        }
        habit.activeDays = days
        habit.frequencyType = this.frequencyType
        habit.interval = this.interval
        habit.specificDays = this.specificDays
        habit.periodDays = this.periodDays
        habit.periodUnit = this.periodUnit
        return habit
}
