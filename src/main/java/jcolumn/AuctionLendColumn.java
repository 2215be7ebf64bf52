package jcolumn;

import java.awt.Component;

import feature.market.ExtendedSizeDisplay;
import feature.slb.SlbExtendedDisplay;

import jclient.Contract2;
import jclient.RowContext;
import jclient.TopView;

import jutils.Colors;

import trader.common.tag.TagConstants;

/**
 * Auction lend column. Its coloring compares the live lend rate with the fundamentals' next rate
 * as the reference.
 */
public class AuctionLendColumn extends SlbFlipableColumn
    implements GenericTickColumn, ViewBinder
{
    private boolean m_prohibitDynamicColors;

    public AuctionLendColumn()
    {
        this(427, 1111, ColumnTypes.StockLoanBorrowType);
    }

    protected AuctionLendColumn(int id, int width, MenuEntry entry)
    {
        super(id, width, entry);
        m_alignment = 4;
        m_width = 40;
        m_header = TagConstants.AUCTION_LEND_HEADER.getText();
        m_toolTip = TagConstants.AUCTION_LEND_TOOLTIP.getText();
    }

    /**
     * Returns the auction lend value.
     */
    @Override
    public Object getValue(RowContext rowcontext)
    {
        Contract2 contract = rowcontext.getSnapshot();
        if (contract == null)
            return null;
        ExtendedSizeDisplay extendedsizedisplay = contract.getExtendedSize();
        // Only an SlbExtendedDisplay carries a lend value. Any other display, or no snapshot,
        // yields null.
        if (!(extendedsizedisplay instanceof SlbExtendedDisplay))
            return null;
        else
            return ((SlbExtendedDisplay) (extendedsizedisplay = rowcontext.getSnapshot().getExtendedSize())).getLendValue();
    }

    /**
     * Returns the auction label.
     */
    @Override
    protected String getLabel(SlbExtendedDisplay display)
    {
        return display.getLendLabel();
    }

    /**
     * Returns the lend rate as a number.
     */
    @Override
    protected double getNumericValue(RowContext rowcontext)
    {
        return getLendRate(rowcontext.getSnapshot());
    }

    /**
     * Double.MAX_VALUE stands for a missing rate, both when there is no snapshot and in the
     * comparisons in bindView.
     */
    private double getLendRate(Contract2 contract)
    {
        if (contract == null)
            return 1.7976931348623157e+308D;
        else
            return contract.getMarketData().getLendRate();
    }

    private double getLendReferenceRate(Contract2 contract)
    {
        if (contract == null)
            return 1.7976931348623157e+308D;
        else
            return contract.getFundamentals().getNext();
    }

    /**
     * Renders the cell.
     */
    @Override
    public void renderCell(RowContext rowcontext, boolean flag, Component component)
    {
        rowcontext.configureCell(component, this);
    }

    /**
     * Returns the tick sources for this column.
     */
    public generictick.GenericTick[] getTickSources()
    {
        return SlbTickerColumn.SLB_TICKS;
    }

    /**
     * Updates the column's renderer.
     */
    public void bindView(Component component, Contract2 contract, TopView topview)
    {
        if (contract == null)
            return;
        // Color state 1 resets the background and stops. An unwatched quote gets only a gold
        // foreground and stops.
        if (contract.getMarketData().getColorState() == 1)
        {
            applyBackground(component, m_layout.getDefaultColor());
            return;
        }
        if (!contract.getMarketData().isWatched())
        {
            component.setForeground(Colors.GOLD);
            return;
        }
        double d = getLendReferenceRate(contract);
        double d1 = getLendRate(contract);
        // Without a reference rate, or with a rate equal to it, no color is applied.
        if (d == 1.7976931348623157e+308D)
        {
            return;
        }
        if (d == d1)
        {
            return;
        }
        // A missing rate against a known reference counts as positive. A rate above the reference
        // is negative: with reference 0.8, a rate of 1.2 is negative and 0.5 is positive.
        if (d1 == 1.7976931348623157e+308D)
        {
            applyForeground(component, m_layout.getFgPositive());
            applyBackground(component, m_layout.getBgPositive());
        } else
        if (d1 > d)
        {
            applyForeground(component, m_layout.getFgNegative());
            applyBackground(component, m_layout.getBgNegative());
        } else
        {
            applyForeground(component, m_layout.getFgPositive());
            applyBackground(component, m_layout.getBgPositive());
        }
    }

    /**
     * Returns whether dynamic colors are prohibited.
     */
    public boolean isActive2()
    {
        return m_prohibitDynamicColors;
    }

    /**
     * Sets whether dynamic colors are prohibited.
     */
    public void setActive(boolean flag)
    {
        m_prohibitDynamicColors = flag;
    }
}
