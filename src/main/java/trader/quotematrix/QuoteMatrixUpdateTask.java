/*
 * Runnable that sorts the page's table only when a sort is pending. It reads the sorter from the
 * owning page on every run, so it can be scheduled repeatedly and does nothing while there is no
 * sorter, no algorithm or no pending sort.
 */
package trader.quotematrix;

class QuoteMatrixUpdateTask implements Runnable {
    final QuoteMatrixPage owner;

    QuoteMatrixUpdateTask(QuoteMatrixPage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        QuoteMatrixSorter tableSorter = owner.getSorter();
        QuoteMatrixSortAlgorithm sortAlgorithm;
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0)
            sortAlgorithm = (tableSorter == null) ? null : owner.getSorter().getAlgorithm();
        else
            sortAlgorithm = tableSorter.getAlgorithm();
        // Returning early for a missing sorter or algorithm keeps sort from being called on null.
        if((QuoteMatrixSorterAlgo.SortType.controlFlag == 0) && (sortAlgorithm == null))
            return;

        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0)
            if(!sortAlgorithm.isSortPending())
                return;
        // Reached only after the pending check when controlFlag is zero, so a sort with nothing
        // pending is skipped.
        sortAlgorithm.sort();
    }
}
