/*
 * Room data access for the habits table and the reminder and goal-link rows tied to it. Reads come
 * back as LiveData, Flow, ListenableFuture or plain suspend or blocking results, and most are
 * ordered by priority descending, so higher values come first. The saving method runs the habit
 * insert, the reminder insert and the link insert in one transaction, and each later step uses the
 * new habit id. The priority methods serve the shared reorder contract: a caller reads ids and
 * priorities, reassigns them, and writes them back.
 */
package com.obdeVik.reach_it.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.google.common.util.concurrent.ListenableFuture
import com.obdeVik.reach_it.data.dto.HabitCard
import com.obdeVik.reach_it.data.dto.HabitDateStatuses
import com.obdeVik.reach_it.data.dto.HabitDoneInfo
import com.obdeVik.reach_it.data.dto.HabitStatsInfo
import com.obdeVik.reach_it.data.dto.HabitWithReminders
import com.obdeVik.reach_it.data.dto.ItemPriority
import com.obdeVik.reach_it.data.dto.LinkedGoal
import com.obdeVik.reach_it.data.dto.LinkedHabitOption
import com.obdeVik.reach_it.data.dto.SavedHabitModel
import com.obdeVik.reach_it.data.model.GoalHabitLink
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.data.model.Reminder
import kotlinx.coroutines.flow.Flow

@Dao
interface HabitDao : CustomOrderDao{

    @Query("SELECT * FROM habits ORDER BY priority DESC")
    fun getAllHabits(): LiveData<List<Habit>>

    @Query("SELECT * FROM habits WHERE archived = 1 ORDER BY id DESC")
    fun getArchivedHabits(): LiveData<List<Habit>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(habit: Habit): Long

    @Insert
    suspend fun insertReminders(reminder: List<Reminder>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGoalHabitLinkList(goalHabitLinkList: List<GoalHabitLink>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(habit: Habit)

    /**
     * Runs as one transaction. The habit's new row id becomes each reminder's habitId and each
     * link's habitId. The ids returned by the reminder insert are then written back into the same
     * Reminder objects by index, because Room returns them in input order. For example, reminders
     * [a, b] returned as [7, 8] leave a.id = 7 and b.id = 8. A null habit name throws at the
     * return, after the inserts, which rolls the whole transaction back.
     */
    @Transaction
    suspend fun insertHabitWithRemindersAndLinkedGoals(habit: Habit, reminders: List<Reminder>, linkedGoals: List<LinkedGoal>): SavedHabitModel{
        val habitId = insert(habit).toInt()
        reminders.forEach { it.habitId = habitId }
        val reminderIds = insertReminders(reminders)
        for (i in reminders.indices) reminders[i].id = reminderIds[i].toInt()

        val linkList = linkedGoals.map { GoalHabitLink(goalId = it.id, habitId = habitId) }
        // With no linked goals, the link insert is skipped.
        if (linkList.isNotEmpty()) insertGoalHabitLinkList(linkList)

        return SavedHabitModel(habitId,
            habitName = habit.name!!,
            startDate = habit.startDate,
            habit.frequencyType,
            activeDays = habit.activeDays,
            interval = habit.interval,
            specificDays = habit.specificDays,
            updatedReminders = reminders)
    }

    @Query("SELECT * FROM habits WHERE id = :habitId")
    suspend fun getHabit(habitId: Int): Habit

    @Query("SELECT * FROM habits WHERE id = :habitId")
    fun getHabitStream(habitId: Int): Flow<Habit>

    @Query("SELECT COUNT(*) FROM habits WHERE archived = 0")
    suspend fun getActiveHabitsCount(): Int

    @Query("SELECT COUNT(*) FROM habits WHERE archived = 0")
    fun getObservableActiveHabitsCount(): LiveData<Int>

    @Delete
    suspend fun delete(habit: Habit)

    /**
     * Blocking call with no suspend or async wrapper, so it must be made off the main thread.
     */
    @Query("SELECT * FROM habits WHERE archived = 0 ORDER BY priority DESC")
    fun getActiveHabitsWithDateStatuses(): List<HabitDateStatuses>

    @Transaction
    @Query("SELECT * FROM habits")
    fun getHabitWithReminders(): List<HabitWithReminders>

    @Query("SELECT * FROM habits WHERE archived = 0 AND id = :id ORDER BY priority DESC")
    fun getActiveHabitWithDateStatuses(id: Int): HabitDateStatuses

    @Query("SELECT * FROM habits where archived=0")
    fun getHabitDoneInfoList(): ListenableFuture<List<HabitDoneInfo>>

    @Query("SELECT id, priority FROM habits ORDER BY priority DESC")
    override suspend fun getAllItemsPriorities(): List<ItemPriority>

    @Query("UPDATE habits SET priority = :priority WHERE id = :id")
    override suspend fun updateItemPriority(id: Int, priority: Int)

    /**
     * Sends one UPDATE per item, in list order; an id with no habit row changes nothing.
     */
    override suspend fun updateItemsPriorities(items: List<ItemPriority>) {
        items.forEach { updateItemPriority(it.id, it.priority) }
    }

    /**
     * This is a REPLACE insert, so habits whose ids are not yet stored are added too.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(habits: List<Habit>)


    /**
     * The correlated subquery counts habit_dates rows per habit and gives 0 for a habit with none.
     * There is no archived filter, so archived habits are included.
     */
    @Query("SELECT habits.id, habits.name, habits.iconName, habits.colorName, " +
            "(SELECT COUNT(id) FROM habit_dates WHERE habit_dates.habitId = habits.id) as completedCount " +
            "FROM habits ORDER BY habits.name ASC")
    fun getHabitsStatsInfo(): LiveData<List<HabitStatsInfo>>

    @Query("SELECT * FROM habits WHERE archived = 0")
    fun getActiveHabitsWithDateStatusesStream(): Flow<List<HabitDateStatuses>>

    /**
     * The IN subquery picks the habits linked to the goal, and archived habits are dropped even
     * when linked.
     */
    @Transaction
    @Query("SELECT h.* FROM habits h WHERE h.archived = 0 AND h.id IN (SELECT habitId FROM goal_habit_link WHERE goalId = :goalId) ORDER BY h.priority DESC")
    fun getHabitsAndDateStatusesStreamByGoalId(goalId: Int): Flow<List<HabitDateStatuses>>


    /**
     * A habit whose frequencyType is 0 is kept only when isEveryDay is 1; any other active habit
     * is kept whatever isEveryDay holds.
     */
    @Query("SELECT * FROM habits WHERE archived = 0 AND (frequencyType != 0 OR isEveryDay = 1) ORDER BY priority DESC")
    fun getAllHabitCardsStream(): Flow<List<HabitCard>>

    @Query("SELECT id, name, colorName, iconName FROM habits WHERE archived = 0 ORDER BY priority DESC")
    fun getLinkedHabitCandidatesStream(): Flow<List<LinkedHabitOption>>

    @Query("SELECT id, name, colorName, iconName FROM habits WHERE archived = 0 ORDER BY priority DESC")
    fun getLinkedHabitCandidatesObservable(): LiveData<List<LinkedHabitOption>>
}
