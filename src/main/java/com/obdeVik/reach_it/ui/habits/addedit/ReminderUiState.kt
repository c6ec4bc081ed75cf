/*
 * Holds one reminder's time with an id that defaults to 0.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import java.time.LocalTime

data class ReminderUiState(val id: Int = 0, val time: LocalTime)
