/*
 * Declares the workout Room database at version 2 and hands out one instance per process. A file
 * still at version 1 is brought up to date through MIGRATION_1_2 when that instance is built.
 */
package com.beldemex.hiit_trainer.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.model.ExerciseType
import app.model.Workout
import app.model.WorkoutSet
import app.workout.dao.ExerciseTypeDao
import app.workout.dao.WorkoutDao
import app.workout.store.WorkoutMigrations

/**
 * The app's workouts, their sets and the exercise types. WorkoutDatabase_Impl holds the schema.
 */
@Database(entities = [Workout::class, WorkoutSet::class, ExerciseType::class], version = 2)
abstract class WorkoutDatabase : RoomDatabase() {
    abstract fun workoutDao(): WorkoutDao

    abstract fun exerciseTypeDao(): ExerciseTypeDao

    companion object {
        @Volatile
        private var instance: WorkoutDatabase? = null

        /**
         * Double-checked: once the database is built, the volatile read skips the lock. Inside the
         * lock the field is checked again, so two first callers never build two databases. Using
         * the application context keeps an activity from being held.
         */
        fun getDatabase(context: Context): WorkoutDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, WorkoutDatabase::class.java, "workout_database")
                    .addMigrations(WorkoutMigrations.MIGRATION_1_2)
                    .build()
                    .also { instance = it }
            }
    }
}
