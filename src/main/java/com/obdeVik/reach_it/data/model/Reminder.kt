package com.obdeVik.reach_it.data.model

/**
 * One daily reminder of a habit, stored in reminder_table: time is seconds of the day.
 */
data class Reminder(
    var id: Int,
    val time: Int,
    var habitId: Int
)
