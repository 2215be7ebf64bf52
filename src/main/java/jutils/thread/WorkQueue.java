package jutils.thread;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs submitted tasks in the background on up to a given number of daemon threads named after
 * the queue; idle threads end after a minute.
 */
public class WorkQueue {
    private final ThreadPoolExecutor executor;

    private WorkQueue(final String name, int threads) {
        final AtomicInteger count = new AtomicInteger();
        executor = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                new ThreadFactory() {
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, name + "-" + count.incrementAndGet());
                        t.setDaemon(true);
                        return t;
                    }
                });
        executor.allowCoreThreadTimeOut(true);
    }

    public static WorkQueue create(String name, int threads) {
        return new WorkQueue(name, threads);
    }

    public Future submit(Runnable task) {
        return executor.submit(task);
    }
}
