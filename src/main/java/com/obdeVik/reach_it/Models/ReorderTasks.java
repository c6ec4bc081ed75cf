/*
 * Wraps a task list in one public field; the constructor stores the reference as given.
 */
package com.obdeVik.reach_it.Models;

import com.obdeVik.reach_it.database.Task;

import java.util.List;

public class ReorderTasks {
    public List<Task> taskList;

    public ReorderTasks(List<Task> taskList) {
        this.taskList = taskList;
    }
}
