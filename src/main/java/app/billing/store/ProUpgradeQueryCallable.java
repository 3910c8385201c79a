/*
 * Reads the pro_upgrade query for the LiveData and builds a ProUpgrade from the first row,
 * returning null when the table is empty.
 */
package app.billing.store;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class ProUpgradeQueryCallable implements Callable<ProUpgrade> {
    public final ProUpgradeDaoImpl dao;

    public final RoomSQLiteQuery statement;

    /**
     * Every rerun of call reuses the same statement, so it is released only when this callable is
     * finalized, not after each query.
     */
    public void finalize() {
        this.statement.release();
    }

    public ProUpgrade call() {
        final RoomDatabase database = this.dao.database;
        final RoomSQLiteQuery query = this.statement;
        ProUpgrade result = null;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Both lookups throw if the entitled or id column is missing from the result.
            final int entitledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entitled");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (cursor.moveToFirst()) {
                // Any nonzero stored value counts as entitled, and copying id into rowId lets a
                // later insert of this object target the same row.
                result = new ProUpgrade(cursor.getInt(entitledIndex) != 0);
                result.rowId = cursor.getInt(idIndex);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public ProUpgradeQueryCallable(final ProUpgradeDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
