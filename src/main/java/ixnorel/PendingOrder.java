package ixnorel;

/**
 * An order an API client placed that has not reached the order book yet.
 */
public class PendingOrder {
    private final int orderId;
    private String cancelReason;

    public PendingOrder(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public boolean isCancelled() {
        return cancelReason != null;
    }

    public void cancel(String reason) {
        cancelReason = reason;
    }

    /** The order status message telling the client the order is cancelled. */
    public OutgoingRequest toStatusMessage() {
        return new OutgoingRequest(OutgoingRequest.ORDER_STATUS).add(orderId)
                .add(isCancelled() ? "Cancelled" : "PendingSubmit").add(0).add(0).add(Double.MAX_VALUE).add(cancelReason);
    }
}
