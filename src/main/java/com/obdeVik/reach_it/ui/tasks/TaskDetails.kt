/*
 * A goal-linked task that can be sorted and carries reminder information.
 */
package com.obdeVik.reach_it.ui.tasks

import com.obdeVik.reach_it.ui.common.SortableItem

interface TaskDetails : SortableItem, TaskReminderInfo {
    val goalId: Int
}
