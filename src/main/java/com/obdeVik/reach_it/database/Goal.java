/*
 * A goal row in goal_table with a name, a target date kept as text, numeric target and progress, a
 * category code, a progress text, an optional linked habit, notes, a priority and icon settings.
 * The queries in GoalDao treat category 1 as active, count category 0 as successful and category 2
 * as unsuccessful. Since category defaults to 0, a new goal falls in the success group until
 * another code is set. Ordering by target_date compares text, so the order is chronological only
 * if the stored format sorts that way.
 */
package com.obdeVik.reach_it.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Each field is stored in a goal_table column of the same name, so renaming a field renames its
 * column and the SQL in GoalDao must change with it.
 */
@Entity(tableName = "goal_table")
public class Goal {
    /**
     * Stays 0 until the row is inserted; the insert statement turns 0 into NULL so SQLite assigns
     * the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String name;

    //target date
    private String target_date;

    //for results, the dont do, the linkedHabit, the quantified
    private int targetType;

    //target info
    private int goal_target = 0;

    //Unit of Measurement for tracking progress.
    private String target_units = "";

    //progress task
    private int current_progress = 0;

    //decides the color and section it is in. (Active Goals, Success, Failed, Someday)
    private int category = 0;

    //for tracking quantifiable tasks and dont do
    //completed f task / f task (progress tracking)
    private String f_task = "0 of 0";

    //use this to track progress
    private int related_habit = 0;

    //completed
    private boolean completed = false;


    //additional notes
    private String notes;

    //priority
    private int priority = 0;

    private String iconName = "";

    private String iconColor = "";

    /**
     * There is no setter, so this value comes only from a constructor; getActiveCardGoals leaves
     * out rows where it is empty text or NULL.
     */
    private String date_created;

    /**
     * Room rebuilds rows through this constructor and fills every other column through the
     * setters.
     */
    public Goal(String name,String target_date,String date_created) {
        this.name = name;
        this.target_date = target_date;
        this.date_created = date_created;
    }

    @Ignore
    public Goal(String name,String target_date,String date_created,String iconName,String iconColor) {
        this.name = name;
        this.target_date = target_date;
        this.date_created = date_created;
        this.iconName = iconName;
        this.iconColor = iconColor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategory() {
        return category;
    }

    public String getTarget_date() {
        return target_date;
    }

    public void setTarget_date(String target_date) {
        this.target_date = target_date;
    }

    public void setF_task(String f_task) {
        this.f_task = f_task;
    }

    public String getF_task() {
        return f_task;
    }

    public String getNotes() {
        return notes;
    }

    public String getDate_created() {
        return date_created;
    }

    public int getRelated_habit() {
        return related_habit;
    }

    public void setRelated_habit(int related_habit) {
        this.related_habit = related_habit;
    }

    public int getGoal_target() {
        return goal_target;
    }

    public void setGoal_target(int goal_target) {
        this.goal_target = goal_target;
    }

    public int getCurrent_progress() {
        return current_progress;
    }

    public void setCurrent_progress(int current_progress) {
        this.current_progress = current_progress;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getTarget_units() {
        return target_units;
    }

    public void setTarget_units(String target_units) {
        this.target_units = target_units;
    }
    /**
     * Sets the target number and its unit together so callers cannot update one and forget the
     * other.
     */
    public void setTargets(int target, String units){
        this.goal_target = target;
        this.target_units = units;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getIconName(){
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
