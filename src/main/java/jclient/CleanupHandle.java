package jclient;

/** What a task holds on a contract while it runs; releasing it runs its cleanup, once. */
public class CleanupHandle {
    private Runnable cleanup;

    public CleanupHandle(Runnable cleanup) {
        this.cleanup = cleanup;
    }

    synchronized Runnable take() {
        Runnable r = cleanup;
        cleanup = null;
        return r;
    }
}
