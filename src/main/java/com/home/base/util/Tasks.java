/*
 * Runs work in the background on one shared cached thread pool, created on the first call; callers
 * never wait for the task.
 */
package com.home.base.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Tasks {

    private static Executor executor;

    public static void call(Runnable runnable) {
        if (executor == null) {
            synchronized (Tasks.class) {
                if (executor == null) {
                    // A cached pool reuses idle threads and adds new ones as needed.
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        executor.execute(runnable);
    }

    public static void call(String name, Runnable runnable) {
        call(runnable);
    }

}
