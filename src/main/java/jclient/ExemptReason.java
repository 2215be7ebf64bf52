/*
 * Two constants; reasonNeeded is true for REASON_NEEDED and false for NONE.
 */
package jclient;

public enum ExemptReason {
    NONE,
    REASON_NEEDED;

    private boolean reasonNeeded;

    public boolean reasonNeeded() {
        return reasonNeeded || this == REASON_NEEDED;
    }
}
