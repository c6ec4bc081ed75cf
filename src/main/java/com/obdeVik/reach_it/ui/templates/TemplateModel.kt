/*
 * Preformatted text and counts for showing one template in a list.
 */
package com.obdeVik.reach_it.ui.templates

data class TemplateModel(
    val templateName: String,
    val templateDuration: String,
    val tasksSum: Int,
    val habitsSum: Int,
    val iconName: String,
    val iconColor: String
)
