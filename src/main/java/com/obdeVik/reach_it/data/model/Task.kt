package com.obdeVik.reach_it.data.model

/**
 * A to-do item, stored in task_table. goalId 0 means no goal; date is yyyyMMdd (0 = no date);
 * time is seconds of the day (null = no time); completedDate is yyyyMMdd of the tick (0 = open).
 * A plain class, so the copy extension below is the only copy.
 */
class Task(var description: String?) {
    var id: Int = 0
    var goalId: Int = 0
    var check: Boolean = false
    var priority: Int = 0
    var date: Long = 0
    var time: Int? = null
    var isReminderOn: Boolean = false
    var completedDate: Long = 0
}

// Builds a new Task from this one, replacing the given fields
fun Task.copy(
    id: Int = this.id,
    goalId: Int = this.goalId,
    description: String? = this.description,
    check: Boolean = this.check,
    priority: Int = this.priority,
    date: Long = this.date,
    time: Int? = this.time,
    isReminderOn: Boolean = this.isReminderOn,
    completedDate: Long = this.completedDate,
): Task {
    // A null description is passed to the constructor as an empty string.
    val task = Task(description ?: "")
    // The remaining fields are set after construction, so the constructor sees only the
    // description.
    task.id = id
    task.goalId = goalId
    task.check = check
    task.priority = priority
    task.date = date
    task.time = time
    task.isReminderOn = isReminderOn
    task.completedDate = completedDate
    return task
}
