/*
 * Copies the view model's hint flag onto hintLayout, using GONE so a hidden hint takes no space.
 */
package com.obdeVik.reach_it.ui.tasks.all

import android.view.View
import kotlinx.coroutines.flow.collectLatest

suspend fun AllTasksFragment.observeHintVisible() {
    allTasksViewModel.isHintVisible.collectLatest { isVisible ->
        hintLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
