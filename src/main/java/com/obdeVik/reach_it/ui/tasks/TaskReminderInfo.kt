/*
 * Read-only task fields a reminder needs, where time may be null.
 */
package com.obdeVik.reach_it.ui.tasks

interface TaskReminderInfo {
    val id: Int
    val name: String
    val date: Long
    val time: Int?
    val check: Boolean
}
