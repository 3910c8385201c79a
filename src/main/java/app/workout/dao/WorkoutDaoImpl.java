package app.workout.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.billing.store.WorkoutUtils;
import app.model.ExerciseType;
import app.model.Workout;
import app.model.WorkoutSet;
import app.workout.store.WorkoutSetItem;
import app.workout.store.WorkoutWithSets;

import h.t.m_2;
import h.v.b;
import h.v.d;
import h.v.e;
import h.v.j_2;
import h.v.r;
import h.v.z.c_2;
import h.x.a.f.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.p.b.l_2;

/**
 * Room-style DAO for Workout rows, their WorkoutSet children and each set's ExerciseType; reads
 * build nested WorkoutWithSets trees through keyed relation maps.
 */
@SuppressWarnings("unchecked")
public final class WorkoutDaoImpl implements WorkoutDao {
  public final j_2 __db;

  public final e<Workout> __insertionAdapterOfWorkout;

  public final e<WorkoutSet> __insertionAdapterOfWorkoutSet;

  public final d<Workout> __deletionAdapterOfWorkout;

  public WorkoutDaoImpl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkout = new e<Workout>(__db) {
      @Override
      public String c() {
        // With OR REPLACE, a new row that collides on a key replaces the stored one instead of
        // failing.
        return "INSERT OR REPLACE INTO `Workout` (`id`,`name`,`numReps`,`recoveryTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Workout value) {
        // Bind positions 1 to 4 follow the column order in the SQL above, so reordering one needs
        // the other changed too.
        if (value.id == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindLong(1, value.id);
        }
        if (value.name == null) {
          stmt.e.bindNull(2);
        } else {
          stmt.e.bindString(2, value.name);
        }
        stmt.e.bindLong(3, value.numReps);
        stmt.e.bindLong(4, value.recoveryTime);
      }
    };
    this.__insertionAdapterOfWorkoutSet = new e<WorkoutSet>(__db) {
      @Override
      public String c() {
        // The last column is spelled `recoverTime`, unlike Workout's `recoveryTime`;
        // loadWorkoutSets reads it under the same spelling.
        return "INSERT OR REPLACE INTO `WorkoutSet` (`workoutId`,`orderInWorkout`,`exerciseTypeId`,`workTime`,`restTime`,`numReps`,`recoverTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 stmt, WorkoutSet value) {
        stmt.e.bindLong(1, value.workoutId);
        stmt.e.bindLong(2, value.orderInWorkout);
        if (value.exerciseTypeId == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindLong(3, value.exerciseTypeId);
        }
        stmt.e.bindLong(4, value.workTime);
        stmt.e.bindLong(5, value.restTime);
        stmt.e.bindLong(6, value.numReps);
        stmt.e.bindLong(7, value.recoverTime);
      }
    };
    this.__deletionAdapterOfWorkout = new d<Workout>(__db) {
      @Override
      public String c() {
        // A Workout with a null id binds NULL, and `id = NULL` is never true in SQL, so such a
        // delete matches no row.
        return "DELETE FROM `Workout` WHERE `id` = ?";
      }

      @Override
      public void e(f_2 stmt, Workout value) {
        if (value.id == null) {
          stmt.e.bindNull(1);
        } else {
          stmt.e.bindLong(1, value.id);
        }
      }
    };
  }

  public Object insertWorkout(final Object workout, final k.n.d arg1) {
    // The cast runs before anything is queued, so a non-Workout argument throws ClassCastException
    // here.
    return b.a(__db, true, new InsertWorkoutCallable(this, (Workout) workout), arg1);
  }

  @Override
  public void insertSets(final List<WorkoutSet> sets) {
    __db.b();
    __db.c();
    try {
      // Elements are written in list order; with OR REPLACE, a later element colliding on a key
      // with an earlier one overwrites it.
      final f_2 _stmt = __insertionAdapterOfWorkoutSet.a();
      try {
        // An empty list writes nothing and still reaches __db.k(); a null list throws here, and
        // both finally blocks still run.
        for (WorkoutSet _set : sets) {
          __insertionAdapterOfWorkoutSet.e(_stmt, _set);
          _stmt.a();
        }
      } finally {
        // This release is nested inside the outer try so it always happens before __db.f(), even
        // when a row fails.
        __insertionAdapterOfWorkoutSet.d(_stmt);
      }
      __db.k();
    } finally {
      __db.f();
    }
  }

  @Override
  public Object deleteWorkout(final Object workout , final k.n.d arg1) {
      return b.a(__db, true, new DeleteWorkoutCallable(this, (Workout) workout), arg1);
  }

  @Override
  public Object insertWorkout(final Workout workout, final List<WorkoutSet> sets,
      final k.n.d<? super Long> arg2) {
    return m_2.R(__db, new l_2<k.n.d<? super Long>, Object>() {
      @Override
      public Object c(final k.n.d<? super Long> p1) {
        // The workout and its sets go to collectDelays together with this DAO.
        return WorkoutUtils.WorkoutUtilsKt.collectDelays(WorkoutDaoImpl.this, workout, sets, p1);
      }
    }, arg2);
  }

  @Override
  public LiveData<List<WorkoutWithSets>> getAllWorkouts() {
    final String _sql = "SELECT * FROM Workout";
    final r _statement = r.l(_sql, 0);
    // The three table names cover every table this query and its nested relation loads read.
    return __db.e.b(new String[] { "ExerciseType","WorkoutSet","Workout" }, false, new Callable<List<WorkoutWithSets>>() {
      @Override
      public List<WorkoutWithSets> call() {
        final Cursor _cursor = h.v.z.b.b(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = m_2.C(_cursor, "id");
          final int _cursorIndexOfName = m_2.C(_cursor, "name");
          final int _cursorIndexOfNumReps = m_2.C(_cursor, "numReps");
          final int _cursorIndexOfRecoveryTime = m_2.C(_cursor, "recoveryTime");
          final h.e.e<ArrayList<WorkoutSetItem>> _collectionSetsByWorkoutId = new h.e.e<ArrayList<WorkoutSetItem>>(10);
          // First pass only collects distinct workout ids, each with an empty list to fill; rows
          // with a null id get no entry.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<WorkoutSetItem> _tmpShouldBeAllocated = _collectionSetsByWorkoutId.g(_tmpKey);
              if (_tmpShouldBeAllocated == null) {
                _tmpShouldBeAllocated = new ArrayList<WorkoutSetItem>();
                _collectionSetsByWorkoutId.j(_tmpKey,_tmpShouldBeAllocated);
              }
            }
          }
          // Rewind so the second pass starts again at the first row.
          _cursor.moveToPosition(-1);
          // The lists are filled in place, so the ones fetched below already hold their sets.
          loadWorkoutSets(_collectionSetsByWorkoutId);
          final List<WorkoutWithSets> _result = new ArrayList<WorkoutWithSets>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutWithSets _item;
            final Workout _tmpWorkout;
            // A row with every column NULL yields a null Workout, but an item is still added for
            // it.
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
              _tmpSetsCollection = _collectionSetsByWorkoutId.g(_tmpKey_1);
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
        // Unlike the one-shot queries, call() never releases _statement itself, so repeated runs
        // can reuse it.
        _statement.q();
      }
    });
  }

  @Override
  public Object getWorkoutWithSets(final long id, final k.n.d<? super WorkoutWithSets> arg1) {
    final String _sql = "SELECT * FROM Workout WHERE id = ?";
    final r _statement = r.l(_sql, 1);
    int _argIndex = 1;
    _statement.o(_argIndex, id);
    return b.a(__db, false, new Callable<WorkoutWithSets>() {
      @Override
      public WorkoutWithSets call() {
        final Cursor _cursor = h.v.z.b.b(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = m_2.C(_cursor, "id");
          final int _cursorIndexOfName = m_2.C(_cursor, "name");
          final int _cursorIndexOfNumReps = m_2.C(_cursor, "numReps");
          final int _cursorIndexOfRecoveryTime = m_2.C(_cursor, "recoveryTime");
          final h.e.e<ArrayList<WorkoutSetItem>> _collectionSetsByWorkoutId = new h.e.e<ArrayList<WorkoutSetItem>>(10);
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<WorkoutSetItem> _tmpShouldBeAllocated = _collectionSetsByWorkoutId.g(_tmpKey);
              if (_tmpShouldBeAllocated == null) {
                _tmpShouldBeAllocated = new ArrayList<WorkoutSetItem>();
                _collectionSetsByWorkoutId.j(_tmpKey,_tmpShouldBeAllocated);
              }
            }
          }
          _cursor.moveToPosition(-1);
          loadWorkoutSets(_collectionSetsByWorkoutId);
          final WorkoutWithSets _result;
          // Only the first row is used; no match gives a null result.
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
              _tmpSetsCollection = _collectionSetsByWorkoutId.g(_tmpKey_1);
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
          // The statement is released after this one run, so this Callable cannot be run a second
          // time.
          _statement.q();
        }
      }
    }, arg1);
  }

  public final void loadExerciseTypes(final h.e.e<ExerciseType> _map) {
    // An empty key set returns without querying.
    if (_map.l() == 0) {
      return;
    }
    // Large key sets are loaded in chunks of 999
    if (_map.l() > 999) {
      h.e.e<ExerciseType> _tmpInnerMap = new h.e.e<ExerciseType>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.l();
      while (_mapIndex < _limit) {
        _tmpInnerMap.j(_map.i(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // Example: 2500 keys are queried as chunks of 999, 999 and 502, each a separate recursive
        // call with at most 999 placeholders.
        if (_tmpIndex == 999) {
          loadExerciseTypes(_tmpInnerMap);
          // The chunk map starts with null values, so its results are brought back into _map after
          // each chunk.
          _map.k(_tmpInnerMap);
          _tmpInnerMap = new h.e.e<ExerciseType>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadExerciseTypes(_tmpInnerMap);
        _map.k(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`icon`,`color` FROM `ExerciseType` WHERE `id` IN (");
    final int _inputSize = _map.l();
    // One placeholder per key; _argCount must equal the number of keys bound below.
    c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final r _stmt = r.l(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound to positions 1..n in the map's own index order.
    for (int i = 0; i < _map.l(); i++) {
      long _item = _map.i(i);
      _stmt.o(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = h.v.z.b.b(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = m_2.B(_cursor, "id");
      // Without an `id` column nothing can be matched, and every key keeps its null value.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = m_2.B(_cursor, "id");
      final int _cursorIndexOfName = m_2.B(_cursor, "name");
      final int _cursorIndexOfIcon = m_2.B(_cursor, "icon");
      final int _cursorIndexOfColor = m_2.B(_cursor, "color");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (_map.e) {
            _map.f();
          }
          // Only keys that were requested in the map are filled
          if (h.e.d.b(_map.f, _map.h_4, _tmpKey) >= 0) {
            final ExerciseType _item_1;
            final long _tmpId;
            // A column missing from the cursor falls back to 0 or null instead of failing.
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
            // Keys whose ExerciseType row is absent stay null, so those sets end up with a null
            // exercise type.
            _map.j(_tmpKey,_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  public final void loadWorkoutSets(final h.e.e<ArrayList<WorkoutSetItem>> _map) {
    if (_map.l() == 0) {
      return;
    }
    // Large key sets are loaded in chunks of 999
    if (_map.l() > 999) {
      h.e.e<ArrayList<WorkoutSetItem>> _tmpInnerMap = new h.e.e<ArrayList<WorkoutSetItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.l();
      while (_mapIndex < _limit) {
        _tmpInnerMap.j(_map.i(_mapIndex), _map.m(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Each chunk is handed the lists taken from _map, and rows are added to those lists, so
          // no write-back follows here.
          loadWorkoutSets(_tmpInnerMap);
          _tmpInnerMap = new h.e.e<ArrayList<WorkoutSetItem>>(999);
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
    final int _inputSize = _map.l();
    c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final r _stmt = r.l(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.l(); i++) {
      long _item = _map.i(i);
      _stmt.o(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = h.v.z.b.b(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = m_2.B(_cursor, "workoutId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfWorkoutId = m_2.B(_cursor, "workoutId");
      final int _cursorIndexOfOrderInWorkout = m_2.B(_cursor, "orderInWorkout");
      final int _cursorIndexOfExerciseTypeId = m_2.B(_cursor, "exerciseTypeId");
      final int _cursorIndexOfWorkTime = m_2.B(_cursor, "workTime");
      final int _cursorIndexOfRestTime = m_2.B(_cursor, "restTime");
      final int _cursorIndexOfNumReps = m_2.B(_cursor, "numReps");
      final int _cursorIndexOfRecoverTime = m_2.B(_cursor, "recoverTime");
      final h.e.e<ExerciseType> _collectionExerciseType = new h.e.e<ExerciseType>(10);
      // Collect the distinct exercise type ids first so they are fetched in one batch rather than
      // once per set.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfExerciseTypeId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfExerciseTypeId);
          _collectionExerciseType.j(_tmpKey,null);
        }
      }
      // Rewind so the second pass sees every set row again.
      _cursor.moveToPosition(-1);
      loadExerciseTypes(_collectionExerciseType);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<WorkoutSetItem> _tmpRelation = _map.g(_tmpKey_1);
          // Rows whose workoutId was not requested are skipped.
          if (_tmpRelation != null) {
            final WorkoutSetItem _item_1;
            final WorkoutSet _tmpSet;
            // A row with every present column NULL yields a null WorkoutSet, yet an item is still
            // added.
            if ((_cursorIndexOfWorkoutId == -1 || _cursor.isNull(_cursorIndexOfWorkoutId)) && (_cursorIndexOfOrderInWorkout == -1 || _cursor.isNull(_cursorIndexOfOrderInWorkout)) && (_cursorIndexOfExerciseTypeId == -1 || _cursor.isNull(_cursorIndexOfExerciseTypeId)) && (_cursorIndexOfWorkTime == -1 || _cursor.isNull(_cursorIndexOfWorkTime)) && (_cursorIndexOfRestTime == -1 || _cursor.isNull(_cursorIndexOfRestTime)) && (_cursorIndexOfNumReps == -1 || _cursor.isNull(_cursorIndexOfNumReps)) && (_cursorIndexOfRecoverTime == -1 || _cursor.isNull(_cursorIndexOfRecoverTime))) {
              _tmpSet = null;
            } else {
              final long _tmpWorkoutId;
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
            // A set without an exercise type id gets a null ExerciseType.
            if (!_cursor.isNull(_cursorIndexOfExerciseTypeId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfExerciseTypeId);
              _tmpExerciseType = _collectionExerciseType.g(_tmpKey_2);
            } else {
              _tmpExerciseType = null;
            }
            _item_1 = new WorkoutSetItem(_tmpSet,_tmpExerciseType);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Object countWorkouts(final k.n.d<? super Integer> arg0) {
    // COUNT(*) always returns exactly one non-null row, so an empty table gives 0, not null.
    final String _sql = "SELECT COUNT(*) FROM workout";
    final r _statement = r.l(_sql, 0);
    return b.a(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = h.v.z.b.b(__db, _statement, false, null);
        try {
          final Integer _result;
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
          _statement.q();
        }
      }
    }, arg0);
  }

  @Override
  public List<String> getSetNamesForWorkout(final long exerciseTypeId) {
    // Returns workout names, not set names; a workout appears once per matching set, since there
    // is no DISTINCT.
    final String _sql = "SELECT workout.name FROM Workout workout JOIN WorkoutSet workout_set ON workout.id = workout_set.workoutId WHERE workout_set.exerciseTypeId = ?";
    final r _statement = r.l(_sql, 1);
    int _argIndex = 1;
    _statement.o(_argIndex, exerciseTypeId);
    __db.b();
    // Runs on the calling thread and blocks until the cursor is read; no match gives an empty
    // list.
    final Cursor _cursor = h.v.z.b.b(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.q();
    }
  }
}
