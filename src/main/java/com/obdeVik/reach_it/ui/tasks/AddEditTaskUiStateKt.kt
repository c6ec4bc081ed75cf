@file:JvmName("AddEditTaskUiStateKt")

package com.obdeVik.reach_it.ui.tasks

import com.obdeVik.reach_it.data.model.Task

/**
 * Convert Add Edit Task Screen UI model to Task model.
 */

fun AddEditTaskUiState.toTask(): Task{
    // Only the name goes through the constructor. check and showDeleteIcon are not copied.
    val newTask = Task(description = this.name)
    newTask.id = this.id
    newTask.date = this.date
    newTask.time = this.time
    newTask.priority = this.priority
    newTask.goalId = this.goalId
    return newTask
}
