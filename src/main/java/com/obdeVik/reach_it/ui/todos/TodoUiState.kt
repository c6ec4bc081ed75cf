package com.obdeVik.reach_it.ui.todos

/**
 * Every count defaults to zero until real values are supplied.
 */
data class TodoUiState(
    val habitCount: Int = 0,
    val taskCount: Int = 0,

    val completed: Int = 0,
    val total: Int = 0,
)
