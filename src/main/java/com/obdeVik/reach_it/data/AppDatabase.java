package com.obdeVik.reach_it.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.obdeVik.reach_it.data.dao.DateStatusDao;
import com.obdeVik.reach_it.data.dao.GoalDao;
import com.obdeVik.reach_it.data.dao.GoalHabitLinkDao;
import com.obdeVik.reach_it.data.dao.HabitDao;
import com.obdeVik.reach_it.data.dao.ReminderDao;
import com.obdeVik.reach_it.data.dao.TaskDao;
import com.obdeVik.reach_it.data.dao.TemplateDao;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.data.model.GoalHabitLink;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.data.model.Reminder;
import com.obdeVik.reach_it.data.model.Task;
import com.obdeVik.reach_it.utilities.Constants;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Room database (file Constants.DATABASE_NAME), one instance per process. No annotation
 * processor runs: AppDatabase_Impl and the DAO *_Impl classes are kept by hand.
 */
@Database(entities = {Habit.class, Goal.class, Task.class, DateStatus.class, GoalHabitLink.class, Reminder.class}, version = 10)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    private static final int NUMBER_OF_THREADS = 4;

    private static volatile AppDatabase INSTANCE;

    /**
     * Runs writes off the main thread; the repositories submit to it and return at once.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * The same threads, handing back a ListenableFuture of each submitted job.
     */
    public static final ListeningExecutorService listeningExecutorService = MoreExecutors.listeningDecorator(databaseWriteExecutor);

    public abstract HabitDao habitDao();

    public abstract GoalDao goalDao();

    public abstract TaskDao taskDao();

    public abstract DateStatusDao dateStatusDao();

    public abstract TemplateDao templateDao();

    public abstract GoalHabitLinkDao goalHabitLinkDao();

    public abstract ReminderDao reminderDao();

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, Constants.DATABASE_NAME)
                            .addMigrations(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3, Migrations.MIGRATION_3_4,
                                    Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7,
                                    Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Closes the database and forgets the instance, so its files can be copied or replaced; the
     * next getInstance opens it again.
     */
    public static void destroyInstance() {
        synchronized (AppDatabase.class) {
            if (INSTANCE != null) {
                INSTANCE.close();
                INSTANCE = null;
            }
        }
    }
}
