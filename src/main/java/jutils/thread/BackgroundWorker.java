package jutils.thread;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import jutils.BackgroundThread;
import jutils.StringUtils;

/**
 * Collects submitted items and hands them, in the order they came, to the item handler on its
 * own thread: the first item of a batch starts a delay, the items that come during it join the
 * batch. The handler is told when a batch starts and finishes.
 */
public class BackgroundWorker<T> {
    /**
     * The batch run that TargetRunnable2 starts.
     */
    static final class Task {
        final BackgroundWorker worker;

        Task(BackgroundWorker worker) {
            this.worker = worker;
        }

        void execute() {
            worker.drain();
        }
    }

    private final int delayMs;
    private final ItemHandler handler;
    private final LinkedList queue = new LinkedList();
    private final Task task = new Task(this);
    private final ScheduledThreadPoolExecutor executor;
    private boolean scheduled;

    public BackgroundWorker(int delayMs, ItemHandler handler) {
        this.delayMs = delayMs;
        this.handler = handler;
        this.executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                return new BackgroundThread(r, "BackgroundWorker");
            }
        });
    }

    public void submit(Object item) {
        synchronized (queue) {
            queue.add(item);
            if (scheduled)
                return;
            scheduled = true;
        }
        executor.schedule(new TargetRunnable3(this), delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Drops the items not yet handed on.
     */
    public void clear() {
        synchronized (queue) {
            queue.clear();
        }
    }

    public void stop() {
        clear();
        executor.shutdownNow();
        handler.onStop();
    }

    /**
     * Hands one item to the handler when the handler takes it.
     */
    public void dispatchTask(T item) {
        if (handler.matches(item))
            handler.accept(item);
    }

    void drain() {
        List items;
        synchronized (queue) {
            items = new ArrayList(queue);
            queue.clear();
            scheduled = false;
        }
        if (items.isEmpty())
            return;
        handler.onStart();
        for (int i = 0; i < items.size(); i++) {
            try {
                dispatchTask((T) items.get(i));
            } catch (Throwable t) {
                StringUtils.logException(t);
            }
        }
        handler.onFinish();
    }

    static Task taskOf(BackgroundWorker worker) {
        return worker.task;
    }

    static void execute(BackgroundWorker worker) {
        worker.drain();
    }
}
