/*
 * Room migration from schema version 1 to 2 that adds two integer columns to Workout.
 */
package app.workout.store;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutMigrations {
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        public void migrate(SupportSQLiteDatabase database) {
            if (database == null) {
                Intrinsics.checkNotNullParameter(database, "database");
                throw null;
            }
            // NOT NULL columns added by ALTER TABLE need a DEFAULT, so each existing workout gets
            // numReps 1 and recoveryTime 0.
            database.execSQL("ALTER TABLE Workout ADD COLUMN numReps INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE Workout ADD COLUMN recoveryTime INTEGER NOT NULL DEFAULT 0");
        }
    };
}
