/*
 * Supplies the sort key for auction columns. Rows whose contract `Contract2.isInvalid` flags sort
 * at `Double.MAX_VALUE`. All other rows sort by the owning column's `getNumericValue`.
 */
package jcolumn.auction;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

class AuctionColumnSorter extends ColumnComparator
{

    private final AbstractAuctionColumn column;

    AuctionColumnSorter(AbstractAuctionColumn column)
    {
        super();
        this.column = column;
    }

    @Override
    public double getSortValue(RowContext rowContext)
    {
        // rows without usable contract data sort as Double.MAX_VALUE
        if (Contract2.isInvalid(AbstractAuctionColumn.contractOf(rowContext)))
            return Double.MAX_VALUE;
        return column.getNumericValue(rowContext);
        
    }

    /**
     * Tells the `ColumnComparator` base that these sort keys are numbers.
     */
    @Override
    protected boolean isNumeric()
    {
        return true;
    }
}
