package jcolumn;

import java.awt.Component;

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
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public BidPriceColumn()
    {
        this(4, 1130, ColumnTypes.PricesType);
    }

    protected BidPriceColumn(int id, int width, MenuEntry entry)
    {
        super(id, width, entry);
        m_alignment = 4;
        m_header = Language.get("Bid_Price");
        m_toolTip = Language.get("Column_Tip_7");
        setWidth(60);
    }

    @Override
    public boolean isAllowedFor(OrderType ordertype)
    {
        return ordertype != null && ordertype.isAllowed();
    }

    @Override
    public double getNumericValue(RowContext rowcontext)
    {
        return rowcontext.getBidAmount();
    }

    @Override
    protected String formatValue(RowContext rowcontext, boolean flag, boolean flag1)
    {
        return rowcontext.getBidText(this, flag, flag1);
    }

    @Override
    public void onRenderCell(ColumnTableModel columntablemodel, Object rowContext, Component component, boolean flag, boolean flag1)
    {
        super.onRenderCell(columntablemodel, rowContext, component, flag, flag1);
        Contract2 contract = ((RowContext) rowContext).getSnapshot();
        if (contract == null)
        {
            return;
        }
        contract.getExtendedSize().attachComponent(component);
        RendererHelper.applyRenderer((RowContext) rowContext, contract, component);
    }

    @Override
    public void updateRenderer(Component component, Contract2 contract, TopView topview)
    {
        applyViewColors(component, contract, m_layout, topview);
    }

    /**
     * Colours a bid cell by the contract's view, with the rule of the ask column.
     */
    public static void applyViewColors(Component component, Contract2 contract, Layout layout, TopView topview)
    {
        AskPriceColumn.applyAskColors(component, contract, layout, topview);
    }

    @Override
    protected VolatilityPriceMethod getPriceMethod()
    {
        return VolatilityPriceMethod.BID;
    }
}
