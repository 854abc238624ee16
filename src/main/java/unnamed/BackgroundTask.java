/*
 * Runs a subclass's work on AsyncTask's shared thread pool and reports start, progress, success
 * and error to an optional Callback. execute first cancels any task already held, then creates a
 * new AsyncTask whose hooks forward to notifyStart, reportProgress, doInBackground2 and
 * deliverResult. Only the latest task is kept in the task field, and each notify method does
 * nothing while no callback is set.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class BackgroundTask<P, R> {
    public Callback<R> callback;
    public AsyncTask<P, Integer, R> task;

    /**
     * onStart and onProgress default to doing nothing; onSuccess and onError must be supplied.
     */
    public static abstract class Callback<R> {
        public void onProgress(int progress) {

        }


        public abstract void onSuccess(R result);

        public abstract void onError();

        public void onStart() {

        }
    }

    public void deliverResult(R result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Only the first progress value is passed on, and any exception thrown by the callback is
     * swallowed.
     */
    public void reportProgress(Integer... progress) {
        try {
            if (callback != null && progress != null) {
                if (progress.length > 0) {
                    callback.onProgress(progress[0]);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * After cancel(true), AsyncTask skips onPostExecute, so a cancelled run never reaches
     * deliverResult.
     */
    public void cancel() {
        try {
            if (task != null) {
                task.cancel(true);
                task = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only failures while creating or starting the task reach onError; an exception inside
     * doInBackground2 is thrown on the worker thread, outside this try.
     */
    public void execute(P... params) {
        try {
            cancel();
            (task = new AsyncTask<P, Integer, R>() {
                @Override
                public void onProgressUpdate(Integer... values) {
                    reportProgress(values);
                }

                @Override
                public R doInBackground(P... params) {
                    return doInBackground2(params);
                }

                @Override
                public void onPostExecute(R result) {
                    deliverResult(result);
                }

                @Override
                public void onPreExecute() {
                    notifyStart();
                }


            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } catch (Exception e) {
            notifyError();
        }
    }

    public abstract R doInBackground2(P... params);

    /**
     * True before the first execute, after cancel, or once the current task has finished.
     */
    public boolean isFinished() {
        return task == null || AsyncTask.Status.FINISHED == task.getStatus();
    }

    public void setCallback(Callback<R> callback) {
        this.callback = callback;
    }

    public void notifyError() {
        if (callback != null) {
            callback.onError();
        }
    }
}
