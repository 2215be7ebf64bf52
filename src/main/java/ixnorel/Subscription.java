package ixnorel;

/**
 * A running data request of an API client. Cancelling it runs its stop action once.
 */
public class Subscription {
    private final int id;
    private final Runnable stopAction;
    private String cancelReason;

    public Subscription(int id, Runnable stopAction) {
        this.id = id;
        this.stopAction = stopAction;
    }

    public int getId() {
        return id;
    }

    public boolean isCancelled() {
        return cancelReason != null;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public synchronized void cancel(String reason) {
        if (cancelReason != null) {
            return;
        }
        cancelReason = reason != null ? reason : "";
        if (stopAction != null) {
            stopAction.run();
        }
    }
}
