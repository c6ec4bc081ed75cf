/*
 * Sets an activity's status bar color and picks light or dark status bar icons to match the
 * current night mode. Android R and later use the insets controller's appearance flag, and older
 * versions set the decor view's system UI visibility flags.
 */
package com.obdeVik.reach_it.utilities

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Build
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS

class StatusBarUtil {
    companion object {
        fun updateStatusBar(
            activity: Activity,
            color: Int,
        ){
            // Masks uiMode down to its night bits, so other mode bits do not affect the dark-theme
            // check.
            val isDarkTheme = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES

            val window = activity.window
            window?.decorView?.let{view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsetsController = view.windowInsetsController
                    if (isDarkTheme) {
                        // Clearing the light-status-bar flag gives light icons for a dark theme.
                        windowInsetsController?.setSystemBarsAppearance(
                            0,
                            APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        windowInsetsController?.setSystemBarsAppearance(
                            APPEARANCE_LIGHT_STATUS_BARS,
                            APPEARANCE_LIGHT_STATUS_BARS
                        )
                    }
                } else {
                    if (isDarkTheme) {
                        // Assigning zero also clears any other system UI visibility flags on the
                        // view.
                        view.systemUiVisibility = 0
                    } else {
                        view.systemUiVisibility = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
            }

            // color is a color resource ID resolved through the activity, not a packed ARGB value.
            window?.statusBarColor = activity.getColor(color)

        }
    }
}
