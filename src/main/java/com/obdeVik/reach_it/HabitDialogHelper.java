package com.obdeVik.reach_it;

import com.obdeVik.reach_it.database.Habit;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Locale;

/*
 * HELPER CLASS FOR HABIT DIALOGS
 * It calculates the stats and streaks of a habit from its records.
 */
public class HabitDialogHelper {

    /* HABIT PROGRESS STATISTICS CALCULATION.
     *  The method returns the stats of the habit given it's records. The stats include the total days or instances of successful and failed accomplished goal
     *  Parameters:
     *  records - data for all records of the habit
     *  habit - the information regarding the habit
     *
     *  Note: Simply add this method to calculate the statistics, given the records and habit,
     *  the method automatically selects the correct helper method/configuration for the given frequency type and records.
     *  Just index the first element to get total number of records, the second for total successes,
     *  and the last element of the array for the total failure.
     */
    public static int[] setStats(HashMap<Long, Integer> records, Habit habit)
    {
        // Frequency type 0 means chosen weekdays; every other value takes the every-N-days path.
        // The array is {entries, successes, failures}.
        if(habit.getFrequencyType() == 0)
        {
            return selectedStats(records, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getActiveDays());

        }

        return intervalStats(records, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getInterval());

    }
    /*
     * Purpose: It is the helper method for setStats. It selects the statistics record calculation
     * for the days/dates marked in the activeDays array.
     *  Parameters:
     *      records - set of records from start date to today
     *      startDate - the date when habit was created
     *      type - the kind of habit
     *      target - in case of measurable habit the targeted goals
     *      activeDays - the array of days in the week that contains the selected (true) days
     *  Data Structure Used: HashMap essential for faster search time
    */
    private static int[] selectedStats(HashMap<Long, Integer> records, long startDate, int type, int target, boolean[] activeDays)
    {
        // Set up the date, today as latest date for the streak
        LocalDate today = LocalDate.now();

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        // yyyyMMdd numbers order like the dates they encode, so they can key the records map and
        // be compared with >=.
        long date = Long.parseLong(today.format(formatter));        //Parse the End Date in Long format
        // startDate must be an 8-digit yyyyMMdd number, otherwise parsing throws
        // DateTimeParseException.
        LocalDate startDateFormat = LocalDate.parse(String.valueOf(startDate), formatter);  //The date where the first record begins

        // Record the number of successes and failure
        int successes = 0;
        int entries = 0;
        int failure = 0;
        //Get the difference between today and startDate
        long daysBetween = ChronoUnit.DAYS.between(startDateFormat, today);                 //Get the total days since the habit's creation (startDate)


        // A do-while, so today is always checked, even when the habit started today (daysBetween
        // 0). It visits daysBetween + 1 days, from today back to the start date; a habit started 6
        // days ago gives 7 days.
        do{
            // Day in the week (values are 1-7)
            int current = today.getDayOfWeek().getValue() - 1; //Current Day of the Week value

            // getValue() runs from 1 (Monday) to 7 (Sunday), so activeDays needs 7 entries, Monday
            // first.
            if(activeDays[current]) {  //check if the day is one of the selected days

                // Every active day counts as an entry, including days with no record; those are
                // neither success nor failure.
                entries++;            //Valid its a checking date

                if(records.containsKey(date)) {   //If there is a record for the date

                    if (type == 0) {                        // If the record is from yes/no question

                        // Only the value's remainder by 3 matters, and 1 is a success.
                        if (records.get(date) % 3 == 1) {        //check for YES answer record
                            successes++; //update success counter
                        }

                        // Remainder 0 is taken back out of entries and counted as a failure;
                        // remainder 2 stays an entry without a success. For example, 5 active days
                        // with 3 of remainder 1, 1 of remainder 0 and 1 missing give {4, 3, 1}.
                        if (records.get(date) % 3 == 0) {        //Check for a NO answer record
                            entries --;                         //Minus the current entry total by 1
                            failure++;                          //total this failure entries
                        }

                    } else if (type == 1) {                  //If the record is from measurable question

                        // Measurable habits never add failures; an entry below target only misses
                        // the success.
                        if (records.get(date) >= target) {   //The entry record is >= target
                            successes++;
                        }
                    }
                }
            }

            // to previous day
            today = today.minusDays(1L);
            // date must follow today, as it is the key looked up in records.
            date = Long.parseLong(today.format(formatter));
            // decrement the daysBetween the end date and today
            daysBetween--;

        }while(daysBetween >= 0); //check if day difference is not yet met

        //Return the Stats as list
        return new int[]{entries, successes, failure};
    }



    /*
     * Purpose: It is the helper method for setStats. The method returns the number success for the record that is separated by the interval value
     * example interval = 2, then everyother day is considered in record.
     *  Parameters:
     *      records - set of records from start date to today
     *      startDate - the date when habit was created
     *      type - the kind of habit
     *      target - in case of measurable habit the targeted goals
     *      interval - the spacing between the records or days to have record
     *
     * Data Structure Used: Hashmap
    */
    private static int[] intervalStats(HashMap<Long, Integer> records, long startDate, int type, int target, int interval) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        LocalDate startDateFormat = LocalDate.parse(String.valueOf(startDate), formatter); //The date where the first record begins
        LocalDate today = LocalDate.now();
        // Record the number of successes and failure
        int successes = 0;
        int entries = 0;
        int failure = 0;

        //Get the difference between today and startDate
        long daysBetween = ChronoUnit.DAYS.between(startDateFormat, today); //Get the total days since the creation (startDate)

        // The cast binds before %, giving how far today is past the latest scheduled day. For
        // example, with a start 10 days ago and interval 3: 10 % 3 = 1, so the walk starts
        // yesterday and visits days 9, 6, 3 and 0 after the start, for 4 entries. An interval of 0
        // throws ArithmeticException.
        int daysSince = (int) daysBetween % interval;
        LocalDate targetDate = today.minusDays(daysSince);//The first date to go back so that the iteration is not every day.

        // Get the end date as a long value
        long date = Long.parseLong(targetDate.format(formatter));

        // Plain number comparison works because yyyyMMdd keeps date order; the start date itself
        // is included.
        while(date >= startDate) {        //Start from the target date, if target date is less than startDate end the iteration

            // Every scheduled day is an entry, with or without a record.
            entries++;
            //Valid its a checking date
            if(records.containsKey(date)) {   //If there is a record for the date

                if (type == 0) {        // If the record is from yes/no question

                    if (records.get(date) % 3 == 1) {         //check for YES answer record
                        successes++; //update success counter
                    }

                    // Same remainder rule as selectedStats: 1 succeeds, and 0 is removed from
                    // entries and counted as a failure.
                    if (records.get(date) % 3 == 0) //A NO answer record
                    {
                        entries--;                         //Minus the current entry total by 1
                        failure++;                          //total this failure entries
                    }

                } else if (type == 1) {                  //If the record is from measurable question

                    if (records.get(date) >= target) {   //The entry record met the target
                        successes++;
                    }
                }
            }

            // to previous interval day
            targetDate = targetDate.minusDays(interval);
            //  to new date
            date = Long.parseLong(targetDate.format(formatter));
        }

        //Return the Stats as list
        return new int[]{entries, successes, failure};
    }

    /*
     * Streak Calculation of the Current and Max
     *      The set of helper methods are similar to the helper methods for stats, but here the streak is calculated. The current streak methods
     *      return immediately when they encounter a missing record, a "no" answer for a YES/NO habit, or a measurable value that does not meet the target.
     */

    /*
     * Purpose: It is an abstracted helper method for the currentStreak, It selects the streak record calculation
     * for the days/dates marked in the activeDays array.
     *  Parameters:
     *      records - set of records from start date to today
     *      habit - the necessary information needed of the current habit such as start date, activeDays and etc.
     *
     * Data Structure Used: Hashmap
     */
    public static int currentStreak(HashMap<Long, Integer> records, Habit habit)
    {
        // Same split as setStats: type 0 walks chosen weekdays, and any other value walks every
        // interval days.
        if(habit.getFrequencyType() == 0)
        {
            return selectedCurrentStreak(records, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getActiveDays());
        }

        return intervalCurrentStreak(records, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getInterval());
    }


    /*
     * Purpose: It is the helper method for currentStreak. It selects the streak record calculation
     * for the days/dates marked in the activeDays array.
     *  Parameters:
     *      records - set of records from start date to today
     *      startDate - the date when habit was created
     *      type - the kind of habit
     *      target - in case of measurable habit the targeted goals
     *      activeDays - the array of days in the week that contains the selected (true) days
    */
    private static int selectedCurrentStreak(HashMap<Long, Integer> records, long startDate, int type, int target, boolean[] activeDays) {

        // Set up the date, today as latest date for the streak
        LocalDate today = LocalDate.now();

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        long date = Long.parseLong(today.format(formatter)); //Parse the End Date in Long format

        // The following variables are in relevance to current/present streaks
        int cStreak = 0; //current streak
        int current = today.getDayOfWeek().getValue() - 1;      // Index of the current day of the week


        // Today is checked before the loop because it is still open: a missing record today does
        // not end the streak, it just adds nothing.
        if(type == 0){  //If Yes/No habit

            //If today is a selected day and contains in the records and its value
            if(activeDays[current] && records.containsKey(date)) {
                // Remainder 1 extends the streak, 2 ends it (today's gives 0), and 0 neither
                // extends nor ends it.
                if (records.get(date) % 3 == 1) {         //Yes Entry Increments
                    cStreak++;
                }else if(records.get(date) % 3 == 2){         //No Entry There is a breaks and resets
                    return cStreak;
                }
            }

            today = today.minusDays(1L); //subtract 1 day from the current date

            date = Long.parseLong(today.format(formatter)); //convert into long value

            // Walks back to the start date inclusive, so days before the habit existed never
            // count.
            while (date >= startDate) { //While it is from the time after the startDate

                current = today.getDayOfWeek().getValue() - 1;     // Index of the current day of the week

                // Only check for the selected days that are specifically checked
                if (activeDays[current]) {

                    // On a past active day a missing record ends the streak; inactive days are
                    // skipped and never break it.
                    if(!records.containsKey(date)) { //There is no record at all, the streak is broken
                        return cStreak; //End the method and return the current streak
                    }
                    if(records.get(date) % 3 == 1) { //Check the record for habit in that date
                        cStreak++;
                    }else if(records.get(date) % 3 == 2) {
                        return cStreak; //End and return current streak
                    }

                }

                today = today.minusDays(1L); //Go the previous day
                date = Long.parseLong(today.format(formatter)); //convert date into long format
            }

        } else if( type == 1){

            // A missing or unmet value today gives no point but, as the day is still open, does
            // not end the walk.
            if(activeDays[current]  //If the activeDay current contains true and exists in records (an entry has been set)
                    && records.containsKey(date)
                    && (records.get(date) >= target)) { //if there is a record and it met the target
                cStreak = 1;                                            //set cStreak as 1
            }
            today = today.minusDays(1L); //subtract 1 day from the current date

            date = Long.parseLong(today.format(formatter)); //convert into long value

            while (date >= startDate) { //While it is from the time after the startDate

                current = today.getDayOfWeek().getValue() - 1;     // Index of the current day of the week

                // Only check for the selected days that are specifically checked
                if (activeDays[current]) {
                    // Past active days must have a record at or above target; anything else ends
                    // the streak.
                    if(records.containsKey(date) && records.get(date) >= target) { //If the records contains this date and it met the target
                        cStreak++;
                    }else {
                        //End iteration and halt return current streak
                        return cStreak; //End the method and return current completed streak
                    }
                }

                today = today.minusDays(1L); //Go the previous day
                date = Long.parseLong(today.format(formatter)); //convert date into long format
            }

        }
        // Reached when the walk passes the start date; a type other than 0 or 1 returns 0.
        return cStreak;
    }

    /*
     * Purpose: It is the helper method for currentStreak. The method returns the current streak for the given the records of a habit that is separated by the interval value
     * example interval = 2, then everyother day is considered in streak.
     *  Parameters:
     *      records - set of records from start date to today
     *      startDate - the date when habit was created
     *      type - the kind of habit
     *      target - in case of measurable habit the targeted goals
     *      interval - the spacing between the records or days to have record
     *
     * Data Structure Used: Hashmap
     */
    private static int intervalCurrentStreak(HashMap<Long, Integer> records, long startDate, int type, int target, int interval) {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        LocalDate startDateFormat = LocalDate.parse(String.valueOf(startDate), formatter); //The date where the first record begins
        LocalDate today = LocalDate.now();

        // result is true when today is itself a scheduled day.
        long daysBetween = ChronoUnit.DAYS.between(startDateFormat, today); //Get the total days since the habit's creation (startDate)
        // Whether today itself is a scheduled interval day
        boolean result = daysBetween % interval == 0;

        // Same value as daysBetween % interval: the days since the latest scheduled day.
        int daysSince = (int) ChronoUnit.DAYS.between(startDateFormat, today) % interval;
        // The latest scheduled day on or before today.
        LocalDate targetDate = today.minusDays(daysSince);

        long date = Long.parseLong(targetDate.format(formatter));

        // The following variables are in relevance to current/present streakDays
        int cStreak = 0; //current or present streak


        // A missing record on the latest scheduled day ends the streak only when that day is past.
        // If it is today, counting goes on from the previous scheduled day.
        if(type == 0) {

            //If present or currently checking record is in the database

            if(records.containsKey(date)) {

                // if the value is at present non breakable 1 or 0, if breakable return cStreak as it is the current
                if(records.get(date) % 3 == 1) {       //check for yes option
                    cStreak++;
                } else if(records.get(date) % 3 == 2) { //check for no option (it is a breakable streak) , end the method return currentStreak
                    return cStreak;
                }
            }else if(!result){
                //No record for the latest interval day, which is not today: the streak is broken
                return cStreak;
            }

            // Steps go back a whole interval, so only scheduled days are looked at.
            targetDate = targetDate.minusDays(interval);
            date = Long.parseLong(targetDate.format(formatter));

            // The loop also stops at the first scheduled day with no record, which ends the streak
            // like a remainder of 2. Remainder 0 is passed over without counting.
            while(date >= startDate && records.containsKey(date)) {

                if(records.get(date) % 3 == 1) { //check for yes option, the streak continues
                    cStreak++;
                }else if(records.get(date) % 3 == 2) { //check for no option (it is a breakable streak) , end the method return currentStreak
                    return cStreak;
                }

                targetDate = targetDate.minusDays(interval);
                date = Long.parseLong(targetDate.format(formatter));     // move to the next date
            }

        }else{

            // if the record for the latest interval day met the target, start at 1. Default is 0;
            if(!records.containsKey(date)){ //if there is no record for the date
                // No record on a latest scheduled day that is already past means there is no
                // current streak.
                if(!result) {
                    return 0;
                }
            }else if(records.get(date) >= target){
                cStreak = 1;
            }

            // Move to the next date
            targetDate = targetDate.minusDays(interval);
            date = Long.parseLong(targetDate.format(formatter));

            // Each earlier scheduled day needs a record at or above target to extend the count.
            while(date >= startDate && records.containsKey(date)) {

                if(records.get(date) >= target) {       //check whether the target was met
                    cStreak++;
                }else{
                    return cStreak;
                }
                targetDate = targetDate.minusDays(interval); // Move to the next date
                date = Long.parseLong(targetDate.format(formatter));
            }
        }

        //return the current streakDays
        return cStreak;
    }


    /*
     * Purpose: It is an abstracted helper method for the bestStreak, It selects the streak record calculation
     * for the days/dates marked in the activeDays array.
     *  Parameters:
     *      records - set of records from start date to today
     *      habit - the necessary information needed of the current habit such as start date, activeDays and etc.
     *
     * Data Structure Used: Hashmap
     */
    public static int bestStreak(HashMap<Long, Integer> records, Habit habit)
    {
        // Same dispatch as setStats and currentStreak.
        if(habit.getFrequencyType() == 0)
        {
            return selectedBestStreak(records, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getActiveDays());

        }

        return intervalBestStreak(records, habit.getStartDate(), habit.getType(), habit.getTarget(), habit.getInterval());

    }

    /*
     * Purpose: It is the helper method for BestStreak. It selects the streak record calculation
     * for the days/dates marked in the activeDays array.
     *  Parameters:
     *      records - set of records from start date to today
     *      startDate - the date when habit was created
     *      type - the kind of habit
     *      target - in case of measurable habit the targeted goals
     *      activeDays - the array of days in the week that contains the selected (true) days
    */
    public static int selectedBestStreak(HashMap<Long, Integer> records, long startDate, int type, int target, boolean[] activeDays) {

        // Set up the date, today as latest date for the streak
        LocalDate today = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        long date = Long.parseLong(today.format(formatter));

        // The following variables are in relevance to the best streakDays
        int bStreak = 0; //best streak
        // streak is the run being built going back in time; bStreak keeps the longest run already
        // closed.
        int streak = 0;             // the running streak count

        if(type == 0) {
            // Walks every day from today back to the start date inclusive.
            while (date >= startDate) {

                int current = today.getDayOfWeek().getValue() - 1;     // Index of the current day of the week


                // Inactive weekdays are skipped and neither extend nor break a run.
                if(activeDays[current]) { //if the current day contains true value in the list of days to check
                    if (records.containsKey(date)) { //If there is a record for the given date

                        // Remainder 1 extends the run, 2 closes it, and 0 leaves it as it is.
                        if (records.get(date) % 3 == 1) { //check for any Yes related answer
                            streak++;
                        }else if(records.get(date) % 3 == 2){ //Check for no related answer
                            bStreak = Math.max(bStreak, streak);  //Check what is the higher number between the best streak and the current streak
                            streak = 0; //Reset the streak

                        }
                    }else{
                        //When there is no entry, immediate break happens.
                        bStreak = Math.max(bStreak, streak);  //Check what is the higher number between the best streak and the current streak
                        // A missing record closes the run. Today, visited first, gets no grace
                        // here, but as nothing has been counted yet this changes nothing.
                        streak = 0; //Reset the streak
                    }
                }
                today = today.minusDays(1L);
                date = Long.parseLong(today.format(formatter));    // move to the next date

            }
        }else if(type == 1){
            while (date >= startDate) {

                int current = today.getDayOfWeek().getValue() - 1;     // Index of the current day of the week


                if(activeDays[current]) { //if the current day contains true value in the list of days to check
                    if (records.containsKey(date)) { //If there is a record for the given date

                        if (records.get(date) >= target) { //check whether the target was met
                            streak++;
                        } else { //The target was not met
                            bStreak = Math.max(bStreak, streak);  //Check what is the higher number between the best streak and the current streak
                            streak = 0; //Reset the streak

                        }
                    } else {
                        //When there is no entry, immediate break happens.
                        bStreak = Math.max(bStreak, streak);  //Check what is the higher number between the best streak and the current streak
                        streak = 0; //Reset the streak
                    }
                }
                // Move to the next date
                today = today.minusDays(1L);
                date = Long.parseLong(today.format(formatter));    // move to the next date

            }
        }

        // The run that reaches back to the start date is never closed inside the loop, so it is
        // compared here. For example, walking back over yes, yes, yes, no, yes, yes closes 3 at
        // the no and ends with 2, giving 3.
        return Math.max(bStreak, streak);  //Check what is the higher number between the best streak and the current streak
    }
    /*
     * Purpose: It is the helper method for BestStreak. The method returns the best streak for the given the records of a habit that is separated by the interval value
     * example interval = 2, then everyother day is considered in streak.
     *  Parameters:
     *      records - set of records from start date to today
     *      startDate - the date when habit was created
     *      type - the kind of habit
     *      target - in case of measurable habit the targeted goals
     *      interval - the spacing between the records or days to have record
     *
     * Data Structure Used: Hashmap
     */
    private static int intervalBestStreak(HashMap<Long, Integer> records, long startDate, int type, int target, int interval) {

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
        LocalDate startDateFormat = LocalDate.parse(String.valueOf(startDate), formatter);
        LocalDate today = LocalDate.now();

        // Aligns the walk to the latest scheduled day on or before today, as in intervalStats.
        int daysSince = (int) ChronoUnit.DAYS.between(startDateFormat, today) % interval;
        LocalDate targetDate = today.minusDays(daysSince);

        long date = Long.parseLong(targetDate.format(formatter));

        // The following variables are in relevance to the best streakDays

        int bStreak = 0;
        int streak = 0;
        if(type == 0) {

            while (date >= startDate) {

                // On scheduled days a missing record or a remainder of 2 closes the run; remainder
                // 0 leaves it as it is.
                if(records.containsKey(date)) { //Check if there is a record of entry

                    if(records.get(date) % 3 == 1) { //check for any Yes related answer
                        streak++;
                    }else if(records.get(date) % 3 == 2) { //Check for no related answer
                        bStreak = Math.max(bStreak, streak);  //Check what is the higher number between the best streak and the current streak
                        streak = 0; //Reset the streak
                    }
                }
                else{                    //when there is no entry at all.
                    bStreak = Math.max(bStreak, streak);  //Check what is the higher number between the best streak and the current streak
                    streak = 0; //Reset the streak
                }

                // Move to the next date
                targetDate = targetDate.minusDays(interval);
                date = Long.parseLong(targetDate.format(formatter));
            }

        }else if(type == 1){

            while(date >= startDate) {
                // A value at or above target extends the run; a missing or lower value closes it.
                if(records.containsKey(date)){ //if there is a entry present
                    if(records.get(date) >= target){
                        streak++;
                    }else{
                        bStreak = Math.max(bStreak, streak);
                        streak = 0;
                    }
                }else {                    //when there is no entry at all.
                    bStreak = Math.max(bStreak, streak);
                    streak = 0;
                }

                // Move to the next date
                targetDate = targetDate.minusDays(interval);
                date = Long.parseLong(targetDate.format(formatter));

            }
        }
        // Includes the run that reaches the start date, which no break closed.
        return Math.max(bStreak, streak);  //Check what is the higher number between the best streak and the current streak
    }
}
