/*
 * Quote listener that also stores and reports a sort row and column.
 */
package jclient.record;

import jclient.QuoteListener;

public interface SortableRecordList extends QuoteListener {

    public int getSortRow();
    public int getSortColumn();
    public void setSortPosition(int row, int column);

}
