package talritix.update;

import android.os.AsyncTask;
import android.os.Build;

public class AsyncTaskCompat {

    /**
     * Runs the task on the thread pool executor on API 11 and above,
     * otherwise with execute().
     * @param task  AsyncTask
     * @param params task parameters
     */
    public static <Params, Progress, Result> void executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }
}
