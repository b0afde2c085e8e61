/*
 * Runs one background job on its own thread, with AsyncTask-like callbacks. onPreExecute runs on
 * the response handler's thread, and doInBackground waits for it to finish. Then exactly one of
 * onPostExecute or onCanceled is posted back, depending on the volatile cancel flag.
 */
package net.zalrodor.zenvivel.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * 作用：多线程TASK
 */
public class ConcurrentTask<Params, Progress, Result> extends Thread {
    private static final String TAG = "StationInfoLoader";
    private Handler mHandler;
    private Handler mResponseHandler;
    private Params[] mParams;
    private Progress mProgress;
    private Result mResult;
    private volatile boolean mCanceled;

    public ConcurrentTask() {
        super(TAG);
        mResponseHandler = new Handler(Looper.getMainLooper());
        // new Handler() needs a Looper on the constructing thread, so instances are normally built
        // on the main thread.
        mHandler = new Handler();
    }

    public ConcurrentTask(Handler responseHandler) {
        super(TAG);
        mResponseHandler = responseHandler;
        mHandler = new Handler();
    }

    public ConcurrentTask execute(Params... params) {
        mParams = params;
        // A Thread can be started only once, so calling execute a second time on the same instance
        // throws.
        this.start();
        return this;
    }

    @Override
    public void run() {
        super.run();
        handRequest();
    }

    private void handRequest() {
        final CountDownLatch preLatch = new CountDownLatch(1);
        boolean posted = mResponseHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    onPreExecute();
                } finally {
                    // Counting down in finally releases the worker even if onPreExecute throws.
                    preLatch.countDown();
                }
            }
        });
        // If post fails because the looper is quitting, waiting would block forever, so the worker
        // goes straight on.
        if (posted) {
            try {
                preLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!isCanceled()) {
            mResult = doInBackground(mParams);
        }
        // Cancellation is checked again after doInBackground, so cancelling mid-run discards the
        // result and posts onCanceled instead.
        if (!isCanceled()) {
            mResponseHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPostExecute(mResult);
                }
            });
        } else {
            mResponseHandler.post(new Runnable() {
                @Override
                public void run() {
                    onCanceled();
                }
            });
        }
    }

    protected void onPreExecute() {
    }

    protected Result doInBackground(Params... params) {
        return null;
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCanceled() {
    }

    public void cancel(boolean isCanceled) {
        // Only sets the flag; a doInBackground that is already running is not interrupted.
        mCanceled = isCanceled;
    }

    public boolean isCanceled() {
        return mCanceled;
    }
}
