/*
 * Room access to purchase_table, where each Purchase is kept as one serialized string in data next
 * to an integer id. insert serializes through PurchaseConverter inside a transaction. getPurchases
 * reads every row, deserializes data and copies id into the holder's position.
 */
package app.billing.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseDaoImpl implements PurchaseDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PurchaseHolder> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public final PurchaseConverter converter = new PurchaseConverter();

    public PurchaseDaoImpl(final RoomDatabase db) {
        this.database = db;
        insertionAdapter = new EntityInsertionAdapter<PurchaseHolder>(db) {
            public String createQuery() {
                // nullif binds a position of 0 as NULL, so a fresh holder does not write id 0; OR
                // ABORT makes a clashing id fail the statement, which rolls back the transaction
                // in insert.
                return  "INSERT OR ABORT INTO `purchase_table` (`id`,`data`) VALUES (nullif(?, 0),?)";
            }

            public void bind(SupportSQLiteStatement statement, PurchaseHolder holder) {
                statement.bindLong(1, (long) holder.position);
                // serialize throws on a null purchase and otherwise returns a string, so the
                // string branch is the one taken.
                String serialized = converter.serialize(holder.purchase);

                if (serialized == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serialized);
                }

            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        deleteAdapter = new SharedSQLiteStatement(db) {
            public String createQuery() {
                return "DELETE FROM purchase_table WHERE data = ?";
            }
        };
    }

    @Override
    public List<PurchaseHolder> getPurchases() {
        // Runs synchronously on the calling thread, unlike the LiveData reads, so the statement is
        // used once and released in finally.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM purchase_table", 0);
        // Rejects calls made while a suspending transaction is active on this database.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // Sized to the row count; an empty table yields an empty list, never null.
            List<PurchaseHolder> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A row whose data cannot be deserialized makes the whole call throw, after
                // finally has closed the cursor and released the statement.
                PurchaseHolder holder = new PurchaseHolder(converter.deserialize(cursor.getString(dataIndex)));
                holder.position = cursor.getInt(idIndex);
                result.add(holder);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(PurchaseHolder purchase) {
        database.assertNotSuspendingTransaction();
        // endTransaction in finally rolls back unless the insert completed and
        // setTransactionSuccessful ran.
        database.beginTransaction();
        try {
            insertionAdapter.insert(purchase);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
