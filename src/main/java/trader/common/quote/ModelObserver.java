package trader.common.quote;

import java.util.Observable;
import java.util.Observer;

class ModelObserver implements Observer {
    final QuoteTable2 model;

    ModelObserver(QuoteTable2 model) {
        this.model = model;
    }

   /**
     * Refreshes the rows each time the observed object was changed.
     */
    public void update(Observable o, Object arg) {
        // Every notification refreshes all rows and ignores the argument.
        QuoteTable2.refreshRowsOf(model);
    }

}
