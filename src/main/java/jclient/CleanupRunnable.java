/*
 * Wraps a task so that its contract releases the given cleanup handle once the task has finished.
 */
package jclient;

class CleanupRunnable implements Runnable {
    final Runnable delegate;
    final CleanupHandle cleanupToken;
    final Contract2 owner;

    CleanupRunnable(Contract2 contract, Runnable runnable, CleanupHandle cleanupHandle) {
        owner = contract;
        delegate = runnable;
        cleanupToken = cleanupHandle;
    }

    public void run() {
        try {
            delegate.run();
        }
        finally {
            owner.release(cleanupToken);
        }
    }
}
