/*
 * Task that fills the chart window's price field from its quote, using the bid when present, else
 * the ask.
 */
package jclient;

class PriceCheckRunnable implements Runnable {
    final ChartWindow owner;

    PriceCheckRunnable(ChartWindow chartWindow) {
        owner = chartWindow;
    }

    public void run() {
        double bidValue = ChartWindow.quoteOf(owner).getBid();
        double askValue = ChartWindow.quoteOf(owner).getAsk();

        // Double.MAX_VALUE marks a missing side, so with both bid and ask at that value the field
        // is cleared instead of set.
        if (bidValue != Double.MAX_VALUE) {
            ChartWindow.priceFieldOf(owner).setValue(bidValue);
        }
        else if (askValue != Double.MAX_VALUE) {
            ChartWindow.priceFieldOf(owner).setValue(askValue);
        }
        else {
            ChartWindow.priceFieldOf(owner).clear();
        }
    }
}
