package jcolumn.auction;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import generictick.TickType;
import generictick.TickTypes;

import java.util.Comparator;

import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.GenericTickColumn;
import jcolumn.TickerColumn;
import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import jxmlable.DontObfuscate;

/**
 * Base for the auction columns. Each one shares a single numeric sorter and is fed only by the
 * auction tick type, so a subclass supplies just its value and display text.
 */
public abstract class AbstractAuctionColumn extends TickerColumn implements GenericTickColumn,DontObfuscate
{

    private final transient ColumnComparator comparator;
    
    public AbstractAuctionColumn(int columnId, int order)
    {
        super(columnId, order, BuildFlags.AUCTION);
        m_alignment = 4;
        // The sorter keeps a reference to this column and calls getNumericValue on it, so it is built
        // once here and then reused for every sort.
        comparator = new AuctionColumnSorter(this);
    }

    /**
     * Numeric value used for sorting; subclasses return Double.MAX_VALUE when the row has no
     * contract.
     */
    public abstract double getNumericValue(RowContext rowContext);

    @Override
    public Comparator getComparator( SortContext sortContext)
    {
        return comparator;
    }

    /**
     * A new array is returned on each call, so a caller can change it without affecting later
     * calls.
     */
    public TickType[] getTickSources()
    {
        return new TickType[] {
            TickTypes.AUCTION
        };
    }

    @Override
    public FeatureRule getFeatureRule()
    {
        return FeatureCatalog.AUCTION;
    }
}
