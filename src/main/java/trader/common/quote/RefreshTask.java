package trader.common.quote;

class RefreshTask implements Runnable {
    final QuoteTable2 model;

    RefreshTask(QuoteTable2 model) {
        this.model = model;
    }

   /**
     * Refreshes the rows of the model.
     */
    public void run() {
        // Refreshes all rows of the model.
        QuoteTable2.refreshRowsOf(model);
    }
}
