package com.obdeVik.reach_it.Models;

/**
 * Read-only summary of a template: its name, its duration text, task and habit totals, and an icon
 * name and color. Every value is fixed in the constructor and there are no setters, so a changed
 * template needs a new instance.
 */
public class TemplateModel {
    private String template_name;
    /**
     * Held as text, not a number, so the value is never checked or computed here.
     */
    private String template_duration;
    /**
     * Totals are taken as given and are not derived from any task or habit list.
     */
    private int tasks_sum, habits_sum;
    /**
     * Icon is kept by name, not by resource id, and the color as a string, both passed through
     * unchanged.
     */
    private String iconName;
    private String iconColor;

    public TemplateModel(String template_name, String template_duration, int tasks_sum, int habits_sum, String iconName, String iconColor) {
        this.template_name = template_name;
        this.template_duration = template_duration;
        this.tasks_sum = tasks_sum;
        this.habits_sum = habits_sum;
        this.iconName = iconName;
        this.iconColor = iconColor;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public String getTemplate_duration() {
        return template_duration;
    }

    public int getTasks_sum() {
        return tasks_sum;
    }

    public int getHabits_sum() {
        return habits_sum;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconColor() {
        return iconColor;
    }
}
