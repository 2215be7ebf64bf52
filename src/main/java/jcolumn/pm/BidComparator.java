/*
 * Sorts table rows by bid: the contract snapshots of both rows go to PmData.compareBid along with
 * the sorter's current direction.
 */
package jcolumn.pm;

import java.util.Comparator;

import feature.pm.PmData;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.SortContext;

class BidComparator implements Comparator {
    private final SortContext sortContext;
    public BidComparator( SortContext context) { sortContext = context; }
    public boolean isAscending() { return sortContext.getSorter().isAscending(); }
    /**
     * Both arguments must be RowContext; any other type throws ClassCastException at the cast.
     */
    public int compare( Object p1, Object p2) {
        RowContext row1 = (RowContext)p1;
        RowContext row2 = (RowContext)p2;
        Contract2 contract1 = row1.getSnapshot();
        Contract2 contract2 = row2.getSnapshot();
        return PmData.compareBid( contract1, contract2, isAscending() );
    }
}
