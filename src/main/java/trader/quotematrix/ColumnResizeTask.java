/*
 * Runnable that tells the first page's view of a QuoteMatrixPanel that a column was resized, and
 * does nothing when the panel has no pages.
 */
package trader.quotematrix;

import java.util.List;

import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;

class ColumnResizeTask implements Runnable {
    final QuoteMatrixPanel owner;

    ColumnResizeTask(QuoteMatrixPanel owner) {
        this.owner = owner;
    }

    public void run() {
        Object page = QuoteMatrixPanel.getPages(this.owner);

        if (SortType.flag == 0) {
            // An empty page list returns here, before get(0) could throw.
            if (((List) page).size() <= 0) {
                return;
            }

            page = QuoteMatrixPanel.getPages(this.owner).get(0);
        }

        ((QuoteMatrixPage) page).getView().onColumnResized();
    }
}
