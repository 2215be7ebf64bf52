/*
 * Hears each new P&L value and that a position has changed.
 */
package jclient;

public interface PnlListener {

    void pnlUpdated(double pnl);

    void positionChanged();
}
