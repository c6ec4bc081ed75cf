/*
 * Implements the goal–habit link data access on a Room database: it writes goal_habit_link_table
 * rows through prepared insert, update and delete statements, rewrites one goal's targetType in
 * goal_table, and offers three reads. Every write runs inside a database transaction, and every
 * write except updateGoalTargetType takes a Continuation and runs as a suspending call. The reads
 * either return a one-shot ListenableFuture of joined habit rows or a Flow that re-runs whenever
 * habit_table, date_table or goal_habit_link_table changes. Flow results are built in two passes:
 * link rows are scanned for their habit ids, then two private helpers load the matching Habit rows
 * and DateStatus lists in bulk, and each link is paired with them.
 */
package com.obdeVik.reach_it.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.obdeVik.reach_it.data.Converters;
import com.obdeVik.reach_it.data.dto.GoalHabitLinkDateStatuses;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.model.DateStatus;
import com.obdeVik.reach_it.data.model.GoalHabitLink;
import com.obdeVik.reach_it.data.model.Habit;
import com.obdeVik.reach_it.utilities.GoalTargetType;
import com.obdeVik.reach_it.utilities.HabitLinkType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Every query and statement below runs against the single RoomDatabase handed to the constructor;
 * the adapters and shared statements are built once there and reused for the object's lifetime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalHabitLinkDao_Impl implements GoalHabitLinkDao {
  // Database every statement runs on; transactions begun here also cover the adapters and shared
  // statements, which were created against this same instance.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds a GoalHabitLink into it for each insert call.
  private final EntityInsertionAdapter<GoalHabitLink> __insertionAdapterOfGoalHabitLink;

  // Update adapter that locates the row by the entity's own goalId and habitId and rewrites all
  // four columns.
  private final EntityDeletionOrUpdateAdapter<GoalHabitLink> __updateAdapterOfGoalHabitLink;

  // Reusable compiled DELETE keyed by goalId and habitId; callers must acquire it before binding
  // and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable compiled UPDATE on goal_table rather than the link table; same acquire and release
  // rule as the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGoalTargetType;

  // Only builds the statement holders; no SQL is compiled or run until a method first uses one.
  public GoalHabitLinkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoalHabitLink = new EntityInsertionAdapter<GoalHabitLink>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a constraint violation raises an exception for this statement, which
        // escapes the caller's transaction before it is marked successful.
        return "INSERT OR ABORT INTO `goal_habit_link_table` (`goalId`,`habitId`,`linkType`,`linkTarget`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoalHabitLink entity) {
        // Placeholders are bound in the column order of the INSERT: goalId, habitId, linkType,
        // linkTarget.
        statement.bindLong(1, entity.getGoalId());
        statement.bindLong(2, entity.getHabitId());
        final Converters _converters = Converters.INSTANCE;
        // The enum is stored as the integer Converters produces, so reads must map it back with
        // the matching int-to-enum converter.
        statement.bindLong(3, Converters.fromHabitLinkTypeToInt(entity.getLinkType()));
        // A link with no target is stored as SQL NULL rather than a number, and the reads turn
        // NULL back into a null Integer.
        if (entity.getLinkTarget() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLinkTarget());
        }
      }
    };
    this.__updateAdapterOfGoalHabitLink = new EntityDeletionOrUpdateAdapter<GoalHabitLink>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameters 1 to 4 are the new values and 5 to 6 the key; since both come from the same
        // entity, goalId and habitId are rewritten to the values they already have.
        return "UPDATE OR ABORT `goal_habit_link_table` SET `goalId` = ?,`habitId` = ?,`linkType` = ?,`linkTarget` = ? WHERE `goalId` = ? AND `habitId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GoalHabitLink entity) {
        statement.bindLong(1, entity.getGoalId());
        statement.bindLong(2, entity.getHabitId());
        final Converters _converters = Converters.INSTANCE;
        statement.bindLong(3, Converters.fromHabitLinkTypeToInt(entity.getLinkType()));
        if (entity.getLinkTarget() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLinkTarget());
        }
        // Key values for the WHERE clause; if no row has this pair, nothing changes and no error
        // is raised.
        statement.bindLong(5, entity.getGoalId());
        statement.bindLong(6, entity.getHabitId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the single link for a goal and habit pair; a pair with no row deletes nothing.
        final String _query = "DELETE FROM goal_habit_link_table WHERE goalId = ? AND habitId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGoalTargetType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the target type integer on the goal whose id matches; the value comes from
        // Converters.fromGoalTargetTypeToInt.
        final String _query = "UPDATE goal_table SET targetType = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one link inside a transaction on Room's write path; the Continuation resumes with Unit
  // once the transaction ends.
  @Override
  public Object insert(final GoalHabitLink goalHabitLink, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally, so a thrown
        // conflict makes endTransaction roll back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGoalHabitLink.insert(goalHabitLink);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // All links are written in one transaction, so if any insert in the list aborts, the earlier
  // ones in the same call are rolled back too.
  @Override
  public Object insertList(final List<GoalHabitLink> goalHabitLinks,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGoalHabitLink.insert(goalHabitLinks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Updates one link by its goalId and habitId inside a transaction; no matching row means zero
  // rows change.
  @Override
  public Object update(final GoalHabitLink goalHabitLink, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGoalHabitLink.handle(goalHabitLink);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Runs the interface's default deleteSyncedGoalHabitLink body inside one suspending transaction,
  // so every DAO call that body makes commits or rolls back together.
  @Override
  public Object deleteSyncedGoalHabitLink(final int goalId, final int habitId,
      final Continuation<? super Unit> arg2) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> GoalHabitLinkDao.DefaultImpls.deleteSyncedGoalHabitLink(GoalHabitLinkDao_Impl.this, goalId, habitId, __cont), arg2);
  }

  // Deletes one link through the shared DELETE statement, suspending until the write transaction
  // finishes.
  @Override
  public Object delete(final int goalId, final int habitId, final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquiring claims the shared compiled statement for this call; binding happens before the
        // transaction opens because it touches no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, goalId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, habitId);
        // The outer finally releases the statement even when the delete or the commit throws, so
        // later calls can reuse it.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, arg2);
  }

  // Blocking call with no Continuation, so the caller's thread does the write itself.
  @Override
  public void updateGoalTargetType(final int goalId, final GoalTargetType targetType) {
    // Throws if this runs from a different context while a suspending transaction is open, since
    // such a thread cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGoalTargetType.acquire();
    int _argIndex = 1;
    final Converters _converters = Converters.INSTANCE;
    // Parameter 1 is the converted target type and parameter 2 the goal id, matching the order of
    // the placeholders in the UPDATE.
    _stmt.bindLong(_argIndex, Converters.fromGoalTargetTypeToInt(targetType));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, goalId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateGoalTargetType.release(_stmt);
    }
  }

  // Returns a future listing the non-archived habits linked to one goal, with each link's type and
  // target, highest priority first.
  @Override
  public ListenableFuture<List<LinkedHabitOption>> getLinkedHabitsForEdit(final int goalId) {
    // The join keeps only habits that have a link row for this goal; columns are later read by
    // position, so their order here must match the cursor indexes 0 to 21 used below.
    final String _sql = "SELECT id, name, type, target, targetUnit, linkType, linkTarget, iconName, iconColor, monday, tuesday, wednesday, thursday, friday, saturday, sunday, frequencyType, interval, specificDays, startDate, periodDays, periodUnit FROM habit_table INNER JOIN goal_habit_link_table ON habit_table.Id = goal_habit_link_table.habitId WHERE goal_habit_link_table.goalId = ? AND archived = 0 ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goalId);
    // The future's cancellation is wired to this signal so that cancelling it can interrupt a
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction, and the true flag passed after the
    // callable releases the query object once the future finishes.
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<LinkedHabitOption>>() {
      @Override
      @NonNull
      public List<LinkedHabitOption> call() throws Exception {
        // Runs on the future's executor, not the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Sized from the row count so the list never grows while filling; no rows yields an
          // empty list rather than null.
          final List<LinkedHabitOption> _result = new ArrayList<LinkedHabitOption>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LinkedHabitOption _item;
            _item = new LinkedHabitOption();
            final int _tmpId;
            // Index 0 is the id column of the SELECT; every later getInt or getString uses the
            // fixed position of its column in that list.
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(2);
            _item.setType(_tmpType);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(3);
            _item.setTarget(_tmpTarget);
            final String _tmpTargetUnit;
            if (_cursor.isNull(4)) {
              _tmpTargetUnit = null;
            } else {
              _tmpTargetUnit = _cursor.getString(4);
            }
            _item.setTargetUnit(_tmpTargetUnit);
            final HabitLinkType _tmpLinkType;
            final int _tmp;
            _tmp = _cursor.getInt(5);
            final Converters _converters = Converters.INSTANCE;
            // Stored integers are mapped back to enums with the converter that mirrors the one
            // used by the insert adapter.
            _tmpLinkType = Converters.fromIntToHabitLinkType(_tmp);
            _item.setLinkType(_tmpLinkType);
            final Integer _tmpLinkTarget;
            // A NULL linkTarget becomes a null Integer, keeping "no target" distinct from a target
            // of 0.
            if (_cursor.isNull(6)) {
              _tmpLinkTarget = null;
            } else {
              _tmpLinkTarget = _cursor.getInt(6);
            }
            _item.setLinkTarget(_tmpLinkTarget);
            final String _tmpIconName;
            if (_cursor.isNull(7)) {
              _tmpIconName = null;
            } else {
              _tmpIconName = _cursor.getString(7);
            }
            _item.setIconName(_tmpIconName);
            final String _tmpIconColor;
            if (_cursor.isNull(8)) {
              _tmpIconColor = null;
            } else {
              _tmpIconColor = _cursor.getString(8);
            }
            _item.setIconColor(_tmpIconColor);
            final boolean _tmpMonday;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(9);
            // Day flags are stored as integers; any nonzero value, e.g. 1 or 2, reads as true and
            // only 0 reads as false.
            _tmpMonday = _tmp_1 != 0;
            _item.setMonday(_tmpMonday);
            final boolean _tmpTuesday;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(10);
            _tmpTuesday = _tmp_2 != 0;
            _item.setTuesday(_tmpTuesday);
            final boolean _tmpWednesday;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(11);
            _tmpWednesday = _tmp_3 != 0;
            _item.setWednesday(_tmpWednesday);
            final boolean _tmpThursday;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(12);
            _tmpThursday = _tmp_4 != 0;
            _item.setThursday(_tmpThursday);
            final boolean _tmpFriday;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(13);
            _tmpFriday = _tmp_5 != 0;
            _item.setFriday(_tmpFriday);
            final boolean _tmpSaturday;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(14);
            _tmpSaturday = _tmp_6 != 0;
            _item.setSaturday(_tmpSaturday);
            final boolean _tmpSunday;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(15);
            _tmpSunday = _tmp_7 != 0;
            _item.setSunday(_tmpSunday);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(16);
            final Converters _converters_1 = Converters.INSTANCE;
            _item.setFrequencyType(Converters.fromIntToHabitFreqType(_tmp_8));
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(17);
            _item.setInterval(_tmpInterval);
            final String _tmpSpecificDays;
            if (_cursor.isNull(18)) {
              _tmpSpecificDays = null;
            } else {
              _tmpSpecificDays = _cursor.getString(18);
            }
            _item.setSpecificDays(_tmpSpecificDays);
            final long _tmpStartDate;
            // startDate is read as a long, so values beyond the int range survive intact.
            _tmpStartDate = _cursor.getLong(19);
            _item.setStartDate(_tmpStartDate);
            final int _tmpPeriodDays;
            _tmpPeriodDays = _cursor.getInt(20);
            _item.setPeriodDays(_tmpPeriodDays);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(21);
            final Converters _converters_2 = Converters.INSTANCE;
            // periodUnit is read by position 21, the last SELECT column; adding a column before it
            // would shift this index.
            _item.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // Emits, for one goal, a list pairing each link with its Habit and that habit's date statuses,
  // and emits again whenever any of the three listed tables changes.
  @Override
  public Flow<List<GoalHabitLinkDateStatuses>> getGoalHabitLinkWithHabitDateStatusesList(
      final int goalId) {
    // Selects every link column, so the helpers below look up the indexes by name instead of by
    // fixed position.
    final String _sql = "SELECT * FROM goal_habit_link_table WHERE goalId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, goalId);
    // The true flag runs each re-query inside a transaction, so links, habits and dates are read
    // as one consistent snapshot; the table names decide which writes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"habit_table",
          "date_table",
          "goal_habit_link_table"}, new Callable<List<GoalHabitLinkDateStatuses>>() {
      @Override
      @NonNull
      public List<GoalHabitLinkDateStatuses> call() throws Exception {
        __db.beginTransaction();
        try {
          // The true flag lets the cursor be read fully in memory, which allows the two passes
          // below over the same rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
            final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
            final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
            final int _cursorIndexOfLinkTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTarget");
            // Keyed by habit id; first filled with placeholder nulls, then replaced by loaded
            // Habit objects.
            final LongSparseArray<Habit> _collectionHabit = new LongSparseArray<Habit>();
            // Also keyed by habit id; each key gets an empty list in the first pass that the date
            // helper then appends to.
            final LongSparseArray<ArrayList<DateStatus>> _collectionDateList = new LongSparseArray<ArrayList<DateStatus>>();
            // First pass only gathers habit ids; a sparse array keeps each key once, so rows with
            // habit ids 3, 3 and 7 give keys 3 and 7.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfHabitId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfHabitId);
              }
              if (_tmpKey != null) {
                _collectionHabit.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfHabitId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfHabitId);
              }
              if (_tmpKey_1 != null) {
                // The empty list is added only once per habit id, so two links to the same habit
                // share one list object.
                if (!_collectionDateList.containsKey(_tmpKey_1)) {
                  _collectionDateList.put(_tmpKey_1, new ArrayList<DateStatus>());
                }
              }
            }
            // Rewinds to before the first row so the second loop can read the links again after
            // the relations are loaded.
            _cursor.moveToPosition(-1);
            // Loads every needed habit in batched IN queries rather than one query per link row.
            __fetchRelationshiphabitTableAscomObdeVikReachItDataModelHabit(_collectionHabit);
            __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(_collectionDateList);
            final List<GoalHabitLinkDateStatuses> _result = new ArrayList<GoalHabitLinkDateStatuses>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GoalHabitLinkDateStatuses _item;
              final GoalHabitLink _tmpGoalHabitLink;
              // A GoalHabitLink is built unless all four columns are NULL; a row with any non-null
              // column is turned into an entity.
              if (!(_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfHabitId) && _cursor.isNull(_cursorIndexOfLinkType) && _cursor.isNull(_cursorIndexOfLinkTarget))) {
                final int _tmpGoalId;
                _tmpGoalId = _cursor.getInt(_cursorIndexOfGoalId);
                final int _tmpHabitId;
                _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
                final HabitLinkType _tmpLinkType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLinkType);
                final Converters _converters = Converters.INSTANCE;
                _tmpLinkType = Converters.fromIntToHabitLinkType(_tmp);
                final Integer _tmpLinkTarget;
                if (_cursor.isNull(_cursorIndexOfLinkTarget)) {
                  _tmpLinkTarget = null;
                } else {
                  _tmpLinkTarget = _cursor.getInt(_cursorIndexOfLinkTarget);
                }
                _tmpGoalHabitLink = new GoalHabitLink(_tmpGoalId,_tmpHabitId,_tmpLinkType,_tmpLinkTarget);
              } else {
                _tmpGoalHabitLink = null;
              }
              final Habit _tmpHabit;
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfHabitId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfHabitId);
              }
              if (_tmpKey_2 != null) {
                // A habit id with no matching habit_table row still maps to the placeholder null,
                // so the item's habit is null.
                _tmpHabit = _collectionHabit.get(_tmpKey_2);
              } else {
                _tmpHabit = null;
              }
              final ArrayList<DateStatus> _tmpDateStatusesList;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfHabitId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfHabitId);
              }
              // A non-null habit id always finds the list created in the first pass, which may be
              // empty; a NULL habit id gets a fresh empty list.
              if (_tmpKey_3 != null) {
                _tmpDateStatusesList = _collectionDateList.get(_tmpKey_3);
              } else {
                _tmpDateStatusesList = new ArrayList<DateStatus>();
              }
              _item = new GoalHabitLinkDateStatuses();
              _item.setGoalHabitLink(_tmpGoalHabitLink);
              _item.setHabit(_tmpHabit);
              _item.setDateStatuses(_tmpDateStatusesList);
              _result.add(_item);
            }
            // Marks the read transaction successful only after every item is assembled; an
            // exception leaves it unmarked before endTransaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is garbage-collected, because the
        // Flow may re-run it many times before that.
        _statement.release();
      }
    });
  }

  // Same pairing of links with habits and date statuses as the per-goal Flow, but across every
  // link whose stored linkType integer is not 0.
  @Override
  public Flow<List<GoalHabitLinkDateStatuses>> getSyncedGoalHabitLinkDateStatuses() {
    // No bind parameters, so the query is acquired with an argument count of 0.
    final String _sql = "SELECT * FROM goal_habit_link_table WHERE linkType != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queried in a transaction whenever habit_table, date_table or goal_habit_link_table
    // changes.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"habit_table",
          "date_table",
          "goal_habit_link_table"}, new Callable<List<GoalHabitLinkDateStatuses>>() {
      @Override
      @NonNull
      public List<GoalHabitLinkDateStatuses> call() throws Exception {
        __db.beginTransaction();
        try {
          // Reads the cursor fully in memory so that it can be scanned twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
            final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
            final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
            final int _cursorIndexOfLinkTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTarget");
            final LongSparseArray<Habit> _collectionHabit = new LongSparseArray<Habit>();
            final LongSparseArray<ArrayList<DateStatus>> _collectionDateList = new LongSparseArray<ArrayList<DateStatus>>();
            // First pass: gather the distinct habit ids as keys for both relation maps.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfHabitId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfHabitId);
              }
              if (_tmpKey != null) {
                _collectionHabit.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfHabitId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfHabitId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionDateList.containsKey(_tmpKey_1)) {
                  _collectionDateList.put(_tmpKey_1, new ArrayList<DateStatus>());
                }
              }
            }
            // Rewinds so the second pass sees the rows again from the first one.
            _cursor.moveToPosition(-1);
            // Bulk-loads the habits and date statuses for the collected ids before any item is
            // built.
            __fetchRelationshiphabitTableAscomObdeVikReachItDataModelHabit(_collectionHabit);
            __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(_collectionDateList);
            final List<GoalHabitLinkDateStatuses> _result = new ArrayList<GoalHabitLinkDateStatuses>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GoalHabitLinkDateStatuses _item;
              final GoalHabitLink _tmpGoalHabitLink;
              // A link entity is built unless every one of its four columns is NULL.
              if (!(_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfHabitId) && _cursor.isNull(_cursorIndexOfLinkType) && _cursor.isNull(_cursorIndexOfLinkTarget))) {
                final int _tmpGoalId;
                _tmpGoalId = _cursor.getInt(_cursorIndexOfGoalId);
                final int _tmpHabitId;
                _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
                final HabitLinkType _tmpLinkType;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLinkType);
                final Converters _converters = Converters.INSTANCE;
                _tmpLinkType = Converters.fromIntToHabitLinkType(_tmp);
                final Integer _tmpLinkTarget;
                if (_cursor.isNull(_cursorIndexOfLinkTarget)) {
                  _tmpLinkTarget = null;
                } else {
                  _tmpLinkTarget = _cursor.getInt(_cursorIndexOfLinkTarget);
                }
                _tmpGoalHabitLink = new GoalHabitLink(_tmpGoalId,_tmpHabitId,_tmpLinkType,_tmpLinkTarget);
              } else {
                _tmpGoalHabitLink = null;
              }
              final Habit _tmpHabit;
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfHabitId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfHabitId);
              }
              if (_tmpKey_2 != null) {
                // Null when the habit row was not found, because the map still holds its
                // placeholder.
                _tmpHabit = _collectionHabit.get(_tmpKey_2);
              } else {
                _tmpHabit = null;
              }
              final ArrayList<DateStatus> _tmpDateStatusesList;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfHabitId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfHabitId);
              }
              if (_tmpKey_3 != null) {
                // Non-null keys always have a list from the first pass; a NULL habit id falls back
                // to a new empty list.
                _tmpDateStatusesList = _collectionDateList.get(_tmpKey_3);
              } else {
                _tmpDateStatusesList = new ArrayList<DateStatus>();
              }
              _item = new GoalHabitLinkDateStatuses();
              _item.setGoalHabitLink(_tmpGoalHabitLink);
              _item.setHabit(_tmpHabit);
              _item.setDateStatuses(_tmpDateStatusesList);
              _result.add(_item);
            }
            // Committed only after the full result list is built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the links between one habit and every goal in goalIds, in a single statement inside a
  // write transaction.
  @Override
  public Object deleteGoalHabitLinksByGoalIdsAndHabitId(final List<Integer> goalIds,
      final int habitId, final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built per call because the number of IN placeholders depends on the list
        // size, so this statement cannot be shared.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM goal_habit_link_table WHERE goalId IN (");
        final int _inputSize = goalIds.size();
        // Adds one comma-separated placeholder per goal id; e.g. goalIds [4, 9] with habitId 2
        // yields "goalId IN (?,?) AND habitId = ?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND habitId = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh and not released to any shared pool.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Goal ids bind to positions 1 to n in list order; a null element binds SQL NULL, which no
        // stored goalId equals.
        for (Integer _item : goalIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The habit id always takes the slot after the last goal id, position n + 1; with two goal
        // ids that is 3.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, habitId);
        // The statement is fully bound before the transaction begins, so only the delete itself
        // runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg2);
  }

  // Reports no converter classes; every conversion in this class calls a static Converters method
  // directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each key of _map with the Habit whose id equals it; keys with no matching habit keep
  // their current value, which the callers set to null.
  private void __fetchRelationshiphabitTableAscomObdeVikReachItDataModelHabit(
      @NonNull final LongSparseArray<Habit> _map) {
    // An empty key set runs no query and leaves the map untouched.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than SQLite bind parameters allow would overflow one IN list, so the keys are
    // split into smaller batches, each passed back into this method, and the results are copied
    // into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshiphabitTableAscomObdeVikReachItDataModelHabit(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed in a fixed order, and the positional indexes 0 to 21 declared below must
    // follow it.
    _stringBuilder.append("SELECT `id`,`name`,`type`,`target`,`startDate`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`archived`,`priority`,`iconName`,`iconColor`,`frequencyType`,`interval`,`specificDays`,`targetUnit`,`periodDays`,`periodUnit` FROM `habit_table` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the sparse array's own index order, one placeholder each.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs within the caller's open transaction, so the habits match the link rows already read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // getColumnIndex returns -1 when the column is absent; the map is then left as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions match the SELECT list above; reordering that list without updating these would
      // mix up fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfTarget = 3;
      final int _cursorIndexOfStartDate = 4;
      final int _cursorIndexOfMonday = 5;
      final int _cursorIndexOfTuesday = 6;
      final int _cursorIndexOfWednesday = 7;
      final int _cursorIndexOfThursday = 8;
      final int _cursorIndexOfFriday = 9;
      final int _cursorIndexOfSaturday = 10;
      final int _cursorIndexOfSunday = 11;
      final int _cursorIndexOfArchived = 12;
      final int _cursorIndexOfPriority = 13;
      final int _cursorIndexOfIconName = 14;
      final int _cursorIndexOfIconColor = 15;
      final int _cursorIndexOfFrequencyType = 16;
      final int _cursorIndexOfInterval = 17;
      final int _cursorIndexOfSpecificDays = 18;
      final int _cursorIndexOfTargetUnit = 19;
      final int _cursorIndexOfPeriodDays = 20;
      final int _cursorIndexOfPeriodUnit = 21;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose id is a requested key are mapped; others are ignored.
        if (_map.containsKey(_tmpKey)) {
          final Habit _item_1;
          _item_1 = new Habit();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          _item_1.setType(_tmpType);
          final int _tmpTarget;
          _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
          _item_1.setTarget(_tmpTarget);
          final long _tmpStartDate;
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
          _item_1.setStartDate(_tmpStartDate);
          final boolean _tmpMonday;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMonday);
          // Stored integers become booleans: 0 is false, any other value true.
          _tmpMonday = _tmp != 0;
          _item_1.setMonday(_tmpMonday);
          final boolean _tmpTuesday;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTuesday);
          _tmpTuesday = _tmp_1 != 0;
          _item_1.setTuesday(_tmpTuesday);
          final boolean _tmpWednesday;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfWednesday);
          _tmpWednesday = _tmp_2 != 0;
          _item_1.setWednesday(_tmpWednesday);
          final boolean _tmpThursday;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfThursday);
          _tmpThursday = _tmp_3 != 0;
          _item_1.setThursday(_tmpThursday);
          final boolean _tmpFriday;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFriday);
          _tmpFriday = _tmp_4 != 0;
          _item_1.setFriday(_tmpFriday);
          final boolean _tmpSaturday;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSaturday);
          _tmpSaturday = _tmp_5 != 0;
          _item_1.setSaturday(_tmpSaturday);
          final boolean _tmpSunday;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSunday);
          _tmpSunday = _tmp_6 != 0;
          _item_1.setSunday(_tmpSunday);
          final boolean _tmpArchived;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfArchived);
          _tmpArchived = _tmp_7 != 0;
          // Habit also carries archived and priority, which the edit query uses only to filter and
          // sort.
          _item_1.setArchived(_tmpArchived);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          _item_1.setPriority(_tmpPriority);
          final String _tmpIconName;
          if (_cursor.isNull(_cursorIndexOfIconName)) {
            _tmpIconName = null;
          } else {
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
          }
          _item_1.setIconName(_tmpIconName);
          final String _tmpIconColor;
          if (_cursor.isNull(_cursorIndexOfIconColor)) {
            _tmpIconColor = null;
          } else {
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
          }
          _item_1.setIconColor(_tmpIconColor);
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfFrequencyType);
          final Converters _converters = Converters.INSTANCE;
          _item_1.setFrequencyType(Converters.fromIntToHabitFreqType(_tmp_8));
          final int _tmpInterval;
          _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
          _item_1.setInterval(_tmpInterval);
          final String _tmpSpecificDays;
          if (_cursor.isNull(_cursorIndexOfSpecificDays)) {
            _tmpSpecificDays = null;
          } else {
            _tmpSpecificDays = _cursor.getString(_cursorIndexOfSpecificDays);
          }
          _item_1.setSpecificDays(_tmpSpecificDays);
          final String _tmpTargetUnit;
          if (_cursor.isNull(_cursorIndexOfTargetUnit)) {
            _tmpTargetUnit = null;
          } else {
            _tmpTargetUnit = _cursor.getString(_cursorIndexOfTargetUnit);
          }
          _item_1.setTargetUnit(_tmpTargetUnit);
          final int _tmpPeriodDays;
          _tmpPeriodDays = _cursor.getInt(_cursorIndexOfPeriodDays);
          _item_1.setPeriodDays(_tmpPeriodDays);
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfPeriodUnit);
          final Converters _converters_1 = Converters.INSTANCE;
          // Period units use the same int-to-enum converter as the edit query.
          _item_1.setPeriodUnit(Converters.fromIntToHabitFrequencySupportedPeriod(_tmp_9));
          // Overwrites the placeholder for this id; a duplicate id row would replace the earlier
          // Habit.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends every date_table row for each habit id key to the list already stored under that key;
  // callers must supply the lists, since rows whose key has none are dropped.
  private void __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(
      @NonNull final LongSparseArray<ArrayList<DateStatus>> _map) {
    // Nothing to look up, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // The true flag treats each value as a collection when batching, so the batched results are
    // merged into the lists rather than replacing single values.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipdateTableAscomObdeVikReachItDataModelDateStatus(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns date, habitId and status are read by positions 0, 1 and 2 below.
    _stringBuilder.append("SELECT `date`,`habitId`,`status` FROM `date_table` WHERE `habitId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks the key column up by name; if it is missing the lists stay as they are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "habitId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDate = 0;
      final int _cursorIndexOfHabitId = 1;
      final int _cursorIndexOfStatus = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose habit id has no list in the map are skipped.
        final ArrayList<DateStatus> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DateStatus _item_1;
          final long _tmpDate;
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
          final int _tmpHabitId;
          _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          // Rows are appended in cursor order; the query has no ORDER BY, so the order of statuses
          // in each list is not fixed by this code.
          _item_1 = new DateStatus(_tmpDate,_tmpHabitId,_tmpStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
