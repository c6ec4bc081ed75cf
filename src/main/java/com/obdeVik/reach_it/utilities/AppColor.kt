/*
 * Exposes the app's default color as a hex string constant.
 */
package com.obdeVik.reach_it.utilities

object AppColor {
    const val DEFAULT_COLOR = "#2177FA"

}
