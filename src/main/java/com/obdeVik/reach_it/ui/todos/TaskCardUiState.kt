/*
 * Holds task card data for TaskDetails plus a nullable goalName. priority and check can be changed
 * in place.
 */
package com.obdeVik.reach_it.ui.todos

import com.obdeVik.reach_it.ui.tasks.TaskDetails

data class TaskCardUiState(

    override val id: Int,

    override val name: String,

    override var priority: Int,

    override val date: Long,

    override val time: Int?,

    override val goalId: Int,

    val goalName: String?,

    override var check: Boolean

): TaskDetails
