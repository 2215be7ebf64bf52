package jutils;

/**
 * A daemon thread of the program, named after its job.
 */
public class BackgroundThread extends Thread {
    public BackgroundThread(String name) {
        super(threadName(name));
        setDaemon(true);
    }

    public BackgroundThread(Runnable task, String name) {
        super(task, threadName(name));
        setDaemon(true);
    }

    /**
     * The name the program's background threads carry.
     */
    public static String threadName(String name) {
        return "JTS-" + name;
    }
}
