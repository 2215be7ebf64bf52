/*
 * A Contract2 subtype that adds RFQ flags and a virtual size; setVirtualSize also records that a
 * size exists.
 */
package jclient;

public class RfqOrder extends Contract2 {
    public RfqOrder(Object arg0, Object arg1, Object arg2) {
        super(arg0, arg1, arg2);
    }

    /**
     * Only setVirtualSize sets this, so it tells an explicit zero size from none.
     */
    private boolean hasVirtualSize;
    private boolean active;
    private boolean cancelled;
    private int virtualSize;

    public boolean hasVirtualSize() {
        return hasVirtualSize;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setVirtualSize(int virtualSize) {
        this.virtualSize = virtualSize;
        this.hasVirtualSize = true;
    }
}
