/*
 * Bridges table model changes to the page: each event is passed, together with the owning
 * QuoteMatrixPage, to that page class's static dispatcher.
 */
package trader.quotematrix;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class QuoteMatrixTableModelListener
        implements TableModelListener {
    final QuoteMatrixPage owner;

    QuoteMatrixTableModelListener(QuoteMatrixPage owner) {
        this.owner = owner;
    }

    @Override
    public void tableChanged(TableModelEvent event) {
        QuoteMatrixPage.dispatchTableModelEvent(this.owner, event);
    }
}
