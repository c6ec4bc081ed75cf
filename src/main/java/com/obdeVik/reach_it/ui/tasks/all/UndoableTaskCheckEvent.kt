/*
 * Carries a task card's state and whether to offer undoing its completion.
 */
package com.obdeVik.reach_it.ui.tasks.all

import com.obdeVik.reach_it.ui.todos.TaskCardUiState

data class UndoableTaskCheckEvent(
    val taskCardUiState: TaskCardUiState,
    val showUndoCompletion: Boolean
)
