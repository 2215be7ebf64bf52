/*
 * Shows a ticker's bid price as right-aligned text and gives the same bid as a number through
 * getNumericValue. The row supplies both values, getBidAmount for the number and getBidText for
 * the text, so the column itself formats nothing. Rendering runs the inherited cell rendering
 * first; then, for rows with a contract, it ties the contract's extended size to the cell and
 * applies RendererHelper. Colour updates for a view go through applyViewColors to the ask column's
 * rule.
 */
package jcolumn;

import java.awt.Component;
import javax.swing.SwingConstants;

import jclient.Contract2;
import jclient.RendererHelper;
import jclient.RowContext;
import jclient.TopView;

import jfix.OrderType;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import optionmodel.VolatilityPriceMethod;

/**
 * Bid-price column, the bid side of AskPriceColumn. It reports VolatilityPriceMethod.BID for
 * volatility pricing. Its colours follow the same view rule as the ask column's, through the static
 * applyViewColors that the borrow column shares.
 */
public class BidPriceColumn extends VolatilitySensitiveTickerColumn
{
    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object o)
    {
        // Every cell, whatever the argument, allows the delayed and frozen background.
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public BidPriceColumn()
    {
        // The public column is filed under the PricesType menu entry of the chooser.
        this(4, 1130, ColumnTypes.PricesType);
    }

    protected BidPriceColumn(int id, int width, MenuEntry entry)
    {
        super(id, width, entry);
        m_alignment = SwingConstants.RIGHT;
        m_header = Language.get("Bid_Price");
        m_toolTip = Language.get("Column_Tip_7");
        setWidth(60);
    }

    @Override
    public boolean isAllowedFor(OrderType type)
    {
        // A null type gives false; otherwise the type's own isAllowed decides.
        return type != null && type.isAllowed();
    }

    @Override
    public double getNumericValue(RowContext row)
    {
        return row.getBidAmount();
    }

    @Override
    protected String formatValue(RowContext row, boolean isPtpMode, boolean isSideBySide)
    {
        return row.getBidText(this, isPtpMode, isSideBySide);
    }

    @Override
    public void onRenderCell(ColumnTableModel model, Object rowContext, Component component, boolean isSelected, boolean hasFocus)
    {
        super.onRenderCell(model, rowContext, component, isSelected, hasFocus);
        Contract2 contract = ((RowContext) rowContext).getSnapshot();
        if (contract == null)
        {
            // Rows without a contract keep only the inherited rendering.
            return;
        }
        contract.getExtendedSize().attachComponent(component);
        RendererHelper.applyRenderer((RowContext) rowContext, contract, component);
    }

    @Override
    public void updateRenderer(Component component, Contract2 contract, TopView view)
    {
        // Passes the column's current layout on to the shared colour rule.
        applyViewColors(component, contract, m_layout, view);
    }

    /**
     * Colours a bid cell by the contract's view, with the rule of the ask column.
     */
    public static void applyViewColors(Component component, Contract2 contract, Layout layout, TopView view)
    {
        AskPriceColumn.applyAskColors(component, contract, layout, view);
    }

    @Override
    protected VolatilityPriceMethod getPriceMethod()
    {
        return VolatilityPriceMethod.BID;
    }
}
