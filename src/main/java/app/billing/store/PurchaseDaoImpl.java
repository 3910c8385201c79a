package app.billing.store;

import h.v.j_2;
import h.v.v;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseDaoImpl implements PurchaseDao {
    public final j_2 database;
    public final h.v.e<PurchaseHolder> insertionAdapter;
    public final v deleteAdapter;

    public final PurchaseConverter converter = new PurchaseConverter();

    public PurchaseDaoImpl(final j_2 db) {
        this.database = db;
        insertionAdapter = new h.v.e<PurchaseHolder>(db) {
            public String c() {
                // nullif(?, 0) binds NULL for a position of 0, so the database picks the id; OR
                // ABORT makes a constraint conflict fail instead of replacing the row.
                return  "INSERT OR ABORT INTO `purchase_table` (`id`,`data`) VALUES (nullif(?, 0),?)";
            }

            public void e(h.x.a.f.f_2 statement, PurchaseHolder holder) {
                statement.e.bindLong(1, (long) holder.position);
                // The data column holds the converter's text; the delete below matches on that
                // same text.
                String serialized = converter.serialize(holder.purchase);

                if (serialized == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, serialized);
                }

            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        deleteAdapter = new v(db) {
            public String c() {
                // Rows are matched by serialized data, not by id, so every row with equal data is
                // removed.
                return "DELETE FROM purchase_table WHERE data = ?";
            }
        };
    }
}
