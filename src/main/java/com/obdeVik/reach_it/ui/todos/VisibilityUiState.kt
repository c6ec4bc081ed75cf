/*
 * Immutable UI state holding one visibility flag, visible by default.
 */
package com.obdeVik.reach_it.ui.todos

data class VisibilityUiState(
    val isVisible: Boolean = true
)
