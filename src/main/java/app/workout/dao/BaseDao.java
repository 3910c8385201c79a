package app.workout.dao;

import k.l_2;

/**
 * Kotlin suspend signature: the last parameter resumes the caller, and the Object result is either
 * the value or a suspension marker.
 */
public interface BaseDao<T> {
    /* suspend */
    Object createOrUpdate(T item, final k.n.d<? super l_2> continuation);
}
