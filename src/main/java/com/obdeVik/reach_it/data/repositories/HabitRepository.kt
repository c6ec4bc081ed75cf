/*
 * Handles habit storage and goal links for callers on top of the Room DAOs. Most reads pass
 * straight through to HabitDao, GoalDao, ReminderDao or GoalHabitLinkDao, and some Flow or list
 * results are filtered in memory for a given date. Writes that touch several tables run inside
 * db.withTransaction, so the habit row, its reminders, goal links and goal target types change
 * together. Updating a habit first works out the reminder and goal-link differences outside the
 * transaction, then applies them in a fixed order.
 */
package com.obdeVik.reach_it.data.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import com.google.common.util.concurrent.ListenableFuture
import com.obdeVik.reach_it.data.AppDatabase
import com.obdeVik.reach_it.data.dao.CustomOrderDao
import com.obdeVik.reach_it.data.dao.GoalDao
import com.obdeVik.reach_it.data.dao.GoalHabitLinkDao
import com.obdeVik.reach_it.data.dao.HabitDao
import com.obdeVik.reach_it.data.dao.ReminderDao
import com.obdeVik.reach_it.data.dto.CompletionStats
import com.obdeVik.reach_it.data.dto.HabitDateStatuses
import com.obdeVik.reach_it.data.dto.HabitDoneInfo
import com.obdeVik.reach_it.data.dto.HabitEditModel
import com.obdeVik.reach_it.data.dto.HabitStatsInfo
import com.obdeVik.reach_it.data.dto.LinkedGoal
import com.obdeVik.reach_it.data.dto.LinkedHabitOption
import com.obdeVik.reach_it.data.dto.SavedHabitModel
import com.obdeVik.reach_it.data.model.GoalHabitLink
import com.obdeVik.reach_it.data.model.Habit
import com.obdeVik.reach_it.data.model.Reminder
import com.obdeVik.reach_it.utilities.CustomDateFormat
import com.obdeVik.reach_it.utilities.GoalTargetType
import com.obdeVik.reach_it.utilities.HabitLinkType
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class HabitRepository : CustomOrderRepository {

	/**
	 * Backed by habitDao, so the ordering operations inherited from CustomOrderRepository act on
	 * habits.
	 */
	override val customOrderDao: CustomOrderDao
		get() = habitDao

	private lateinit var db: AppDatabase
	private lateinit var reminderDao: ReminderDao
	private lateinit var goalDao: GoalDao
	private lateinit var goalHabitLinkDao: GoalHabitLinkDao

	constructor(application: Application) {
		db = AppDatabase.getInstance(application)
		habitDao = db.habitDao()
		reminderDao = db.reminderDao()
		goalDao = db.goalDao()
		goalHabitLinkDao = db.goalHabitLinkDao()
	}

	/**
	 * Only habitDao is set here, so any method that reads db, reminderDao, goalDao or
	 * goalHabitLinkDao throws UninitializedPropertyAccessException on an instance built this way.
	 */
	constructor(habitDao: HabitDao) {
		this.habitDao = habitDao
	}

	private val habitDao: HabitDao


	/**
	 * Runs three separate queries and bundles their results; getHabit can return null for an
	 * unknown id.
	 */
	suspend fun getEditHabitModel(habitId: Int): HabitEditModel {
		val habit = habitDao.getHabit(habitId)
		val linkedGoals = goalDao.getLinkedGoals(habitId)
		val reminders = reminderDao.getRemindersByHabitId(habitId)
		return HabitEditModel(habit, linkedGoals, reminders)
	}

	fun getHabitStream(habitId: Int): Flow<Habit?> {
		return habitDao.getHabitStream(habitId)
	}

	val allHabits: LiveData<List<Habit>> get() = habitDao.getAllHabits()

	/**
	 * Each emission from the DAO stream is narrowed to the habits whose isActive holds for the
	 * given date.
	 */
	fun getActiveHabitsWithDateStatusesOnDateStream(date: LocalDate): Flow<List<HabitDateStatuses>> {
		val activeHabitsWithDateStatuses = habitDao.getActiveHabitsWithDateStatusesStream()
		return activeHabitsWithDateStatuses.map { habits ->
			habits.filter {
				it.isActive(date)
			}
		}
	}

	/**
	 * Runs synchronously on the calling thread and applies the same date filter as the stream
	 * version.
	 */
	fun getActiveHabitsWithDateStatusesOnDate(date: LocalDate): List<HabitDateStatuses> {
		val habits = habitDao.getActiveHabitsWithDateStatuses()
		return habits.filter {
			it.isActive(date)
		}
	}

	/**
	 * The epoch value is turned into a LocalDate for isActive, while isSuccessfulOrSkipped gets
	 * the raw long. For example, three habits active on the date, two of them successful or
	 * skipped, gives CompletionStats(2, 3).
	 */
	fun getHabitCompletionStatsOnDate(date: Long): Flow<CompletionStats> {
		val habitStatuses = habitDao.getActiveHabitsWithDateStatusesStream()
		val selectedDate = CustomDateFormat.longToLocalDate(date)
		return habitStatuses.map { habits ->
			var completed = 0
			var active = 0
			for (habit in habits) {
				if (habit.isActive(selectedDate!!)) {
					active++
					if (habit.isSuccessfulOrSkipped(date)) completed++
				}
			}
			CompletionStats(completed, active)
		}
	}

	fun getHabitsStatsInfo(): LiveData<List<HabitStatsInfo>> = habitDao.getHabitsStatsInfo()

	val linkedHabitCandidatesObservable: LiveData<List<LinkedHabitOption>> get() = habitDao.getLinkedHabitCandidatesObservable()

	val linkedHabitCandidatesStream: Flow<List<LinkedHabitOption>> get() = habitDao.getLinkedHabitCandidatesStream()

	fun getLinkedHabitsForEdit(goalId: Int): ListenableFuture<List<LinkedHabitOption>> = goalHabitLinkDao.getLinkedHabitsForEdit(goalId)

	val habitDoneInfoList: ListenableFuture<List<HabitDoneInfo>> get() = habitDao.getHabitDoneInfoList()

	val observableActiveHabitsCount: LiveData<Int> get() = habitDao.getObservableActiveHabitsCount()

	val archivedHabits: LiveData<List<Habit>> get() = habitDao.getArchivedHabits()

	suspend fun getActiveHabitsCount(): Int {
		return habitDao.getActiveHabitsCount()
	}

	suspend fun insertHabitWithLinkedGoals(
		habit: Habit,
		reminders: List<Reminder>,
		linkedGoals: List<LinkedGoal>,
	): SavedHabitModel {
		return habitDao.insertHabitWithRemindersAndLinkedGoals(habit, reminders, linkedGoals)
	}

	suspend fun updateHabitWithLinkedGoals(
		updatedHabit: Habit,
		originalHabitType: Int,
		updatedReminders: List<Reminder>,
		originalReminderIds: List<Int>,
		updatedLinkedGoals: List<LinkedGoal>,
		originalLinkedGoals: List<LinkedGoal>,
	): SavedHabitModel {

		// Collects the original reminder ids that no longer appear among updatedReminders. For
		// example, original [1, 2, 3] and updated ids [2, 4] give removals [1, 3].
		val remindersToRemove = mutableListOf<Int>()
		for (reminderId in originalReminderIds) {
			var delete = true
			for (reminderToInsert in updatedReminders) {
				if (reminderToInsert.id == reminderId) {
					delete = false
					break
				}
			}
			if (delete) remindersToRemove.add(reminderId)
		}

		// Set differences on goal ids. For example, original {5, 6} and updated {6, 7} give
		// goalIdsToAdd [7] and goalIdsToRemove [5].
		val originalGoalIds = originalLinkedGoals.map { it.id }.toSet()
		val updatedGoalIds = updatedLinkedGoals.map { it.id }.toSet()
		val goalIdsToAdd = updatedGoalIds.filter { it !in originalGoalIds }
		val goalIdsToRemove = originalGoalIds.filter { it !in updatedGoalIds }

		val linkedGoalsToAdd = mutableListOf<GoalHabitLink>()

		//populate habit-goals to add
		for (goalId in goalIdsToAdd) {
			linkedGoalsToAdd.add(GoalHabitLink(goalId, updatedHabit.id))
		}

		val linkedGoalsToResetWhenRemovingLinkedGoals = getLinkedGoalsToResetWhenRemovingLinkedGoals(originalLinkedGoals, goalIdsToRemove)
		val linkedGoalsToResetWhenChangingHabitType = getLinkedGoalsToResetWhenChangingHabitType(updatedHabit, originalHabitType, originalLinkedGoals, goalIdsToRemove)
		// The two lists never overlap: one takes only goals being removed, the other only goals
		// that stay linked. So no goal is reset twice.
		val linkedGoalsToReset = linkedGoalsToResetWhenRemovingLinkedGoals + linkedGoalsToResetWhenChangingHabitType

		db.withTransaction {
			//update
			habitDao.update(updatedHabit)

			//update reminders
			reminderDao.deleteByIds(remindersToRemove)
			// Upsert returns row ids aligned by index with updatedReminders, where -1 marks a row
			// that was updated rather than inserted. Newly inserted reminders get their generated
			// id written back, so SavedHabitModel carries real ids.
			val reminderIds = reminderDao.upsert(updatedReminders)
			updatedReminders.forEachIndexed { index, reminder ->
				val id = reminderIds[index].toInt()
				if (id != -1) reminder.id = id
			}

			goalHabitLinkDao.insertList(linkedGoalsToAdd)

			// Each reset sets the link to NO_SYNC and the goal's target to NO_TARGET. This runs
			// before the link deletion, so a removed goal's target type stays cleared after its
			// link is gone.
			for (linkedGoal in linkedGoalsToReset) {
				goalHabitLinkDao.update(GoalHabitLink(linkedGoal.id, updatedHabit.id, HabitLinkType.NO_SYNC, null))
				goalDao.updateGoalTargetType(linkedGoal.id, GoalTargetType.NO_TARGET)
			}
			goalHabitLinkDao.deleteGoalHabitLinksByGoalIdsAndHabitId(goalIdsToRemove, updatedHabit.id)
		}


		// Requires updatedHabit.name to be non-null. The reminders carry any ids assigned during
		// the upsert.
		return SavedHabitModel(
			updatedHabit.id,
			updatedHabit.name!!,
			updatedHabit.startDate,
			updatedHabit.frequencyType,
			updatedHabit.activeDays,
			updatedHabit.interval,
			updatedHabit.specificDays,
			updatedReminders,
			remindersToRemove
		)
	}

	suspend fun update(habit: Habit) {
		habitDao.update(habit)
	}

	/**
	 * If no habit exists for habitId, the transaction ends without archiving it or deleting the
	 * reminders.
	 */
	suspend fun archive(habitId: Int, reminderIds: List<Int>) {
		db.withTransaction {
			val habit = habitDao.getHabit(habitId) ?: return@withTransaction
			habit.isArchived = true
			habitDao.update(habit)
			reminderDao.deleteByIds(reminderIds)
		}
	}

	/**
	 * Hands the write to the shared executor and returns at once, without waiting for it to
	 * finish.
	 */
	fun updateAll(habits: List<Habit>) = AppDatabase.databaseWriteExecutor.execute {
		habitDao.updateAll(habits)
	}

	/**
	 * The caller decides which goals get their target type cleared. The delete and those resets
	 * commit together.
	 */
	suspend fun delete(habit: Habit, syncedGoalsToReset: List<LinkedGoal>) {
		db.withTransaction {
			habitDao.delete(habit)
			for (goal in syncedGoalsToReset) {
				goalDao.updateGoalTargetType(goal.id, GoalTargetType.NO_TARGET);
			}
		}
	}

	/**
	 * Picks the goals that were synced to the habit (any link type other than NO_SYNC) and are now
	 * being unlinked.
	 */
	private fun getLinkedGoalsToResetWhenRemovingLinkedGoals(
		originalLinkedGoals: List<LinkedGoal>,
		goalIdsToRemove: List<Int>,
	): List<LinkedGoal> {
		val goalsToReset = mutableListOf<LinkedGoal>()
		for (goal in originalLinkedGoals) {
			if (goal.linkType != HabitLinkType.NO_SYNC) {//when habit is no longer linked to this goal
				if (goalIdsToRemove.contains(goal.id)) {
					goalsToReset.add(goal)
				}
			}
		}
		return goalsToReset
	}

	/**
	 * Applies only when the habit type changes from 1 to 0. It picks goals that stay linked and
	 * sync via PROGRESS_COUNT.
	 */
	private fun getLinkedGoalsToResetWhenChangingHabitType(
		updatedHabit: Habit,
		originalHabitType: Int,
		originalLinkedGoals: List<LinkedGoal>,
		goalIdsToRemove: List<Int>,
	): List<LinkedGoal> {
		val goalsToReset = mutableListOf<LinkedGoal>()
		// habit type changed from 1 to 0
		if (updatedHabit.type == 0 && originalHabitType == 1) {
			for (goal in originalLinkedGoals) {
				if (goal.linkType != HabitLinkType.PROGRESS_COUNT) continue
				//when habit stays linked to this goal & the goal syncs its progress count
				if (!goalIdsToRemove.contains(goal.id)) {
					goalsToReset.add(goal);
				}
			}
		}
		return goalsToReset
	}
}
