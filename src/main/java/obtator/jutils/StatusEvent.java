package obtator.jutils;

/**
 * The event a StatusCallback receives with a result. schedule runs a task once after a pause, on
 * a thread of its own named after the pause (the connections' retry pauses).
 */
public class StatusEvent {

    /**
     * Runs the task once, delayMs milliseconds from now, on a daemon thread named name. The
     * connection's retries connect from there, off the event thread.
     */
    public static Thread schedule(String name, final long delayMs, final Runnable task) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    if (delayMs > 0)
                        Thread.sleep(delayMs);
                } catch (InterruptedException e) {
                    return;
                }
                task.run();
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
