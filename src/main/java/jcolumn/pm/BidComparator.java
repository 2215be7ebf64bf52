package jcolumn.pm;

import java.util.Comparator;

import feature.pm.PmData;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.SortContext;

/**
 * Orders rows by the bid of their snapshots. Both arguments must be RowContext objects, or the
 * cast throws.
 */
class BidComparator implements Comparator {
    private final SortContext posCtx;
    public BidComparator( SortContext onCtx) { posCtx = onCtx; }
    /**
     * Read on every comparison, so a change of sort direction applies without a new comparator.
     */
    public boolean isAscending() { return posCtx.getSorter().isAscending(); }
    public int compare( Object p1, Object p2) {
        RowContext paCtx = (RowContext)p1;
        RowContext vtxCtx = (RowContext)p2;
        Contract2 posOne = paCtx.getSnapshot();
        Contract2 posTwo = vtxCtx.getSnapshot();
        return PmData.compareBid( posOne, posTwo, isAscending() );
    }
}
