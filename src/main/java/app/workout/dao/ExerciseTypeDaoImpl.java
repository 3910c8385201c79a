package app.workout.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.billing.store.ProUpgradeDao;
import app.model.ExerciseType;

import h.t.m_2;
import h.v.j_2;
import h.v.r;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.p.b.l_2;

public final class ExerciseTypeDaoImpl implements ExerciseTypeDao {
    public final j_2 database;

    public final h.v.e<ExerciseType> insertionAdapter;

    public final h.v.d<ExerciseType> deletionAdapter;

    public final h.v.d<ExerciseType> updateAdapter;

    public ExerciseTypeDaoImpl(j_2 __db) {
        this.database = __db;
        this.insertionAdapter = new h.v.e<ExerciseType>(__db) {
            public String c() {
                // nullif(?, 0) binds NULL for an unsaved id of 0, so the database picks one; OR
                // IGNORE skips a conflicting row instead of failing.
                return "INSERT OR IGNORE INTO `ExerciseType` (`id`,`name`,`icon`,`color`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void e(h.x.a.f.f_2 statement, ExerciseType value) {
                // Binding order must match the placeholders: id, name, icon, color.
                statement.e.bindLong(1, (long)value.id);
                String _tmp = value.name;
                // Null fields are bound explicitly as SQL NULL rather than passed to bindString.
                if (_tmp == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, _tmp);
                }

                _tmp = value.iconName;
                if (_tmp == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, _tmp);
                }

                _tmp = value.colorHex;
                if (_tmp == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, _tmp);
                }

            }
        };
        this.deletionAdapter = new h.v.d<ExerciseType>(__db) {
            public String c() {
                return "DELETE FROM `ExerciseType` WHERE `id` = ?";
            }

            public void e(h.x.a.f.f_2 statement, ExerciseType value) {
                // Deletes by id only; the other fields of value are not checked.
                statement.e.bindLong(1, value.id);
            }
        };
        this.updateAdapter = new h.v.d<ExerciseType>(__db) {
            public String c() {
                // The fifth placeholder is the WHERE id; OR REPLACE removes another row that
                // conflicts on a unique column.
                return "UPDATE OR REPLACE `ExerciseType` SET `id` = ?,`name` = ?,`icon` = ?,`color` = ? WHERE `id` = ?";
            }

            public void e(h.x.a.f.f_2 statement, ExerciseType value) {
                statement.e.bindLong(1, (long)value.id);

                String _tmp = value.name;
                if (_tmp == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, _tmp);
                }

                _tmp = value.iconName;
                if (_tmp == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, _tmp);
                }

                _tmp = value.colorHex;
                if (_tmp == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, _tmp);
                }

                // Must repeat value.id; any other value would update a different row.
                statement.e.bindLong(5, (long)value.id);
            }
        };
    }

    public LiveData<List<ExerciseType>> getAll() {
        // [name] is SQLite bracket quoting; rows come back in ascending name order.
        String _sql = "SELECT * FROM ExerciseType order by [name] asc";
        final r _statement = r.l(_sql, 0);
        return this.database.e.b(new String[]{"ExerciseType"}, false, new Callable<List<ExerciseType>>() {
            public List<ExerciseType> call() throws Exception {
                Cursor _cursor = h.v.z.b.b(ExerciseTypeDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = m_2.C(_cursor, "id");
                    int _cursorIndexOfName = m_2.C(_cursor, "name");
                    int _cursorIndexOfIconName = m_2.C(_cursor, "icon");
                    int _cursorIndexOfColorHex = m_2.C(_cursor, "color");

                    // Sized from getCount so the list does not grow while it fills.
                    List<ExerciseType> _result = new ArrayList(_cursor.getCount());

                    ExerciseType _item;
                    while(_cursor.moveToNext()) {
                        // Constructor arguments follow column order: id, name, icon, color.
                        _item = new ExerciseType(_cursor.getLong(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfIconName),
                                _cursor.getString(_cursorIndexOfColorHex));
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    // Closes the cursor even when a lookup or read throws.
                    _cursor.close();
                }

            }

            public void finalize() {
                _statement.q();
            }
        });
    }

    public Object createOrUpdate(ExerciseType item, k.n.d<? super k.l_2> $completion) {
        return h.v.b.a(this.database, true, new DeleteExerciseTypeCallable(this, item), $completion);
    }

    public LiveData<ExerciseType> getById(final long id) {
        String _sql = "SELECT * FROM ExerciseType WHERE [id] = ?";
        final r _statement = r.l(_sql, 1);
        int _argIndex = 1;
        // Placeholder indexes are 1-based, so the single id goes at 1.
        _statement.o(_argIndex, id);
        return this.database.e.b(new String[]{"ExerciseType"}, false, new Callable<ExerciseType>() {
            public ExerciseType call() throws Exception {
                Cursor _cursor = h.v.z.b.b(ExerciseTypeDaoImpl.this.database, _statement, false, null);

                ExerciseType _result;
                try {
                    int _cursorIndexOfId = m_2.C(_cursor, "id");
                    int _cursorIndexOfName = m_2.C(_cursor, "name");
                    int _cursorIndexOfIconName = m_2.C(_cursor, "icon");
                    int _cursorIndexOfColorHex = m_2.C(_cursor, "color");

                    // Only the first row is read; no match gives null.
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
                _statement.q();
            }
        });
    }

    public Object insert(ExerciseType exerciseType, k.n.d<? super Long> $completion) {
        return m_2.R(this.database, (l_2)(new l_2<k.n.d<? super Long>, Object>() {
            public Object c(k.n.d<? super Long> continuation) {
                return ProUpgradeDao.DefaultImpls.createOrUpdate(ExerciseTypeDaoImpl.this, exerciseType, continuation);
            }
        }), $completion);
    }

    /**
     * Blocking insert: f() runs in finally whether or not the insert throws, while k() runs only
     * after it succeeds.
     */
    public long insertAndGetId(ExerciseType exerciseType) {
        this.database.b();
        this.database.c();

        long rowId;
        try {
            rowId = this.insertionAdapter.g(exerciseType);
            this.database.k();
        } finally {
            this.database.f();
        }

        return rowId;
    }
}
