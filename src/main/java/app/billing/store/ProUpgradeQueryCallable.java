package app.billing.store;

import android.database.Cursor;

import h.t.m_2;
import h.v.j_2;
import h.v.r;

import java.util.concurrent.Callable;

public class ProUpgradeQueryCallable implements Callable<ProUpgrade> {
    public final ProUpgradeDaoImpl dao;

    public final r statement;

    /**
     * The statement is held for the object's lifetime, so call can run more than once with it.
     */
    public void finalize() {
        this.statement.q();
    }

    /**
     * Reads only the first row; an empty result returns null.
     */
    public ProUpgrade call() {
        final j_2 database = this.dao.database;
        final r query = this.statement;
        ProUpgrade result = null;
        final Cursor cursor = h.v.z.b.b(database, query, false, null);
        try {
            final int entitledIndex = m_2.C(cursor, "entitled");
            final int idIndex = m_2.C(cursor, "id");
            if (cursor.moveToFirst()) {
                // Any nonzero stored value reads back as entitled.
                result = new ProUpgrade(cursor.getInt(entitledIndex) != 0);
                result.rowId = cursor.getInt(idIndex);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public ProUpgradeQueryCallable(final ProUpgradeDaoImpl dao, final r statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
