/*
 * Bundles a goal with its habit count, task count and completed task count for showing on a goal
 * card. The constructor sets those four, and the linked-habit statuses are attached later through
 * a setter.
 */
package com.obdeVik.reach_it.data.dto;

import com.obdeVik.reach_it.data.model.Goal;

import javax.annotation.Nullable;

//POJO to hold a goal with its habit count, task count, and completed task count together
public class NewGoalCard {
        private  GoalHabitLinkDateStatuses goalHabitLinkDateStatuses;
        private  Goal goal;
        private  int habitCount;

        private int taskCount;

        private int completedTask;

        /**
         * completedTask is expected to be at most taskCount, for example 3 of 5 tasks done, though
         * nothing here enforces it.
         */
        public NewGoalCard(Goal goal, int habitCount, int taskCount, int completedTask) {
            this.goal = goal;
            this.habitCount = habitCount;
            this.taskCount = taskCount;
            this.completedTask = completedTask;
        }

        @Nullable
        public GoalHabitLinkDateStatuses getGoalHabitLinkDateStatuses() {
            return goalHabitLinkDateStatuses;
        }

        public void setGoalHabitLinkDateStatuses(@Nullable GoalHabitLinkDateStatuses goalHabitLinkDateStatuses) {
            this.goalHabitLinkDateStatuses = goalHabitLinkDateStatuses;
        }

        public Goal getGoal() {
            return goal;
        }

        public void setGoal(Goal goal) {
            this.goal = goal;
        }

        public int getHabitCount() {
            return habitCount;
        }

        public void setHabitCount(int habitCount) {
            this.habitCount = habitCount;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public int getCompletedTask() {
            return completedTask;
        }

        public void setCompletedTask(int completedTask) {
            this.completedTask = completedTask;
        }

    }
