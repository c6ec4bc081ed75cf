/*
 * Mutable record of one habit's integer status on one date.
 */
package com.obdeVik.reach_it.data.model

class DateStatus (
    var date: Long,
    var habitId: Int,
    var status: Int,
)
