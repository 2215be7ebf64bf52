/*
 * Stock-loan auction lend-size column on the shared size-column base. The cell value is the
 * lend-size value of the snapshot's size display when that display is an SlbSizeDisplay, and the
 * numeric value is the market-data lend size. The column is gated by the stock-loan borrow feature
 * rule and uses the shared stock-loan tick sources.
 */
package jcolumn;

import javax.swing.SwingConstants;
import feature.market.ISizeDisplay;
import feature.market.SizeDisplay;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import feature.slb.SlbSizeDisplay;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import trader.common.tag.TagConstants;

public class AuctionLendSizeColumn extends BaseSizeColumn
    implements GenericTickColumn
{
    public AuctionLendSizeColumn()
    {
        super(428, 1112, ColumnTypes.StockLoanBorrowType);
        m_alignment = SwingConstants.RIGHT;
        m_width = 40;
    }

    /**
     * Initializes the column's header and tooltip.
     */
    @Override
    public void init(AppContext appContext, Layout layout, int index)
    {
        // The index argument is ignored and 428 is passed; header and tooltip are set here rather
        // than in the constructor, so they exist only once init has run.
        super.init(appContext, layout, 428);
        m_header = TagConstants.AUCTION_LEND_SIZE_HEADER.getText();
        m_toolTip = TagConstants.AUCTION_LEND_SIZE_TOOLTIP.getText();
    }

    /**
     * Returns the numeric value of the column.
     */
    public double getNumericValue(RowContext row)
    {
        Contract2 contract = row.getSnapshot();
        // No snapshot gives Double.MAX_VALUE here, while getValue returns null for the same row.
        if (contract == null)
            return Double.MAX_VALUE;
        else
            return row.getSnapshot().getMarketData().getLendSize();
    }

    /**
     * Returns the stock-loan lend size value.
     */
    @Override
    public Object getValue(RowContext row)
    {
        Contract2 contract = row.getSnapshot();
        if (contract == null)
            return null;
        SizeDisplay sizeDisplay = contract.getSizeDisplay();
        // A size display that is not an SlbSizeDisplay yields null instead of a failing cast.
        if (!(sizeDisplay instanceof SlbSizeDisplay))
            return null;
        else
            return ((SlbSizeDisplay) (sizeDisplay = row.getSnapshot().getSizeDisplay())).getLendSizeValue();
    }

    /**
     * Returns the update type for size display.
     */
    @Override
    protected ISizeDisplay.UpdateType getUpdateType(SizeDisplay sizeDisplay)
    {
        // This column reports the volume update type of the size display, not its size update
        // type.
        return sizeDisplay.getVolumeUpdateType();
    }

    /**
     * Returns the feature rule for this column.
     */
    @Override
    public FeatureRule getFeatureRule()
    {
        return FeatureCatalog.StockLoanBorrow;
    }

    /**
     * Returns the tick sources for this column.
     */
    public generictick.GenericTick[] getTickSources()
    {
        return SlbTickerColumn.SLB_TICKS;
    }
}
