package trader.order.confirm;

/** The order window a confirmation is shown for: it goes on with the order, and may still be waiting for it. */
public interface DialogOwner {
    /** The order goes on as if confirmed (the confirmation was not needed). */
    void proceed();

    boolean isPending();
}
