/*
 * Sorts table rows by quote, passing both rows' contract snapshots and the sorter's direction to
 * PmData.compareQuote.
 */
package jcolumn.pm;

import java.util.Comparator;

import feature.pm.PmData;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.SortContext;

class QuoteComparator implements Comparator {
    final PMCompetitiveQuote cell; 
    private final SortContext sortContext;
    public QuoteComparator( PMCompetitiveQuote cell, SortContext sortContext) {
        this.cell = cell;
        this.sortContext = sortContext;
    }
    /**
     * Queried on each compare, so a direction change on the sorter applies at once.
     */
    public boolean isAscending() { return sortContext.getSorter().isAscending(); }
    /**
     * Both arguments must be RowContext; anything else throws ClassCastException.
     */
    public int compare( Object o1, Object o2) {
        RowContext row1 = (RowContext)o1;
        RowContext row2 = (RowContext)o2;
        Contract2 contract1 = row1.getSnapshot();
        Contract2 contract2 = row2.getSnapshot();
        return PmData.compareQuote( contract1, contract2, isAscending() );
    }
}
