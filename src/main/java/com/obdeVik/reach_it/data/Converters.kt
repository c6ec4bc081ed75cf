/*
 * Lets Room store the app's goal and habit enum types as integer columns and read them back. Each
 * pair of functions writes an enum's value field and rebuilds the enum through that type's
 * fromInt, so a column holds whatever number value gives, and reading it back depends on fromInt
 * accepting that number. The object keeps no state, and @JvmStatic exposes every function as a
 * static method of the object.
 */
package com.obdeVik.reach_it.data

import androidx.room.TypeConverter
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.HabitLinkType

object Converters {

    //Goal (and behavior)
    @TypeConverter
    @JvmStatic
    fun fromGoalTargetTypeToInt(targetType: GoalTargetType): Int {
        // Round-trips only if fromInt maps each value back to the same constant, so renumbering an
        // enum's values changes how rows already stored are read.
        return targetType.value
    }

    @TypeConverter
    @JvmStatic
    fun fromIntToGoalTargetType(targetType: Int): GoalTargetType {
        return GoalTargetType.fromInt(targetType)
    }

    //-----------------------------------------
    //        HABIT Things
    //-----------------------------------------
    @TypeConverter
    @JvmStatic
    fun fromHabitLinkTypeToInt(linkType: HabitLinkType): Int { return linkType.value }

    @TypeConverter
    @JvmStatic
    fun fromIntToHabitLinkType(linkType: Int): HabitLinkType { return HabitLinkType.fromInt(linkType) }

    @TypeConverter
    @JvmStatic
    fun fromHabitFreqTypeToInt(freqType: HabitFreqType): Int { return freqType.value }

    @TypeConverter
    @JvmStatic
    fun fromIntToHabitFreqType(freqType: Int): HabitFreqType { return HabitFreqType.fromInt(freqType) }

    @TypeConverter
    @JvmStatic
    fun fromHabitFrequencySupportedPeriodToInt(freqType: HabitFrequencySupportedPeriod): Int { return freqType.value }

    @TypeConverter
    @JvmStatic
    fun fromIntToHabitFrequencySupportedPeriod(freqType: Int): HabitFrequencySupportedPeriod { return HabitFrequencySupportedPeriod.fromInt(freqType) }

}
