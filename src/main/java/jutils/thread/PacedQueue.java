package jutils.thread;

import java.util.concurrent.LinkedBlockingQueue;

import jutils.BackgroundThread;
import jutils.StringUtils;

/**
 * Runs tasks one at a time on its own thread, in the order they were added; at most the given
 * number wait, further ones are dropped with a warning.
 */
public class PacedQueue {
    private final String name;
    private final LinkedBlockingQueue queue;
    private final Thread worker;
    private volatile boolean stopped;

    private PacedQueue(String name, int capacity) {
        this.name = name;
        this.queue = new LinkedBlockingQueue(Math.max(1, capacity));
        this.worker = new BackgroundThread(new Runnable() {
            public void run() {
                drain();
            }
        }, name);
        worker.start();
    }

    public static PacedQueue create(String name, int capacity) {
        return new PacedQueue(name, capacity);
    }

    public void add(Runnable task) {
        if (stopped || !queue.offer(task))
            StringUtils.warn(name + ": task dropped");
    }

    public void stop() {
        stopped = true;
        queue.clear();
        worker.interrupt();
    }

    private void drain() {
        while (!stopped) {
            try {
                Runnable task = (Runnable) queue.take();
                task.run();
            } catch (InterruptedException e) {
                return;
            } catch (Throwable t) {
                StringUtils.logException(name, t);
            }
        }
    }
}
