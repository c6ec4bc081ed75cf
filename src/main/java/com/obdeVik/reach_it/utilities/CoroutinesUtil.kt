/*
 * Sharing policy keeping flows active until five seconds after the last subscriber leaves.
 */
package com.obdeVik.reach_it.utilities

import kotlinx.coroutines.flow.SharingStarted

private const val StopTimeoutMillis: Long = 5000
val whileUiSubscribed = SharingStarted.WhileSubscribed(StopTimeoutMillis)
