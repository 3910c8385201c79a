/*
 * Gives WorkoutDatabase a concrete Room database. An anonymous Schema at version 2 creates the
 * Workout, ExerciseType and WorkoutSet tables. On every open it binds the connection, switches
 * SQLite foreign keys on and starts invalidation tracking. The tracker observes the same three
 * tables, and each DAO is built on its first request and then reused.
 */
package com.beldemex.hiit_trainer.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.workout.dao.ExerciseTypeDao;
import app.workout.dao.ExerciseTypeDaoImpl;
import app.workout.dao.WorkoutDao;
import app.workout.dao.WorkoutDaoImpl;

/**
 * What Room's annotation processor makes for WorkoutDatabase: the schema, the invalidation tracker
 * and the DAOs.
 */
public final class WorkoutDatabase_Impl extends WorkoutDatabase {
    /**
     * This order is the order clearAllTables uses: Workout is emptied first and its sets go with
     * it by cascade, then WorkoutSet, and ExerciseType last, once no set references it.
     */
    private static final String[] TABLES = {"Workout", "WorkoutSet", "ExerciseType"};

    private final Schema schema = new Schema(2, "workout-database-2",
            TABLES,
            "CREATE TABLE IF NOT EXISTS `Workout` (`id` INTEGER, `name` TEXT, `numReps` INTEGER NOT NULL DEFAULT 1, `recoveryTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ExerciseType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `icon` TEXT, `color` TEXT)",
            "CREATE TABLE IF NOT EXISTS `WorkoutSet` (`workoutId` INTEGER NOT NULL, `orderInWorkout` INTEGER NOT NULL, `exerciseTypeId` INTEGER, `workTime` INTEGER NOT NULL, `restTime` INTEGER NOT NULL, `numReps` INTEGER NOT NULL, `recoverTime` INTEGER NOT NULL, PRIMARY KEY(`workoutId`, `orderInWorkout`), FOREIGN KEY(`workoutId`) REFERENCES `Workout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`exerciseTypeId`) REFERENCES `ExerciseType`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION)") {
        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            mDatabase = db;
            // Deleting a workout deletes its sets.
            db.execSQL("PRAGMA foreign_keys = ON");
            internalInitInvalidationTracker(db);
        }
    };

    private volatile WorkoutDao workoutDao;

    private volatile ExerciseTypeDao exerciseTypeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return schema.openHelper(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        schema.clearAllTables(this);
    }

    /**
     * Synchronized lazy creation, so each database has one DAO, built on the first call;
     * exerciseTypeDao works the same way.
     */
    @Override
    public synchronized WorkoutDao workoutDao() {
        if (workoutDao == null) {
            workoutDao = new WorkoutDaoImpl(this);
        }
        return workoutDao;
    }

    @Override
    public synchronized ExerciseTypeDao exerciseTypeDao() {
        if (exerciseTypeDao == null) {
            exerciseTypeDao = new ExerciseTypeDaoImpl(this);
        }
        return exerciseTypeDao;
    }
}
