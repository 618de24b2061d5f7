/*
 * Finishes an activity once five minutes pass with no onActivity call, using a FinishListener
 * scheduled on a single daemon thread. The countdown starts in the constructor, and each
 * onActivity call cancels the pending task and schedules a fresh 300-second one. shutdown cancels
 * the task and stops the executor, after which onActivity throws RejectedExecutionException.
 */
package com.lorvador.bemyteacher.common.scan.decode;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 监测是否进入"超时闲置状态",如果此状态下,则finish当前activity
 * Finishes an activity after a period of inactivity.
 */
public final class InactivityTimer {

    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final Activity activity;
    private final ScheduledExecutorService executor;
    private ScheduledFuture<?> inactivityFuture = null;

    public InactivityTimer(Activity activity) {
        executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
        this.activity = activity;
        onActivity();
    }

    /**
     * 开始计时
     */
    public void onActivity() {
        cancel();
        inactivityFuture = executor.schedule(new FinishListener(activity),
                INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * 取消计时器
     */
    private void cancel() {
        if (inactivityFuture != null) {
            // Passing true interrupts the task if it is already running.
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
        executor.shutdown();
    }

    private static final class DaemonThreadFactory implements ThreadFactory {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }
    }

}
