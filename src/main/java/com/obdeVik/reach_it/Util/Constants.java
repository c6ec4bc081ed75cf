/*
 * Shared keys and codes as constants: a category key, a reorder flag whose integer codes 0, 1 and
 * 2 select goals, habits or tasks, and the strings for premium subscription entries and product
 * identifiers.
 */
package com.obdeVik.reach_it.Util;

public class Constants {
    // setup constants for categories
    public static final String CATEGORY_KEY = "CATEGORY_KEY";

    // reorder rv constants
    public static final String REORDER_FLAG = "reorder";
    public static final int REORDER_GOALS = 0;
    public static final int REORDER_HABITS = 1;
    public static final int REORDER_TASKS = 2;

    // premium service constant
    public static final String PREMIUM_FLAG = "PREMIUM_LIFETIME_SUBSCRIPTION";
    public static final String PREMIUM_TOKEN = "PREMIUM_TOKEN";
    public static final String PREMIUM_CODE = "premium_flag";
    public static final String TOKEN_CODE = "premium_token";
    /**
     * This is the only package-private constant, so code outside this package cannot read it.
     */
    static final String MONTHLY_SKUS = "monthly_premium_subscription";
    public static final String LIFETIME_SKUS = "lifetime_premium";
}
