/*
 * Holder with public fields pairing a goal id with a finished-tasks string, built through an empty
 * constructor.
 */
package com.obdeVik.reach_it.Models;

public class FTaskModel {
    public FTaskModel() {
    }

    public int goalId;
    public String finished_tasks;
}
