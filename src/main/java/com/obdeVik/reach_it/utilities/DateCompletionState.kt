/*
 * Enumerates the four completion states a date can be in.
 */
package com.obdeVik.reach_it.utilities

enum class DateCompletionState {
    PENDING,
    COMPLETED,
    SKIPPED,
    FAILED
}
