/*
 * Gives LocalBillingDb a concrete Room database. Room calls createOpenHelper and
 * createInvalidationTracker while it initialises. The Schema object then creates, clears and drops
 * the pro_upgrade and purchase_table tables. Its onOpen binds each opened connection and starts
 * invalidation tracking on the same tables. The two DAOs are built on their first request and
 * reused after that.
 */
package com.beldemex.hiit_trainer.billing;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.beldemex.hiit_trainer.data.Schema;

import java.util.HashMap;

import app.billing.store.ProUpgradeDao;
import app.billing.store.ProUpgradeDaoImpl;
import app.billing.store.PurchaseDao;
import app.billing.store.PurchaseDaoImpl;

/**
 * What Room's annotation processor makes for LocalBillingDb: the schema, the invalidation tracker
 * and the DAOs.
 */
public final class LocalBillingDb_Impl extends LocalBillingDb {
    /**
     * One list drives three things: the schema's clear loop, its drop loop and the invalidation
     * tracker. A table added here is cleared, dropped and observed alike, but its CREATE statement
     * must also be added to the schema.
     */
    private static final String[] TABLES = {"pro_upgrade", "purchase_table"};

    /**
     * createAllTables stores version 1 and this identity hash in a new file, and RoomOpenHelper
     * compares them on later opens.
     */
    private final Schema schema = new Schema(1, "purchase-db-1",
            TABLES,
            "CREATE TABLE IF NOT EXISTS `pro_upgrade` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `purchase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT)") {
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Runs on every open and binds this connection as the database's own before the
            // tracker is set up on it; unlike the workout database, foreign-key enforcement is not
            // switched on here.
            mDatabase = db;
            internalInitInvalidationTracker(db);
        }
    };

    private volatile PurchaseDao purchaseDao;

    private volatile ProUpgradeDao proUpgradeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return schema.openHelper(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views, so only the names in TABLES
        // are observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        schema.clearAllTables(this);
    }

    /**
     * Synchronized, so concurrent first calls still build a single DAO, and every later call gets
     * the cached one; proUpgrade works the same way.
     */
    @Override
    public synchronized PurchaseDao purchases() {
        if (purchaseDao == null) {
            purchaseDao = new PurchaseDaoImpl(this);
        }
        return purchaseDao;
    }

    @Override
    public synchronized ProUpgradeDao proUpgrade() {
        if (proUpgradeDao == null) {
            proUpgradeDao = new ProUpgradeDaoImpl(this);
        }
        return proUpgradeDao;
    }
}
