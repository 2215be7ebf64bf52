package jcolumn.pm;

import java.util.Comparator;

import feature.pm.PmData;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.SortContext;

/**
 * Orders rows by the quote of their snapshots. Both arguments must be RowContext objects, or the
 * cast throws.
 */
class QuoteComparator implements Comparator {
    final PMCompetitiveQuote cell; 
    private final SortContext intSort;
    public QuoteComparator( PMCompetitiveQuote cell, SortContext posCtx) {
        this.cell = cell;
        intSort = posCtx;
    }
    /**
     * Read on every comparison, so a change of sort direction applies without a new comparator.
     */
    public boolean isAscending() { return intSort.getSorter().isAscending(); }
    public int compare( Object veoOne, Object p2) {
        RowContext paCtx = (RowContext)veoOne;
        RowContext vtxCtx = (RowContext)p2;
        Contract2 posOne = paCtx.getSnapshot();
        Contract2 posTwo = vtxCtx.getSnapshot();
        return PmData.compareQuote( posOne, posTwo, isAscending() );
    }
}
