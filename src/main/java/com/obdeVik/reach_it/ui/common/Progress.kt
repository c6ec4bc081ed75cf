package com.obdeVik.reach_it.ui.common

import kotlin.math.roundToInt

/**
 * A goal's progress, e.g. Progress(1, 3) shows as "33%". A maxProgress of 0 shows "0%".
 */
data class Progress(val currentProgress: Int, val maxProgress: Int) {
    val progressPercent: String
        get() = if (maxProgress != 0) "${(currentProgress * 100f / maxProgress).roundToInt()}%" else "0%"
}
