/*
 * Room access to the ExerciseType table: LiveData reads of all rows or of one row by id, a
 * blocking insert that returns the new id, suspending delete and update, and a suspending insert
 * that runs createOrUpdate inside a Room transaction. Three adapters hold the prepared statements
 * and bind an ExerciseType's id, name, icon and color. DeleteExerciseTypeCallable and
 * UpdateExerciseTypeCallable use database and the delete and update adapters through this object.
 * Each LiveData reruns its callable whenever the invalidation tracker reports a change to
 * ExerciseType.
 */
package app.workout.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.ExerciseType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExerciseTypeDaoImpl implements ExerciseTypeDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ExerciseType> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<ExerciseType> deletionAdapter;

    public final EntityDeletionOrUpdateAdapter<ExerciseType> updateAdapter;

    public ExerciseTypeDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ExerciseType>(__db) {
            public String createQuery() {
                // nullif binds an id of 0 as NULL so no row is stored with id 0; OR IGNORE skips
                // the row without error when it clashes with an existing one.
                return "INSERT OR IGNORE INTO `ExerciseType` (`id`,`name`,`icon`,`color`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Each nullable string is bound with bindNull because bindString rejects null;
            // parameters 2 to 4 are name, icon and color in that order.
            public void bind(SupportSQLiteStatement statement, ExerciseType value) {
                statement.bindLong(1, value.id);
                String _tmp = value.name;
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }

                _tmp = value.iconName;
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }

                _tmp = value.colorHex;
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }

            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ExerciseType>(__db) {
            public String createQuery() {
                // Matches on id alone, so only the id of the passed item decides which row goes.
                return "DELETE FROM `ExerciseType` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ExerciseType value) {
                statement.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExerciseType>(__db) {
            public String createQuery() {
                // id is bound both as the new value and in the WHERE clause, so the row is found
                // by its current id and keeps it; OR REPLACE removes any other row that clashes
                // instead of failing.
                return "UPDATE OR REPLACE `ExerciseType` SET `id` = ?,`name` = ?,`icon` = ?,`color` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ExerciseType value) {
                statement.bindLong(1, value.id);

                String _tmp = value.name;
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }

                _tmp = value.iconName;
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }

                _tmp = value.colorHex;
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }

                // This second id binding selects the row to update.
                statement.bindLong(5, value.id);
            }
        };
    }

    public LiveData<List<ExerciseType>> getAll() {
        // Rows come back sorted by name in ascending order.
        String _sql = "SELECT * FROM ExerciseType order by [name] asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument keeps each rerun outside a transaction; the single statement is
        // shared by every rerun.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ExerciseType"}, false, new Callable<List<ExerciseType>>() {
            public List<ExerciseType> call() throws Exception {
                Cursor _cursor = DBUtil.query(ExerciseTypeDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color");

                    // Sized to the row count; an empty table gives an empty list, not null.
                    List<ExerciseType> _result = new ArrayList(_cursor.getCount());

                    ExerciseType _item;
                    while(_cursor.moveToNext()) {
                        // getString returns null for NULL columns, so name, icon and color may be
                        // null here.
                        _item = new ExerciseType(_cursor.getLong(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfIconName),
                                _cursor.getString(_cursorIndexOfColorHex));
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }

            }

            // The statement is released only when the callable is finalized, because every
            // LiveData rerun reuses it.
            public void finalize() {
                _statement.release();
            }
        });
    }

    public Object delete(ExerciseType item, Continuation<? super Unit> $completion) {
        // true asks Room to run the callable in a transaction; the callable's own beginTransaction
        // then nests inside it.
        return CoroutinesRoom.execute(this.database, true, new DeleteExerciseTypeCallable(this, item), $completion);
    }

    public LiveData<ExerciseType> getById(final long id) {
        String _sql = "SELECT * FROM ExerciseType WHERE [id] = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once here, so every rerun of this LiveData queries the same id.
        _statement.bindLong(_argIndex, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ExerciseType"}, false, new Callable<ExerciseType>() {
            public ExerciseType call() throws Exception {
                Cursor _cursor = DBUtil.query(ExerciseTypeDaoImpl.this.database, _statement, false, null);

                ExerciseType _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color");

                    // Only the first row is read; with no match the LiveData value becomes null.
                    if (_cursor.moveToFirst()) {
                        _result = new ExerciseType(_cursor.getLong(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfIconName),
                                _cursor.getString(_cursorIndexOfColorHex));
                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }

            }

            public void finalize() {
                _statement.release();
            }
        });
    }

    public Object insert(ExerciseType exerciseType, Continuation<? super Long> $completion) {
        // withTransaction wraps the whole createOrUpdate call, so its reads and writes on this
        // database commit together or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, (new Function1<Continuation<? super Long>, Object>() {
            public Object invoke(Continuation<? super Long> continuation) {
                return ExerciseTypeDao.DefaultImpls.createOrUpdate(ExerciseTypeDaoImpl.this, exerciseType, continuation);
            }
        }), $completion);
    }

    /**
     * Blocking insert: endTransaction() runs in finally whether or not the insert throws, while
     * setTransactionSuccessful() runs only after it succeeds.
     */
    public long insertAndGetId(ExerciseType exerciseType) {
        // Rejects calls made while a suspending transaction is active on this database.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long rowId;
        try {
            // If the insert throws, rowId is never assigned and the exception propagates after
            // finally ends the transaction.
            rowId = this.insertionAdapter.insertAndReturnId(exerciseType);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return rowId;
    }

    public Object update(ExerciseType item, Continuation<? super Unit> $completion) {
        // The update runs through UpdateExerciseTypeCallable inside a Room transaction, in the
        // same way delete does.
        return CoroutinesRoom.execute(this.database, true, new UpdateExerciseTypeCallable(this, item), $completion);
    }
}
