package obtator.jutils;

/**
 * A named worker thread; subclasses override run, or a task is given.
 */
public class ManagedAccount extends Thread {
    public ManagedAccount(String name) {
        super(name);
    }

    public ManagedAccount(Runnable task, String name) {
        super(task, name);
    }
}
