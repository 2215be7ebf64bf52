/*
 * Holds an order's state, which starts at INITIAL and changes only through setStatus.
 */
package jfix;

/** An order with its state. */
public class BaseOrder {
    private FixOrderState status = FixOrderState.INITIAL;

    public FixOrderState getStatus() {
        return status;
    }

    public void setStatus(FixOrderState status) {
        this.status = status;
    }
}
