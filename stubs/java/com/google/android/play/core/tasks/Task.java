/*
 * Stand-in for Play Core's in-app review (com.google.android.play:core), which is not served here:
 * only the members the app calls. A review request fails, as it does on a device without the Play
 * Store, so no review flow is ever shown.
 */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A task that has failed: its complete and failure listeners are told so on the main thread.
 */
public final class Task<ResultT> {
    private final Exception exception;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public Task(Exception exception) {
        this.exception = exception;
    }

    /**
     * Always false: every task here has failed.
     */
    public boolean isSuccessful() {
        return false;
    }

    public ResultT getResult() {
        // Throws IllegalStateException, where Play Core throws RuntimeExecutionException for a
        // failed task.
        throw new IllegalStateException(exception);
    }

    public Exception getException() {
        return exception;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        mainThread.post(() -> listener.onComplete(this));
        return this;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        mainThread.post(() -> listener.onFailure(exception));
        return this;
    }
}
