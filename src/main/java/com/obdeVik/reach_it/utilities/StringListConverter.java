package com.obdeVik.reach_it.utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a habit's specific days (days of the month) between the stored text, e.g. "1, 15",
 * and a list of numbers.
 */
public class StringListConverter {

    /**
     * Null or blank text gives an empty list. The list is mutable.
     */
    public static List<Integer> StringToListInteger(String text) {
        List<Integer> list = new ArrayList<>();
        if (text == null) return list;
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }

    public static String ListIntegerToString(List<Integer> list) {
        StringBuilder builder = new StringBuilder();
        for (Integer day : list) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(day);
        }
        return builder.toString();
    }
}
