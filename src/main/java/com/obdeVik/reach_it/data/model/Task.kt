package com.obdeVik.reach_it.data.model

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
