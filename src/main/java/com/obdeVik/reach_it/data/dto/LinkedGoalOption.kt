/*
 * A goal choice carrying an id, an optional name and its icon details.
 */
package com.obdeVik.reach_it.data.dto

data class LinkedGoalOption(val id: Int, val name: String?, val iconName: String, val iconColor: String)
