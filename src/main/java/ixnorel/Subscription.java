package ixnorel;

/**
 * A running data request of an API client. Cancelling it runs its stop action once.
 */
public class Subscription {
    private final Runnable stopAction;
    private String cancelReason;

    public Subscription(Runnable stopAction) {
        this.stopAction = stopAction;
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
