/*
 * Stock-loan auction borrow column. The cell value and label come from the snapshot's extended
 * display when it is an SlbExtendedDisplay, while the numeric value is the market-data borrow
 * rate. Cells are configured through the row with this column, and bindView colors them by
 * comparing the borrow rate with the fundamentals' current value as a reference. Tick sources are
 * the shared stock-loan set.
 */
package jcolumn;

import java.awt.Component;
import javax.swing.SwingConstants;

import feature.market.ExtendedSizeDisplay;
import feature.slb.SlbExtendedDisplay;

import jclient.Contract2;
import jclient.RowContext;
import jclient.TopView;

import jutils.Colors;

import trader.common.tag.TagConstants;

public class AuctionBorrowColumn extends SlbFlipableColumn
    implements GenericTickColumn, ViewBinder
{
    /**
     * Read by isActive2 and written by setActive; false until setActive is called.
     */
    private boolean m_prohibitDynamicColors;

    public AuctionBorrowColumn()
    {
        this(426, 1109, ColumnTypes.StockLoanBorrowType);
    }

    protected AuctionBorrowColumn(int id, int width, MenuEntry entry)
    {
        super(id, width, entry);
        m_alignment = SwingConstants.RIGHT;
        m_width = 40;
        m_header = TagConstants.AUCTION_BORROW_HEADER.getText();
        m_toolTip = TagConstants.AUCTION_BORROW_TOOLTIP.getText();
    }

    /**
     * Returns the auction borrow value.
     */
    @Override
    public Object getValue(RowContext row)
    {
        Contract2 contract = row.getSnapshot();
        if (contract == null)
            return null;
        ExtendedSizeDisplay extendedDisplay = contract.getExtendedSize();
        // Any other extended-display type yields null, which also avoids a failing cast.
        if (!(extendedDisplay instanceof SlbExtendedDisplay))
            return null;
        else
            return ((SlbExtendedDisplay) (extendedDisplay = row.getSnapshot().getExtendedSize())).getBorrowValue();
    }

    /**
     * Returns the auction label.
     */
    @Override
    protected String getLabel(SlbExtendedDisplay display)
    {
        return display.getBorrowLabel();
    }

    /**
     * Returns the borrow rate as a number.
     */
    @Override
    protected double getNumericValue(RowContext row)
    {
        // A row without a snapshot sorts and compares as Double.MAX_VALUE.
        return getBorrowRate(row.getSnapshot());
    }

    /**
     * Double.MAX_VALUE stands for a missing rate, both when there is no snapshot and in the
     * comparisons in bindView.
     */
    private double getBorrowRate(Contract2 contract)
    {
        if (contract == null)
            return Double.MAX_VALUE;
        else
            return contract.getMarketData().getBorrowRate();
    }

    private double getBorrowReferenceRate(Contract2 contract)
    {
        if (contract == null)
            return Double.MAX_VALUE;
        else
            return contract.getFundamentals().getCurrent();
    }

    /**
     * Renders the cell.
     */
    @Override
    public void renderCell(RowContext row, boolean isSelected, Component component)
    {
        row.configureCell(component, this);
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
    public void bindView(Component component, Contract2 contract, TopView view)
    {
        if (contract == null)
            return;
        // Color state 1 sets only the layout's default background and skips all rate comparison.
        if (contract.getMarketData().getColorState() == 1)
        {
            applyBackground(component, m_layout.getDefaultColor());
            return;
        }
        // An unwatched contract gets a gold foreground and keeps its background.
        if (!contract.getMarketData().isWatched())
        {
            component.setForeground(Colors.GOLD);
            return;
        }
        double referenceRate = getBorrowReferenceRate(contract);
        double rate = getBorrowRate(contract);
        // Without a reference rate, or when the rate equals it, the cell keeps the colors it
        // already has.
        if (referenceRate == Double.MAX_VALUE)
        {
            return;
        }
        if (referenceRate == rate)
        {
            return;
        }
        // Example with reference 2.5: a rate of 3.0 is above it and gets negative colors, 2.0 gets
        // positive colors, and a missing rate (Double.MAX_VALUE) also gets positive colors.
        if (rate == Double.MAX_VALUE)
        {
            applyForeground(component, m_layout.getFgPositive());
            applyBackground(component, m_layout.getBgPositive());
        } else
        if (rate > referenceRate)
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
        // Despite its name, returns the prohibit-dynamic-colors flag that setActive stores.
        return m_prohibitDynamicColors;
    }

    /**
     * Sets whether dynamic colors are prohibited.
     */
    public void setActive(boolean prohibitDynamicColors)
    {
        m_prohibitDynamicColors = prohibitDynamicColors;
    }
}
