package app.billing.store;

import h.v.j_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProUpgradeDaoImpl implements ProUpgradeDao {
    public final j_2 database;
    public final h.v.e<ProUpgrade> insertionAdapter;

    public ProUpgradeDaoImpl(final j_2 db) {
        this.database = db;
        this.insertionAdapter = new h.v.e<ProUpgrade>(db) {
            public String c() {
                // OR REPLACE with a rowId that defaults to 1 overwrites the existing row instead
                // of failing on a repeated key.
                return "INSERT OR REPLACE INTO `pro_upgrade` (`entitled`,`id`) VALUES (?,?)";
            }

            public void e(h.x.a.f.f_2 statement, ProUpgrade value) {
                // SQLite has no boolean type, so entitled is stored as 1 or 0.
                statement.e.bindLong(1, (long) (value.entitled ? 1 : 0));
                statement.e.bindLong(2, (long) value.rowId);
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
