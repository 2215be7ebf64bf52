package trader.order.confirm;

import trader.order.entry.scale.ScalePrices;

/**
 * Fills the order prices panel with the prices of a scale order, on the event thread.
 */
class ScalePricesUpdater implements Runnable {
    final MarketPricesPanel panel;
    final ScalePrices prices;

    ScalePricesUpdater(MarketPricesPanel panel, ScalePrices prices) {
        this.panel = panel;
        this.prices = prices;
    }

    public void run() {
        MarketPricesPanel.showScalePrices(panel, prices);
    }
}
