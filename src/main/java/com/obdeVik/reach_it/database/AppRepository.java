/*
 * Gives the rest of the app one entry point to the Room database for goals, templates, tasks,
 * habits, per-day habit status and reminders. Reads return LiveData straight from the DAOs, so
 * callers observe results instead of waiting for them. Each write is handed to its own small
 * AsyncTask subclass, which holds only the DAO it needs and makes one DAO call off the main
 * thread. The constructor fetches every DAO up front, and two lists, active goals and all habits,
 * are queried once and shared by every caller. Write methods return before the change is stored
 * and report neither completion nor failure, so follow-up work should watch the matching LiveData.
 */
package com.obdeVik.reach_it.database;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.obdeVik.reach_it.Models.FTaskModel;
import com.obdeVik.reach_it.Models.GoalCard;
import com.obdeVik.reach_it.Models.LinkedGoalData;
import com.obdeVik.reach_it.Models.LinkedTaskData;
import com.obdeVik.reach_it.Models.ReorderTasks;

import java.util.List;

public class AppRepository {
    private AppDatabase appDatabase;
    private GoalDao goalDao;
    private TemplateDao templateDao;
    /**
     * Queried once in the constructor and handed out by getActiveGoals, so every observer shares
     * this one LiveData rather than each starting its own query.
     */
    private LiveData<List<Goal>> activeGoals;
    private TaskDao taskDao;
    private HabitDao habitDao;
    /**
     * Same sharing as activeGoals: built once and returned by getAllHabits on every call.
     */
    private LiveData<List<Habit>> allHabits;
    private DateStatusDao dateStatusDao;
    private ReminderDao reminderDao;

    /**
     * Sets every DAO field and both shared lists, so any method below can be called as soon as the
     * repository exists; the database object comes from AppDatabase.getInstance with the given
     * Application.
     */
    public AppRepository(Application application) {
        appDatabase = AppDatabase.getInstance(application);
        goalDao = appDatabase.goalDao();
        templateDao = appDatabase.templateDao();
        activeGoals = goalDao.getActiveGoals();
        taskDao = appDatabase.taskDao();
        habitDao = appDatabase.habitDao();
        allHabits = habitDao.getAllHabits();
        dateStatusDao = appDatabase.dateStatusDao();
        reminderDao = appDatabase.reminderDao();
    }

    /* GOALS */
    public void insertGoal(Goal goal) {
        // Returns at once and the insert runs later on a background thread; any row id the DAO
        // produces is not passed back. AsyncTask's default executor runs tasks one at a time in
        // the order they were started, so an update or delete started after this call follows the
        // insert.
        new InsertGoalAsyncTask(goalDao).execute(goal);
    }

    public void updateGoal(Goal goal) {
        new UpdateGoalAsyncTask(goalDao).execute(goal);
    }

    /**
     * Saves the whole goalList held in the ReorderGoals wrapper with one DAO call, so a reordered
     * list is written as a batch instead of one task per goal.
     */
    public void updateAllGoal(ReorderGoals reorderGoals) {
        new UpdateAllGoalAsyncTask(goalDao).execute(reorderGoals);
    }

    /**
     * TaskParam carries both the goal id and the new progress value, because an AsyncTask takes
     * one parameter type and both values must reach the background thread together.
     */
    public void setProgress(TaskParam taskParam) {
        new SetProgressAsyncTask(goalDao).execute(taskParam);
    }

    /**
     * Only the goal id crosses to the background thread; the DAO changes the stored value itself,
     * so the caller needs no current progress, and an increment then a decrement of the same id
     * run in that order.
     */
    public void incrementProgress(int goal_id) {
        new IncrementProgressAsyncTask(goalDao).execute(goal_id);
    }

    public void decrementProgress(int goal_id) {
        new DecrementProgressAsyncTask(goalDao).execute(goal_id);
    }

    /**
     * The model supplies both the finished task count and the goal id passed to the DAO.
     */
    public void updateFTask(FTaskModel fTaskModel) {
        new UpdateFTaskAsyncTask(goalDao).execute(fTaskModel);
    }

    public void deleteGoal(Goal goal) {
        new DeleteGoalAsyncTask(goalDao).execute(goal);
    }

    /**
     * Not cached: each call asks the DAO for a LiveData for this id.
     */
    public LiveData<Goal> getGoal(int goal_id) {
        return goalDao.getGoal(goal_id);
    }

    /**
     * Returns the instance built in the constructor, so repeated calls give the same object.
     */
    public LiveData<List<Goal>> getActiveGoals() {
        return activeGoals;
    }

    /**
     * Unlike active goals, this and the other goal lists below are requested from the DAO again on
     * every call.
     */
    public LiveData<List<Goal>> getCompletedGoals() {
        return appDatabase.goalDao().getCompletedGoals();
    }

    public LiveData<List<GoalCard>> getActiveCardGoals() {
        return appDatabase.goalDao().getActiveCardGoals();
    }

    public LiveData<List<GoalCard>> getCompletedCardGoals() {
        return appDatabase.goalDao().getCompletedCardGoals();
    }

    public LiveData<List<LinkedGoalData>> getLinkedGoals() {
        return appDatabase.goalDao().getLinkedGoals();
    }

    /**
     * The counts come back as LiveData<Integer>, so statistics screens observe them rather than
     * reading a number once.
     */
    public LiveData<Integer> goalCount() {
        return goalDao.goalCount();
    }

    public LiveData<Integer> successGoal() {
        return goalDao.successGoal();
    }

    public LiveData<Integer> unsuccessfulGoal() {
        return goalDao.unsuccessfulGoal();
    }

    /**
     * A TemplateGoal bundles a goal with its tasks and habits, and all three go to
     * templateDao.insertTemplate in a single call.
     */
    public void insertTemplate(TemplateGoal templateGoal) {
        new InsertTemplateAsyncTask(templateDao).execute(templateGoal);
    }

    /* TASK */
    public LiveData<List<Task>> getAllTasks() {
        return appDatabase.taskDao().getAllTasks();
    }

    public LiveData<List<Task>> loadLiveTasks(int goalId) {
        return appDatabase.taskDao().loadLiveTasks(goalId);
    }

    public LiveData<List<LinkedTaskData>> getLinkedTasks() {
        return appDatabase.taskDao().getLinkedTasks();
    }

    /**
     * The date is passed through unchanged; which tasks count as upcoming, due today or completed
     * is decided by the DAO query, not here.
     */
    public LiveData<List<Task>> getUpcomingTasks(long date) {
        return appDatabase.taskDao().getUpcomingTasks(date);
    }

    public LiveData<List<Task>> getTodayTasks(long date) {
        return appDatabase.taskDao().getTodayTasks(date);
    }

    public LiveData<List<Task>> getCompletedTasks(long date) {
        return appDatabase.taskDao().getCompletedTasks(date);
    }

    public LiveData<Integer> tasksCount() {
        return taskDao.tasksCount();
    }

    public LiveData<Integer> completedTasks() {
        return taskDao.completedTasks();
    }

    public void insertTask(Task task) {
        new InsertTaskAsyncTask(taskDao).execute(task);
    }

    public void updateTask(Task task) {
        new UpdateTaskAsyncTask(taskDao).execute(task);
    }

    /**
     * The task list inside ReorderTasks is written in one DAO call, as with updateAllGoal.
     */
    public void updateAllTask(ReorderTasks reorderTasks) {
        new UpdateAllTaskAsyncTask(taskDao).execute(reorderTasks);
    }

    public void deleteTask(Task task) {
        new DeleteTaskAsyncTask(taskDao).execute(task);
    }

    /* HABIT */
    public void insertHabit(Habit habit) {
        new InsertHabitAsyncTask(habitDao).execute(habit);
    }

    public void updateHabit(Habit habit) {
        new UpdateHabitAsyncTask(habitDao).execute(habit);
    }

    public void updateAllHabit(ReorderHabit reorderHabit) {
        new UpdateAllHabitAsyncTask(habitDao).execute(reorderHabit);
    }

    public void deleteHabit(Habit habit) {
        new DeleteHabitAsyncTask(habitDao).execute(habit);
    }

    /**
     * Returns the cached list; the default branch of getTodayHabits asks the DAO again instead of
     * using this field.
     */
    public LiveData<List<Habit>> getAllHabits() {
        return allHabits;
    }

    public LiveData<Integer> countActiveHabits() {
        return habitDao.countActiveHabits();
    }

    public LiveData<List<Habit>> getArchivedHabits() {
        return appDatabase.habitDao().getArchivedHabits();
    }

    /**
     * Maps day 1 to Monday through 7 to Sunday and returns that day's query, so day 3 gives
     * getWednesdayHabits. Any other number, such as 0 or 8, falls through to the list of every
     * habit.
     */
    public LiveData<List<Habit>> getTodayHabits(int day) {
        switch (day) {
            case 1:
                return habitDao.getMondayHabits();
            case 2:
                return habitDao.getTuesdayHabits();
            case 3:
                return habitDao.getWednesdayHabits();
            case 4:
                return habitDao.getThursdayHabits();
            case 5:
                return habitDao.getFridayHabits();
            case 6:
                return habitDao.getSaturdayHabits();
            case 7:
                return habitDao.getSundayHabits();
            default:
                return habitDao.getAllHabits();
        }
    }

    public LiveData<Habit> getHabit(int habitId) {
        return habitDao.getHabit(habitId);
    }

    /**
     * Both this and countRelatedHabits select habits by the goal id they belong to.
     */
    public LiveData<List<Habit>> getRelatedHabits(int goalId) {
        return appDatabase.habitDao().loadRelatedHabits(goalId);
    }

    public LiveData<Integer> countRelatedHabits(int goalId) {
        return habitDao.countRelatedHabits(goalId);
    }

    /* DATE TRACKER */
    public LiveData<List<DateStatus>> loadDates(int habitId) {
        return appDatabase.dateStatusDao().loadDates(habitId);
    }

    public LiveData<List<DateStatus>> loadDatesAsc(int habitId) {
        return appDatabase.dateStatusDao().loadDatesAsc(habitId);
    }

    /**
     * The DAO selects every row dated on or before this value, across all habits and without
     * ordering.
     */
    public LiveData<List<DateStatus>> loadToday(long date) {
        return appDatabase.dateStatusDao().loadToday(date);
    }

    /**
     * In the DAO query start_date is the upper bound and end_date the lower one, so the later date
     * goes first.
     */
    public LiveData<List<DateStatus>> successDates(long start_date, long end_date) {
        return appDatabase.dateStatusDao().successDates(start_date, end_date);
    }

    public LiveData<List<DateStatus>> periodStats(int habitId, long start_date, long end_date) {
        return appDatabase.dateStatusDao().periodStats(habitId, start_date, end_date);
    }

    /**
     * Goes through DateStatusDao.upsert, so a status for a habit and date that already have a row
     * replaces the old one; insertDates instead leaves an existing row as it was.
     */
    public void upsertDates(DateStatus dateStatus) {
        new UpsertDatesAsyncTask(dateStatusDao).execute(dateStatus);
    }

    public void insertDates(DateStatus dateStatus) {
        new InsertDatesAsyncTask(dateStatusDao).execute(dateStatus);
    }

    /* REMINDER */
    public LiveData<List<Reminder>> loadReminder(int habitId) {
        return appDatabase.reminderDao().loadReminder(habitId);
    }

    public void insertReminder(Reminder reminder) {
        new InsertReminderAsyncTask(reminderDao).execute(reminder);
    }

    public void updateReminder(Reminder reminder) {
        new UpdateReminderAsyncTask(reminderDao).execute(reminder);
    }

    public void deleteReminder(Reminder reminder) {
        new DeleteReminderAsyncTask(reminderDao).execute(reminder);
    }

    /**
     * Removes reminders by habit id alone; the int is boxed to an Integer for the task's
     * parameter.
     */
    public void deleteAllReminder(int habitId) {
        new DeleteALlReminderAsyncTask(reminderDao).execute(habitId);
    }

    /**
     * Every task class below is static, so it holds no reference to the repository, only the DAO
     * it was given. An AsyncTask instance can run once, which is why each public method creates a
     * new one per call.
     */
    private static class InsertGoalAsyncTask extends AsyncTask<Goal, Void, Void> {

        private GoalDao goalDao;

        private InsertGoalAsyncTask(GoalDao goalDao) {
            this.goalDao = goalDao;
        }

        /**
         * Only goals[0] is read; insertGoal always passes exactly one goal. The Void result
         * carries nothing back, and no onPostExecute is overridden.
         */
        @Override
        protected Void doInBackground(Goal... goals) {
            goalDao.insert(goals[0]);
            return null;
        }
    }

    private static class UpdateGoalAsyncTask extends AsyncTask<Goal, Void, Void> {

        private GoalDao goalDao;

        private UpdateGoalAsyncTask(GoalDao goalDao) {
            this.goalDao = goalDao;
        }

        @Override
        protected Void doInBackground(Goal... goals) {
            goalDao.update(goals[0]);
            return null;
        }
    }

    private static class UpdateAllGoalAsyncTask extends AsyncTask<ReorderGoals, Void, Void> {
        private GoalDao goalDao;

        private UpdateAllGoalAsyncTask(GoalDao goalDao) {
            this.goalDao = goalDao;
        }

        @Override
        protected Void doInBackground(ReorderGoals... reorderGoals) {
            // The list is read when the task runs, not when updateAllGoal was called, so changes
            // the caller makes to it before then are included.
            goalDao.updateAll(reorderGoals[0].goalList);
            return null;
        }
    }

    private static class SetProgressAsyncTask extends AsyncTask<TaskParam, Void, Void> {

        private GoalDao goalDao;

        private SetProgressAsyncTask(GoalDao goalDao) {
            this.goalDao = goalDao;
        }

        @Override
        protected Void doInBackground(TaskParam... taskParams) {
            // Both values come from the same TaskParam, so id and progress always stay paired.
            goalDao.setProgress(taskParams[0].goalId, taskParams[0].progress);
            return null;
        }
    }

    private static class IncrementProgressAsyncTask extends AsyncTask<Integer, Void, Void> {

        private GoalDao goalDao;

        private IncrementProgressAsyncTask(GoalDao goalDao) {
            this.goalDao = goalDao;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            // Never null, since incrementProgress boxes a primitive int before execute.
            goalDao.incrementProgress(integers[0]);
            return null;
        }
    }

    private static class DecrementProgressAsyncTask extends AsyncTask<Integer, Void, Void> {

        private GoalDao goalDao;

        private DecrementProgressAsyncTask(GoalDao goalDao) {
            this.goalDao = goalDao;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            // Like the increment task, this receives a boxed primitive and cannot see null.
            goalDao.decrementProgress(integers[0]);
            return null;
        }
    }

    private static class UpdateFTaskAsyncTask extends AsyncTask<FTaskModel, Void, Void> {

        private GoalDao goalDao;

        private UpdateFTaskAsyncTask(GoalDao goalDao) {
            this.goalDao = goalDao;
        }

        @Override
        protected Void doInBackground(FTaskModel... fTaskModels) {
            // Argument order here is finished_tasks first, then goalId, matching the DAO method's
            // parameters.
            goalDao.updateFTask(fTaskModels[0].finished_tasks, fTaskModels[0].goalId);
            return null;
        }
    }

    private static class DeleteGoalAsyncTask extends AsyncTask<Goal, Void, Void> {

        private GoalDao goalDao;

        private DeleteGoalAsyncTask(GoalDao goalDao) {
            this.goalDao = goalDao;
        }

        @Override
        protected Void doInBackground(Goal... goals) {
            goalDao.delete(goals[0]);
            return null;
        }
    }

    private static class InsertTemplateAsyncTask extends AsyncTask<TemplateGoal, Void, Void> {

        private TemplateDao templateDao;

        private InsertTemplateAsyncTask(TemplateDao templateDao) {
            this.templateDao = templateDao;
        }

        @Override
        protected Void doInBackground(TemplateGoal... templateGoals) {
            // The goal, its tasks and its habits reach the DAO in one call from the background
            // thread.
            templateDao.insertTemplate(templateGoals[0].goal, templateGoals[0].tasks, templateGoals[0].habits);
            return null;
        }
    }

    private static class InsertTaskAsyncTask extends AsyncTask<Task, Void, Void> {

        private TaskDao taskDao;

        private InsertTaskAsyncTask(TaskDao taskDao) {
            this.taskDao = taskDao;
        }

        @Override
        protected Void doInBackground(Task... tasks) {
            taskDao.insert(tasks[0]);
            return null;
        }
    }

    private static class UpdateTaskAsyncTask extends AsyncTask<Task, Void, Void> {
        private TaskDao taskDao;

        private UpdateTaskAsyncTask(TaskDao taskDao) {
            this.taskDao = taskDao;
        }

        @Override
        protected Void doInBackground(Task... tasks) {
            taskDao.update(tasks[0]);
            return null;
        }
    }

    private static class UpdateAllTaskAsyncTask extends AsyncTask<ReorderTasks, Void, Void> {
        private TaskDao taskDao;

        private UpdateAllTaskAsyncTask(TaskDao taskDao) {
            this.taskDao = taskDao;
        }

        @Override
        protected Void doInBackground(ReorderTasks... reorderTasks) {
            // As with goals, taskList is read when the task runs, so caller changes made before
            // then are written too.
            taskDao.updateAll(reorderTasks[0].taskList);
            return null;
        }
    }

    private static class DeleteTaskAsyncTask extends AsyncTask<Task, Void, Void> {

        private TaskDao taskDao;

        private DeleteTaskAsyncTask(TaskDao taskDao) {
            this.taskDao = taskDao;
        }

        @Override
        protected Void doInBackground(Task... tasks) {
            taskDao.delete(tasks[0]);
            return null;
        }
    }

    private static class InsertHabitAsyncTask extends AsyncTask<Habit, Void, Void> {

        private HabitDao habitDao;

        private InsertHabitAsyncTask(HabitDao habitDao) {
            this.habitDao = habitDao;
        }

        @Override
        protected Void doInBackground(Habit... habits) {
            habitDao.insert(habits[0]);
            return null;
        }
    }

    private static class UpdateHabitAsyncTask extends AsyncTask<Habit, Void, Void> {

        private HabitDao habitDao;

        private UpdateHabitAsyncTask(HabitDao habitDao) {
            this.habitDao = habitDao;
        }

        @Override
        protected Void doInBackground(Habit... habits) {
            habitDao.update(habits[0]);
            return null;
        }
    }

    private static class UpdateAllHabitAsyncTask extends AsyncTask<ReorderHabit, Void, Void> {
        private HabitDao habitDao;

        private UpdateAllHabitAsyncTask(HabitDao habitDao) {
            this.habitDao = habitDao;
        }

        @Override
        protected Void doInBackground(ReorderHabit... reorderHabits) {
            // Writes every habit in habitList with one DAO call; the list is read only when the
            // task runs.
            habitDao.updateAll(reorderHabits[0].habitList);
            return null;
        }
    }

    private static class DeleteHabitAsyncTask extends AsyncTask<Habit, Void, Void> {

        private HabitDao habitDao;

        private DeleteHabitAsyncTask(HabitDao habitDao) {
            this.habitDao = habitDao;
        }

        @Override
        protected Void doInBackground(Habit... habits) {
            habitDao.delete(habits[0]);
            return null;
        }
    }

    private static class UpsertDatesAsyncTask extends AsyncTask<DateStatus, Void, Void> {

        private DateStatusDao dateStatusDao;

        private UpsertDatesAsyncTask(DateStatusDao dateStatusDao) {
            this.dateStatusDao = dateStatusDao;
        }

        @Override
        protected Void doInBackground(DateStatus... dateStatuses) {
            // upsert runs its insert and its possible update one after the other on this same
            // background thread.
            dateStatusDao.upsert(dateStatuses[0]);
            return null;
        }
    }

    private static class InsertDatesAsyncTask extends AsyncTask<DateStatus, Void, Void> {

        private DateStatusDao dateStatusDao;

        private InsertDatesAsyncTask(DateStatusDao dateStatusDao) {
            this.dateStatusDao = dateStatusDao;
        }

        @Override
        protected Void doInBackground(DateStatus... dateStatuses) {
            // Plain insert: when the habit and date already have a row, the DAO ignores it and the
            // -1 result is dropped here.
            dateStatusDao.insert(dateStatuses[0]);
            return null;
        }
    }

    private static class InsertReminderAsyncTask extends AsyncTask<Reminder, Void, Void> {

        private ReminderDao reminderDao;

        private InsertReminderAsyncTask(ReminderDao reminderDao) {
            this.reminderDao = reminderDao;
        }

        @Override
        protected Void doInBackground(Reminder... reminders) {
            reminderDao.insert(reminders[0]);
            return null;
        }

    }

    private static class UpdateReminderAsyncTask extends AsyncTask<Reminder, Void, Void> {

        private ReminderDao reminderDao;

        private UpdateReminderAsyncTask(ReminderDao reminderDao) {
            this.reminderDao = reminderDao;
        }

        @Override
        protected Void doInBackground(Reminder... reminders) {
            reminderDao.update(reminders[0]);
            return null;
        }

    }

    private static class DeleteReminderAsyncTask extends AsyncTask<Reminder, Void, Void> {

        private ReminderDao reminderDao;

        private DeleteReminderAsyncTask(ReminderDao reminderDao) {
            this.reminderDao = reminderDao;
        }

        @Override
        protected Void doInBackground(Reminder... reminders) {
            reminderDao.delete(reminders[0]);
            return null;
        }

    }

    private static class DeleteALlReminderAsyncTask extends AsyncTask<Integer, Void, Void> {

        private ReminderDao reminderDao;

        private DeleteALlReminderAsyncTask(ReminderDao reminderDao) {
            this.reminderDao = reminderDao;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            // Deletes by habit id, which DeleteALlReminderAsyncTask receives boxed from
            // deleteAllReminder.
            reminderDao.deleteAll(integers[0]);
            return null;
        }

    }

}
