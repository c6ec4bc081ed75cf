package com.obdeVik.reach_it.ui.common

import kotlin.math.roundToInt

/**
 * Progress towards a maximum; progressPercent is the rounded share with a % sign, 0% when the
 * maximum is 0.
 */
data class Progress(val currentProgress: Int, val maxProgress: Int) {
    val progressPercent: String
        get() = (if (maxProgress == 0) 0 else (currentProgress * 100.0 / maxProgress).roundToInt()).toString() + "%"
}
