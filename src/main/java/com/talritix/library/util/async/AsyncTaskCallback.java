/*
 * Holds one parameter fixed at construction and defines the work that AsyncTaskRunner runs:
 * doInBackground computes a result off the main thread, and the optional onPostExecute hook gets
 * that result with the same parameter.
 */
package com.talritix.library.util.async;

/**
 * 交给 {@link AsyncTaskRunner} 的任务：doInBackground 在后台线程执行，
 * 其结果交给主线程的 onPostExecute。构造时给的参数原样传给两者。
 */
public abstract class AsyncTaskCallback<P, R> {

    private final P param;

    public AsyncTaskCallback(P param) {
        this.param = param;
    }

    public P getParam() {
        return param;
    }

    public abstract R doInBackground(P param);

    public void onPostExecute(P param, R result) {
    }
}
