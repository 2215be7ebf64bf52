package jalrorio.strategy;

import javax.swing.SwingUtilities;

import jalrorio.ComboParamsListener;

/** A change of the strategy's parameters (the ratio type among them) queues a stock ratio recalculation. */
class RatioTypeListener implements ComboParamsListener {
    final StockRatioCalcStrategy owner;

    RatioTypeListener(StockRatioCalcStrategy owner) {
        this.owner = owner;
    }

    public void onParamsChanged() {
        SwingUtilities.invokeLater(StockRatioCalcStrategy.recalcTaskOf(owner));
    }
}
