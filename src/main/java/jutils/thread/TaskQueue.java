/*
 * Wraps a one-thread pool over a bounded array queue; execute turns any rejection, from a full
 * queue or after shutdown, into a logged warning.
 */
package jutils.thread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jutils.BackgroundThread;
import jutils.StringUtils;

/**
 * Runs tasks one after another on its own daemon thread; tasks beyond the queue's capacity are
 * dropped with a warning.
 */
public class TaskQueue {
    private final ThreadPoolExecutor executor;
    private final String name;

    private TaskQueue(final String name, int capacity) {
        this.name = name;
        // Capacity is raised to at least one, which ArrayBlockingQueue needs; with capacity 2 and
        // the thread busy, two tasks wait and a third is dropped.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(Math.max(1, capacity)),
                new java.util.concurrent.ThreadFactory() {
                    public Thread newThread(Runnable r) {
                        return new BackgroundThread(r, name);
                    }
                });
    }

    public static TaskQueue create(String name, int capacity) {
        return new TaskQueue(name, capacity);
    }

    public void execute(Runnable task) {
        try {
            executor.execute(task);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            StringUtils.warn(name + ": queue full, task dropped");
        }
    }

    /**
     * Queued tasks still run, but new ones are rejected and logged as dropped.
     */
    public void shutdown() {
        executor.shutdown();
    }
}
