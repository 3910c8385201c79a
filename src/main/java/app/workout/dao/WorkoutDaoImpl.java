/*
 * Implements WorkoutDao on a Room database. Writes go through insertion and deletion adapters that
 * the constructor builds once. Reads rebuild WorkoutWithSets graphs in stages: the Workout cursor
 * is scanned once to collect ids, loadWorkoutSets fetches every set for those ids with one IN
 * query per chunk, and it calls loadExerciseTypes to attach each set's ExerciseType; the Workout
 * cursor is then rewound to assemble the results. Suspend methods hand Callables to
 * CoroutinesRoom.execute, and the two blocking methods first call
 * __db.assertNotSuspendingTransaction. InsertWorkoutCallable and DeleteWorkoutCallable reach the
 * public __db and adapter fields directly.
 */
package app.workout.dao;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.billing.store.WorkoutUtilsKt;
import app.model.ExerciseType;
import app.model.Workout;
import app.model.WorkoutSet;
import app.workout.store.WorkoutSetItem;
import app.workout.store.WorkoutWithSets;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WorkoutDaoImpl implements WorkoutDao {
  /**
   * Shared by every query, by both adapters' statements and by the two callables, which open their
   * transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Used by InsertWorkoutCallable. Its INSERT OR REPLACE statement replaces a row that conflicts
   * on a key instead of raising a constraint error.
   */
  public final EntityInsertionAdapter<Workout> __insertionAdapterOfWorkout;

  public final EntityInsertionAdapter<WorkoutSet> __insertionAdapterOfWorkoutSet;

  public final EntityDeletionOrUpdateAdapter<Workout> __deletionAdapterOfWorkout;

  public WorkoutDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkout = new EntityInsertionAdapter<Workout>(__db) {
      @Override
      public String createQuery() {
        // Parameter positions follow this column list: 1 id, 2 name, 3 numReps, 4 recoveryTime.
        return "INSERT OR REPLACE INTO `Workout` (`id`,`name`,`numReps`,`recoveryTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Workout value) {
        // A null id or name is bound as SQL NULL rather than skipped, so the later positions never
        // shift.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.numReps);
        stmt.bindLong(4, value.recoveryTime);
      }
    };
    // Used by insertSets. Its statement likewise replaces a conflicting row.
    this.__insertionAdapterOfWorkoutSet = new EntityInsertionAdapter<WorkoutSet>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WorkoutSet` (`workoutId`,`orderInWorkout`,`exerciseTypeId`,`workTime`,`restTime`,`numReps`,`recoverTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutSet value) {
        // Positions 1 to 7 follow the column list in createQuery. Only exerciseTypeId has a null
        // branch here; it is bound as SQL NULL.
        stmt.bindLong(1, value.workoutId);
        stmt.bindLong(2, value.orderInWorkout);
        if (value.exerciseTypeId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.exerciseTypeId);
        }
        stmt.bindLong(4, value.workTime);
        stmt.bindLong(5, value.restTime);
        stmt.bindLong(6, value.numReps);
        stmt.bindLong(7, value.recoverTime);
      }
    };
    // Used by DeleteWorkoutCallable. Only the workout's id is bound, so the other fields of the
    // passed Workout play no part in which row goes.
    this.__deletionAdapterOfWorkout = new EntityDeletionOrUpdateAdapter<Workout>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Workout` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Workout value) {
        // With a null id the statement compares `id` = NULL, which matches no row in SQL, so
        // nothing is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
  }

  @Override
  public Object insertWorkout(final Workout workout, final Continuation<? super Long> arg1) {
    // The true flag tells Room the work is a transaction, so it is run on Room's transaction
    // executor; InsertWorkoutCallable then begins and ends the actual transaction.
    return CoroutinesRoom.execute(__db, true, new InsertWorkoutCallable(this, workout), arg1);
  }

  @Override
  public void insertSets(final List<WorkoutSet> sets) {
    // Room's guard for blocking access: it throws when this thread carries a suspending
    // transaction's coroutine context without holding that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are written in list order; with OR REPLACE, a later element colliding on a key
      // with an earlier one overwrites it. An empty list writes nothing; a null list throws here.
      __insertionAdapterOfWorkoutSet.insert(sets);
      // Reached only if every set was written, so the whole list commits together or, on any
      // exception, none of it does.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final Workout workout, final Continuation<? super Unit> arg1) {
      // Same pattern as insertWorkout: the call is scheduled as a transaction and
      // DeleteWorkoutCallable manages begin and end.
      return CoroutinesRoom.execute(__db, true, new DeleteWorkoutCallable(this, workout), arg1);
  }

  @Override
  public Object insertWorkout(final Workout workout, final List<WorkoutSet> sets,
      final Continuation<? super Long> arg2) {
    // withTransaction runs the lambda inside one suspending transaction, so any writes
    // insertWorkoutWithSets makes through this DAO commit or roll back together. The Long the
    // lambda produces becomes this call's result.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Long>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Long> p1) {
        // The workout and its sets go to insertWorkoutWithSets together with this DAO.
        return WorkoutUtilsKt.insertWorkoutWithSets(WorkoutDaoImpl.this, workout, sets, p1);
      }
    }, arg2);
  }

  @Override
  public LiveData<List<WorkoutWithSets>> getAllWorkouts() {
    // No ORDER BY, so the order of workouts in the list is whatever SQLite returns.
    final String _sql = "SELECT * FROM Workout";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Changes to any of the three listed tables re-run the callable and push a fresh list. All
    // runs reuse the one _statement acquired above, which is why it is only released in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[] { "ExerciseType","WorkoutSet","Workout" }, false, new Callable<List<WorkoutWithSets>>() {
      @Override
      public List<WorkoutWithSets> call() {
        // With maybeCopy true, Room may copy a large windowed cursor into memory. The two passes
        // below rewind it.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumReps = CursorUtil.getColumnIndexOrThrow(_cursor, "numReps");
          final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
          // Maps each workout id to the list its sets will be added to. The initial capacity of 10
          // grows as keys are added.
          final LongSparseArray<ArrayList<WorkoutSetItem>> _collectionSetsByWorkoutId = new LongSparseArray<ArrayList<WorkoutSetItem>>(10);
          // First pass: one list per distinct non-null id. Ids 3, 7, 3 give two keys, and both
          // rows with id 3 later receive the same list object.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<WorkoutSetItem> _tmpShouldBeAllocated = _collectionSetsByWorkoutId.get(_tmpKey);
              if (_tmpShouldBeAllocated == null) {
                _tmpShouldBeAllocated = new ArrayList<WorkoutSetItem>();
                _collectionSetsByWorkoutId.put(_tmpKey,_tmpShouldBeAllocated);
              }
            }
          }
          // Rewinds to before the first row; without this, the second moveToNext loop would end at
          // once.
          _cursor.moveToPosition(-1);
          // Fills the lists stored in the map in place, so the objects fetched again in the second
          // pass already hold their sets.
          loadWorkoutSets(_collectionSetsByWorkoutId);
          // Capacity equals the row count, since the second pass adds exactly one WorkoutWithSets
          // per row.
          final List<WorkoutWithSets> _result = new ArrayList<WorkoutWithSets>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutWithSets _item;
            final Workout _tmpWorkout;
            // A null Workout is produced only when all four columns are null; a row with any
            // non-null column builds a Workout.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNumReps) && _cursor.isNull(_cursorIndexOfRecoveryTime)) {
              _tmpWorkout = null;
            } else {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final int _tmpNumReps;
              _tmpNumReps = _cursor.getInt(_cursorIndexOfNumReps);
              final int _tmpRecoveryTime;
              _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
              _tmpWorkout = new Workout(_tmpId,_tmpName,_tmpNumReps,_tmpRecoveryTime);
            }
            final ArrayList<WorkoutSetItem> _tmpSetsCollection;
            final long _tmpKey_1;
            // The sets list is looked up again by id. A row with a null id has no map entry and
            // falls through to an empty list, so _tmpSets is never null.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpSetsCollection = _collectionSetsByWorkoutId.get(_tmpKey_1);
            } else {
              _tmpSetsCollection = null;
            }
            final ArrayList<WorkoutSetItem> _tmpSets;
            if (_tmpSetsCollection != null) {
              _tmpSets = _tmpSetsCollection;
            } else {
              _tmpSets = new ArrayList<WorkoutSetItem>();
            }
            _item = new WorkoutWithSets(_tmpWorkout,_tmpSets);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement lives as long as the LiveData's callable
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getWorkoutWithSets(final long id, final Continuation<? super WorkoutWithSets> arg1) {
    // The id is bound once here, and the statement is released in the callable's finally block, so
    // the Callable serves a single execution.
    final String _sql = "SELECT * FROM Workout WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<WorkoutWithSets>() {
      @Override
      public WorkoutWithSets call() {
        // Same two-pass scheme as getAllWorkouts: collect ids, load their sets, rewind, then build
        // the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNumReps = CursorUtil.getColumnIndexOrThrow(_cursor, "numReps");
          final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
          final LongSparseArray<ArrayList<WorkoutSetItem>> _collectionSetsByWorkoutId = new LongSparseArray<ArrayList<WorkoutSetItem>>(10);
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<WorkoutSetItem> _tmpShouldBeAllocated = _collectionSetsByWorkoutId.get(_tmpKey);
              if (_tmpShouldBeAllocated == null) {
                _tmpShouldBeAllocated = new ArrayList<WorkoutSetItem>();
                _collectionSetsByWorkoutId.put(_tmpKey,_tmpShouldBeAllocated);
              }
            }
          }
          _cursor.moveToPosition(-1);
          loadWorkoutSets(_collectionSetsByWorkoutId);
          final WorkoutWithSets _result;
          // Only the first row becomes the result. With no matching row, the continuation receives
          // null rather than an empty WorkoutWithSets.
          if(_cursor.moveToFirst()) {
            final Workout _tmpWorkout;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfNumReps) && _cursor.isNull(_cursorIndexOfRecoveryTime)) {
              _tmpWorkout = null;
            } else {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final int _tmpNumReps;
              _tmpNumReps = _cursor.getInt(_cursorIndexOfNumReps);
              final int _tmpRecoveryTime;
              _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
              _tmpWorkout = new Workout(_tmpId,_tmpName,_tmpNumReps,_tmpRecoveryTime);
            }
            final ArrayList<WorkoutSetItem> _tmpSetsCollection;
            final long _tmpKey_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpSetsCollection = _collectionSetsByWorkoutId.get(_tmpKey_1);
            } else {
              _tmpSetsCollection = null;
            }
            final ArrayList<WorkoutSetItem> _tmpSets;
            if (_tmpSetsCollection != null) {
              _tmpSets = _tmpSetsCollection;
            } else {
              _tmpSets = new ArrayList<WorkoutSetItem>();
            }
            _result = new WorkoutWithSets(_tmpWorkout,_tmpSets);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAllWorkouts, which reuses its statement for every refresh, this one is
          // released after its single run.
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * The keys of _map are ExerciseType ids and their values start as null placeholders. Matching
   * rows are written into the same map; keys with no row keep a null value, and an empty map
   * returns before any query.
   */
  public final void loadExerciseTypes(final LongSparseArray<ExerciseType> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are loaded in chunks of 999
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example with 2500 keys: chunks of 999, 999 and 502 keys each recurse into the small-map
      // path below.
      LongSparseArray<ExerciseType> _tmpInnerMap = new LongSparseArray<ExerciseType>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadExerciseTypes(_tmpInnerMap);
          // The recursive call filled only the chunk map, so its values are copied back. The keys
          // already exist in _map, so its size does not change.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ExerciseType>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; skipped when the key count is an exact multiple of the
      // chunk size.
      if (_tmpIndex > 0) {
        loadExerciseTypes(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`icon`,`color` FROM `ExerciseType` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Writes one comma-separated ? per key, so the placeholder count always equals _argCount.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray index order, which is ascending key order; the IN list
    // does not depend on that order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // A single pass suffices here, so the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column no row can be matched back to a key; the finally block still closes
      // the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys that were requested in the map are filled
          if (_map.containsKey(_tmpKey)) {
            final ExerciseType _item_1;
            final long _tmpId;
            // A missing column falls back to 0 for the id and null for the strings instead of
            // throwing.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursorIndexOfIcon == -1) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpColor;
            if (_cursorIndexOfColor == -1) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            _item_1 = new ExerciseType(_tmpId,_tmpName,_tmpIcon,_tmpColor);
            // Replaces the null placeholder for this key. Keys that are absent from _map were
            // skipped by the check above.
            _map.put(_tmpKey,_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Each value in _map is a list owned by the caller; matching sets are appended to those lists in
   * place rather than returned. An empty map returns before any query.
   */
  public final void loadWorkoutSets(final LongSparseArray<ArrayList<WorkoutSetItem>> _map) {
    if (_map.size() == 0) {
      return;
    }
    // Large key sets are loaded in chunks of 999
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<WorkoutSetItem>> _tmpInnerMap = new LongSparseArray<ArrayList<WorkoutSetItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so sets appended during the recursive
        // call are already visible to the caller and no putAll is needed. For example, 1200
        // workout ids are loaded as 999 and then 201.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadWorkoutSets(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<WorkoutSetItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadWorkoutSets(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `workoutId`,`orderInWorkout`,`exerciseTypeId`,`workTime`,`restTime`,`numReps`,`recoverTime` FROM `WorkoutSet` WHERE `workoutId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Copying is allowed because the cursor is walked twice, with a rewind at the end of the first
    // pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndex(_cursor, "workoutId");
      final int _cursorIndexOfOrderInWorkout = CursorUtil.getColumnIndex(_cursor, "orderInWorkout");
      final int _cursorIndexOfExerciseTypeId = CursorUtil.getColumnIndex(_cursor, "exerciseTypeId");
      final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndex(_cursor, "workTime");
      final int _cursorIndexOfRestTime = CursorUtil.getColumnIndex(_cursor, "restTime");
      final int _cursorIndexOfNumReps = CursorUtil.getColumnIndex(_cursor, "numReps");
      final int _cursorIndexOfRecoverTime = CursorUtil.getColumnIndex(_cursor, "recoverTime");
      // Collects each distinct non-null exerciseTypeId across all sets so their types load in
      // batched queries instead of one query per set.
      final LongSparseArray<ExerciseType> _collectionExerciseType = new LongSparseArray<ExerciseType>(10);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfExerciseTypeId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfExerciseTypeId);
          _collectionExerciseType.put(_tmpKey,null);
        }
      }
      // Rewinds before the second pass, which builds the WorkoutSetItems.
      _cursor.moveToPosition(-1);
      loadExerciseTypes(_collectionExerciseType);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          // A row whose workoutId has no list in _map is skipped.
          final ArrayList<WorkoutSetItem> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final WorkoutSetItem _item_1;
            final WorkoutSet _tmpSet;
            // When every column is missing or null the set is null, but a WorkoutSetItem holding
            // that null set is still added.
            if ((_cursorIndexOfWorkoutId == -1 || _cursor.isNull(_cursorIndexOfWorkoutId)) && (_cursorIndexOfOrderInWorkout == -1 || _cursor.isNull(_cursorIndexOfOrderInWorkout)) && (_cursorIndexOfExerciseTypeId == -1 || _cursor.isNull(_cursorIndexOfExerciseTypeId)) && (_cursorIndexOfWorkTime == -1 || _cursor.isNull(_cursorIndexOfWorkTime)) && (_cursorIndexOfRestTime == -1 || _cursor.isNull(_cursorIndexOfRestTime)) && (_cursorIndexOfNumReps == -1 || _cursor.isNull(_cursorIndexOfNumReps)) && (_cursorIndexOfRecoverTime == -1 || _cursor.isNull(_cursorIndexOfRecoverTime))) {
              _tmpSet = null;
            } else {
              final long _tmpWorkoutId;
              // Missing columns default to 0, or null for exerciseTypeId, instead of throwing.
              if (_cursorIndexOfWorkoutId == -1) {
                _tmpWorkoutId = 0;
              } else {
                _tmpWorkoutId = _cursor.getLong(_cursorIndexOfWorkoutId);
              }
              final int _tmpOrderInWorkout;
              if (_cursorIndexOfOrderInWorkout == -1) {
                _tmpOrderInWorkout = 0;
              } else {
                _tmpOrderInWorkout = _cursor.getInt(_cursorIndexOfOrderInWorkout);
              }
              final Long _tmpExerciseTypeId;
              if (_cursorIndexOfExerciseTypeId == -1) {
                _tmpExerciseTypeId = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfExerciseTypeId)) {
                  _tmpExerciseTypeId = null;
                } else {
                  _tmpExerciseTypeId = _cursor.getLong(_cursorIndexOfExerciseTypeId);
                }
              }
              final int _tmpWorkTime;
              if (_cursorIndexOfWorkTime == -1) {
                _tmpWorkTime = 0;
              } else {
                _tmpWorkTime = _cursor.getInt(_cursorIndexOfWorkTime);
              }
              final int _tmpRestTime;
              if (_cursorIndexOfRestTime == -1) {
                _tmpRestTime = 0;
              } else {
                _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
              }
              final int _tmpNumReps;
              if (_cursorIndexOfNumReps == -1) {
                _tmpNumReps = 0;
              } else {
                _tmpNumReps = _cursor.getInt(_cursorIndexOfNumReps);
              }
              final int _tmpRecoverTime;
              if (_cursorIndexOfRecoverTime == -1) {
                _tmpRecoverTime = 0;
              } else {
                _tmpRecoverTime = _cursor.getInt(_cursorIndexOfRecoverTime);
              }
              _tmpSet = new WorkoutSet(_tmpWorkoutId,_tmpOrderInWorkout,_tmpExerciseTypeId,_tmpWorkTime,_tmpRestTime,_tmpNumReps,_tmpRecoverTime);
            }
            final ExerciseType _tmpExerciseType;
            // An id that loadExerciseTypes found no row for still maps to null, as does a null
            // exerciseTypeId.
            if (!_cursor.isNull(_cursorIndexOfExerciseTypeId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfExerciseTypeId);
              _tmpExerciseType = _collectionExerciseType.get(_tmpKey_2);
            } else {
              _tmpExerciseType = null;
            }
            _item_1 = new WorkoutSetItem(_tmpSet,_tmpExerciseType);
            // Items are appended in cursor order. The query has no ORDER BY, so the lists are not
            // sorted by orderInWorkout.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Object countWorkouts(final Continuation<? super Integer> arg0) {
    // SQLite matches table names case-insensitively, so the lowercase name still targets the
    // Workout table.
    final String _sql = "SELECT COUNT(*) FROM workout";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always returns exactly one non-null row, so the result is a
          // number, and it is 0 when the table is empty.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public List<String> getWorkoutNamesUsingExerciseType(final long exerciseTypeId) {
    // The join yields one row per matching set, with no DISTINCT. A workout containing three sets
    // of this exercise type therefore appears three times, and the order is unspecified.
    final String _sql = "SELECT workout.name FROM Workout workout JOIN WorkoutSet workout_set ON workout.id = workout_set.workoutId WHERE workout_set.exerciseTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exerciseTypeId);
    // Blocking read, guarded the same way as insertSets.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is workout.name, the only selected column. A null name adds null to the list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement was acquired for this call alone, so it is released together with the
      // cursor.
      _statement.release();
    }
  }
}
