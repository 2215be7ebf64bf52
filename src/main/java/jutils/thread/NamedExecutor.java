package jutils.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the tasks handed to it one after another, in order, on one named thread of the given
 * priority; the thread ends when it has been idle for a while.
 */
public class NamedExecutor {
    private static final long IDLE_SECONDS = 30;

    private final ThreadPoolExecutor executor;

    private NamedExecutor(final String name, final int priority) {
        executor = new ThreadPoolExecutor(1, 1, IDLE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                new ThreadFactory() {
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, name);
                        t.setPriority(priority);
                        t.setDaemon(true);
                        return t;
                    }
                });
        executor.allowCoreThreadTimeOut(true);
    }

    public static NamedExecutor create(String name, int priority) {
        return new NamedExecutor(name, priority);
    }

    /** Queues the task behind those submitted before it. */
    public void submit(Runnable task) {
        executor.execute(task);
    }
}
