/*
 * Room data access for the pro_upgrade table: a LiveData read of its first row and a transactional
 * insert. The read passes its prepared query to ProUpgradeQueryCallable, which runs again whenever
 * the invalidation tracker reports a change to pro_upgrade.
 */
package app.billing.store;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProUpgradeDaoImpl implements ProUpgradeDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ProUpgrade> insertionAdapter;

    public ProUpgradeDaoImpl(final RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<ProUpgrade>(db) {
            public String createQuery() {
                // OR REPLACE keyed on the id bound from rowId, which starts at 1, makes repeated
                // inserts of fresh objects overwrite that one row instead of adding rows.
                return "INSERT OR REPLACE INTO `pro_upgrade` (`entitled`,`id`) VALUES (?,?)";
            }

            public void bind(SupportSQLiteStatement statement, ProUpgrade value) {
                // The flag is stored as integer 1 or 0.
                statement.bindLong(1, (long) (value.entitled ? 1 : 0));
                statement.bindLong(2, (long) value.rowId);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public LiveData<ProUpgrade> getProUpgradeLive() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pro_upgrade LIMIT 1", 0);
        // The false argument means each rerun of the callable is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"pro_upgrade"}, false,
                new ProUpgradeQueryCallable(this, statement));
    }

    @Override
    public void insert(ProUpgrade proUpgrade) {
        database.assertNotSuspendingTransaction();
        // endTransaction in finally commits only if setTransactionSuccessful was reached; if the
        // insert throws, the write is rolled back and the exception propagates.
        database.beginTransaction();
        try {
            insertionAdapter.insert(proUpgrade);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
