/*
 * Shortens text to at most maxLength characters, ending cut text with three dots.
 */
package com.obdeVik.reach_it.utilities;

public class StringUtil {
    public static String truncateStringWithEllipsis(String text, int maxLength) {
        if (text == null) {
            return null;
        }
        if (text.length() <= maxLength) {
            return text;
        }
        if (maxLength < 3) {
            throw new IllegalArgumentException("maxLength must be at least 3 because of the ellipsis");
        }
        // E.g. maxLength 8 keeps 5 characters plus the dots.
        return text.substring(0, maxLength - 3) + "...";
    }
}
