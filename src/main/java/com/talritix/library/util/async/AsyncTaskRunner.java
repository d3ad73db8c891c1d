/*
 * Wraps an AsyncTaskCallback in a one-off AsyncTask that runs on the shared thread pool, so
 * several callbacks may execute at once.
 */
package com.talritix.library.util.async;

import android.os.AsyncTask;

/**
 * 在线程池上执行 {@link AsyncTaskCallback}。
 */
public class AsyncTaskRunner {

    public static <P, R> void execute(final AsyncTaskCallback<P, R> callback) {
        // No arguments are passed to execute, because both steps read the parameter from the
        // callback; the task is not returned, so callers cannot cancel it.
        new AsyncTask<Object, Void, R>() {
            @Override
            protected R doInBackground(Object... objects) {
                return callback.doInBackground(callback.getParam());
            }

            @Override
            protected void onPostExecute(R result) {
                callback.onPostExecute(callback.getParam(), result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
