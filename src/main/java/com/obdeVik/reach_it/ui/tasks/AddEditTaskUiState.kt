/*
 * Holds the task form's values as an immutable data class; five fields implement TaskReminderInfo,
 * and defaults give an empty form.
 */
package com.obdeVik.reach_it.ui.tasks

data class AddEditTaskUiState(
    override val id: Int = 0,
    override val name: String = "",
    override val date: Long = 0,
    override val time: Int? = null,
    override val check: Boolean = false,
    val goalId: Int = 0,
    val priority: Int = 0,
    val showDeleteIcon: Boolean = false
) : TaskReminderInfo
