/*
 * Implements the RoomOpenHelper delegate that both databases share. It is built from a version, an
 * identity hash, the table names and the CREATE statements. From these it builds the platform open
 * helper, creates the tables in a new file, drops them when Room asks and empties them on request.
 * Each database subclasses it anonymously to add onOpen.
 */
package com.beldemex.hiit_trainer.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The part of what Room's annotation processor makes for a database that creates, drops and clears
 * its tables. Each database's _Impl opens itself with one.
 */
public abstract class Schema extends RoomOpenHelper.Delegate {
    private final String[] tables;

    private final String identityHash;

    private final String[] createQueries;

    /**
     * tables drives dropping and clearing, while createQueries drives creation, so the two must
     * describe the same set of tables.
     */
    public Schema(int version, String identityHash, String[] tables, String... createQueries) {
        super(version);
        this.identityHash = identityHash;
        this.tables = tables;
        this.createQueries = createQueries;
    }

    public SupportSQLiteOpenHelper openHelper(DatabaseConfiguration configuration) {
        // The identity hash goes in as both the current and the legacy hash, so both identity
        // checks compare against this one value.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, this, identityHash, identityHash);
        return configuration.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name).callback(callback).build());
    }

    public void clearAllTables(RoomDatabase database) {
        // assertNotMainThread throws on the main thread. The deletes share one transaction, so
        // either every table is emptied or, if one fails, none is.
        database.assertNotMainThread();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        database.beginTransaction();
        try {
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : tables) {
                // The names come only from the constructor's list, and the backticks quote them as
                // identifiers.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String query : createQueries) {
            db.execSQL(query);
        }
        // After the app tables exist, Room's own master table is created and the identity hash is
        // recorded in it.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(identityHash));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the listed tables are dropped, and the master table stays.
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Every schema passes validation, so an open never fails on a table-layout check.
     */
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
