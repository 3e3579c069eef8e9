package com.telvanor.com.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

/**
 * Polls an action (e.g. "is the payment done?") off the main thread until it succeeds, fails, or
 * the time is up. The outcome is delivered on the main thread.
 */
public class TryAgain {

    public interface RetriableCallback<T> {
        /** One attempt; it may block (it runs on a background thread). */
        RetryParams<T> action();
    }

    public interface Consumer<T> {
        void accept(T t);
    }

    /** What one attempt found: success with a result, failure with a message, or "ask again". */
    public static class RetryParams<T> {
        final boolean over;
        final T result;
        final String message;

        private RetryParams(boolean over, T result, String message) {
            this.over = over;
            this.result = result;
            this.message = message;
        }

        public static <T> RetryParams<T> successOver(T result) {
            return new RetryParams<>(true, result, null);
        }

        public static <T> RetryParams<T> failOver(String message) {
            return new RetryParams<>(true, null, message == null ? "" : message);
        }

        public static <T> RetryParams<T> tryAgain() {
            return new RetryParams<>(false, null, null);
        }
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs action every intervalMs until it is over; when timeoutMs have passed without that, onTimeout
     * gets a TimeoutException. An attempt that throws counts as "ask again".
     */
    public static <T> void retryPolling(final RetriableCallback<T> action, final Consumer<T> onSuccess,
                                        final Consumer<String> onFail, final Consumer<TimeoutException> onTimeout,
                                        final long timeoutMs, final long intervalMs) {
        EXECUTOR.execute(() -> {
            long deadline = System.currentTimeMillis() + timeoutMs;
            while (true) {
                RetryParams<T> params;
                try {
                    params = action.action();
                } catch (RuntimeException e) {
                    params = RetryParams.tryAgain();
                }
                if (params != null && params.over) {
                    final RetryParams<T> done = params;
                    if (done.message == null) {
                        MAIN.post(() -> onSuccess.accept(done.result));
                    } else {
                        MAIN.post(() -> onFail.accept(done.message));
                    }
                    return;
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    MAIN.post(() -> onTimeout.accept(new TimeoutException("no result within " + timeoutMs + " ms")));
                    return;
                }
                try {
                    Thread.sleep(Math.min(intervalMs, left));
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
    }
}
