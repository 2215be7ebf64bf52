package jalrorio.strategy;

/** Recalculates the strategy's stock ratio for its current underlying leg. */
class RecalcTask implements Runnable {
    final StockRatioCalcStrategy owner;

    RecalcTask(StockRatioCalcStrategy owner) {
        this.owner = owner;
    }

    public void run() {
        StockRatioCalcStrategy.recalc(owner);
    }
}
