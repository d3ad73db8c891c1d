/*
 * Starts an AsyncTask on the shared thread pool so that tasks overlap, and returns the same task
 * object.
 */
package com.talritix.library.util;

import android.os.AsyncTask;

/**
 * 在线程池上并行执行 AsyncTask，而不是排在默认的串行队列里。
 */
public class TaskRunner {

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
