package app.workout.store;

import k.p.c.h_2;

public final class WorkoutMigrations {
    /**
     * Moves schema version 1 to 2 by adding two columns to Workout.
     */
    public static final h.v.y.a MIGRATION_1_2 = new h.v.y.a(1, 2) {
        public void a(h.x.a.b database) {
            if (database == null) {
                h_2.e("database");
                throw null;
            }
            h.x.a.f.a supportDatabase = (h.x.a.f.a) database;
            // A NOT NULL column added by ALTER TABLE needs a default, so existing workouts get
            // numReps 1 and recoveryTime 0.
            supportDatabase.e.execSQL("ALTER TABLE Workout ADD COLUMN numReps INTEGER NOT NULL DEFAULT 1");
            supportDatabase.e.execSQL("ALTER TABLE Workout ADD COLUMN recoveryTime INTEGER NOT NULL DEFAULT 0");
        }
    };
}
