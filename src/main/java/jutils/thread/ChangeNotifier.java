package jutils.thread;

import java.beans.PropertyChangeEvent;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Work done on a background thread whose results reach the event thread: rows published while it
 * runs arrive in batches at onChunks, and onDone runs on the event thread when it has finished.
 * Property changes are fired on the event thread.
 */
public class ChangeNotifier {
    private static final EventQueue QUEUE = new EventQueue();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(
            runnable -> {
                Thread t = new Thread(runnable, "JTS-ChangeNotifier");
                t.setDaemon(true);
                return t;
            });

    private final EdtPropertyChangeSupport propertySupport = new EdtPropertyChangeSupport(this, this);
    private final UiBatchRunnable chunks = new UiBatchRunnable(this);
    private final FutureTask future = new FutureTask(new Work(this)) {
        protected void done() {
            QUEUE.enqueue(new Runnable[]{new DoneTask(ChangeNotifier.this)});
        }
    };

    /** The queue whose runnables run together on the event thread. */
    static EventQueue instance() {
        return QUEUE;
    }

    public void start() {
        EXECUTOR.execute(future);
    }

    /** The result of the work; waits for it to finish. */
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    public boolean cancel(boolean mayInterrupt) {
        return future.cancel(mayInterrupt);
    }

    /** The work done on the background thread. */
    protected Object doWork() throws Exception {
        return runInBackground();
    }

    protected Object runInBackground() throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " does no work");
    }

    /** Runs on the event thread once the work has finished, failed or was cancelled. */
    protected void onDone() {
    }

    /** Runs on the event thread with the rows published since the last call. */
    protected void onChunks(List list) {
    }

    protected final void publishRows(Object[] rows) {
        chunks.enqueue(rows);
    }

    protected final void publishChunks(Object[] rows) {
        chunks.enqueue(rows);
    }

    void notifyProgress(String property, Object oldValue, Object newValue) {
        propertySupport.firePropertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
    }

    void notifyBatch(List batch) {
        onChunks(batch);
    }

    /** Runnables gathered from any thread and run in one go on the event thread. */
    static final class EventQueue extends BatchRunnable {
        protected void processBatch(List list) {
            for (Object r : list)
                ((Runnable) r).run();
        }
    }

    static final class Work implements Callable {
        private final ChangeNotifier owner;

        Work(ChangeNotifier owner) {
            this.owner = owner;
        }

        public Object call() throws Exception {
            return owner.doWork();
        }
    }

    static final class DoneTask implements Runnable {
        private final ChangeNotifier owner;

        DoneTask(ChangeNotifier owner) {
            this.owner = owner;
        }

        public void run() {
            owner.onDone();
        }
    }
}
