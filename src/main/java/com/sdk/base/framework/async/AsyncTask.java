/*
 * Hands doInBackground work to a shared executor and sends results and progress as messages to one
 * shared static handler. execute stores the parameters in the worker callable, wraps the
 * FutureTask in a TaskRunnable and submits it. It throws if called a second time, because the
 * worker and future are built once per instance. Cancelling sets a flag and cancels the future,
 * and publishProgress stops posting once that flag is set.
 */
package com.sdk.base.framework.async;

import android.os.Message;

import com.sdk.base.framework.config.SdkConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {
    private static final InternalHandler sHandler;
    private static Executor sExecutor;

    /**
     * Set by cancel and read before progress is posted; nothing in this class resets it to false.
     */
    final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * While this is true, postResultIfNotInvoked posts nothing; this class never writes it.
     */
    final AtomicBoolean mTaskFinished = new AtomicBoolean();
    private volatile boolean mExecuted = false;

    protected Boolean mDefaultValue = SdkConfig.defaultFlag;
    private final WorkerCallable<Params, Result> mWorker = new WorkerCallableImpl(this);
    /**
     * The future wraps the worker, so cancelling mFuture acts on the same work that execute
     * submits.
     */
    private final FutureTask<Result> mFuture = new TaskFuture(this, mWorker);

    static {
        // One handler and one executor are created here and shared by every task instance.
        sHandler = new InternalHandler((byte) 0);
        sExecutor = new SerialExecutor();
    }

    static Object dispatchResult(AsyncTask task, Object result) {
        return task.postResult(result);
    }

    /**
     * Wraps the task and result in an AsyncTaskResult and sends it as message code 1, where
     * progress uses code 2. It returns the result unchanged so the caller can pass it on.
     */
    private Result postResult(Result result) {
        Message message = sHandler.obtainMessage(1,
            new AsyncTaskResult(this, result));
        message.sendToTarget();
        return result;
    }

    static void postResultIfNotInvoked(AsyncTask task, Object result) {
        if (!task.mTaskFinished.get()) {
            task.postResult(result);
        }
    }

    static void finish(AsyncTask task, Object result) {
        // Only the cancelled flag is read here; no callback follows.
        task.mCancelled.get();
    }

    public void cancel() {
        cancel(true);
    }

    protected void onProgressUpdate(Progress... progressArr) {
    }

    /**
     * The flag is set before the future is cancelled, so publishProgress stops even when the
     * future has already completed and cancel returns false.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        this.mCancelled.set(true);
        return this.mFuture.cancel(mayInterruptIfRunning);
    }

    protected abstract Result doInBackground(Params... paramsArr);

    public final boolean isCancelled() {
        return this.mCancelled.get();
    }

    public final AsyncTask<Params, Progress, Result> execute(Params... paramsArr) {
        Executor executor;
        executor = sExecutor;
        if (this.mExecuted) {
            throw new IllegalStateException("Cannot execute task: the task is already executed.");
        }
        // The flag is set before submission, so a second call throws instead of queueing the same
        // future again.
        this.mExecuted = true;
        // doInBackground gets its parameters through the worker, so they must be stored before the
        // runnable is queued.
        this.mWorker.params = paramsArr;
        executor.execute(new TaskRunnable(0, this.mFuture));
        return this;
    }

    protected final void publishProgress(Progress... progressArr) {
        // Progress published after cancellation is dropped rather than sent to the handler.
        if (!this.mCancelled.get()) {
            Message message = sHandler.obtainMessage(2,
                new AsyncTaskResult(this, progressArr));
            message.sendToTarget();
        }
    }
}
