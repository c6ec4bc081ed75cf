/*
 * Input limits for goals: target values of up to nine digits, at most 999999999, and units of up
 * to 20 characters.
 */
package com.obdeVik.reach_it.utilities.constants;

public final class GoalConstants {
    public static final int MAX_TARGET_VALUE_LENGTH = 9;
    public static final int MAX_TARGET_VALUE = 999999999;
    public static final int MAX_TARGET_UNIT_LENGTH = 20;
    public static int MAX_SYNC_HABIT_TARGET_LENGTH = 9;
}
