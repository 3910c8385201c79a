/*
 * Shared suspending delete that each entity DAO inherits for its own type.
 */
package app.workout.dao

/**
 * What every DAO can do with its entity.
 */
interface BaseDao<T> {
    suspend fun delete(item: T)
}
