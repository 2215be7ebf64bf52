/*
 * Observer that, on any notification, queues a RefreshTask on the Swing event thread so the
 * panel's relayout runs there; it ignores both the observable and the argument.
 */
package trader.quotematrix;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

class ViewRefreshObserver implements Observer {
    final QuoteMatrixPanel owner;

    ViewRefreshObserver(QuoteMatrixPanel owner) {
        this.owner = owner;
    }

    public void update(Observable observable, Object arg) {
        SwingUtilities.invokeLater(new RefreshTask(this));
    }
}
