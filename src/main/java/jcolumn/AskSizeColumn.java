/*
 * Ask-size column on the shared size-column base. Its two protected hooks answer for a SizeDisplay
 * with the size update type and the formatted minimum size, while getValue and getNumericValue
 * read the row's raw ask and market ask directly.
 */
package jcolumn;

import feature.market.ISizeDisplay;
import feature.market.SizeDisplay;

import jclient.AppContext;
import jclient.RowContext;

import jfix.OrderType;

import ji18n.Language;

import jtable.basic.IColumn;

import trader.common.tag.TagConstants;

class AskSizeColumn extends BaseSizeColumn
{
    @Override
    protected ISizeDisplay.UpdateType getUpdateType(SizeDisplay sizeDisplay)
    {
        return sizeDisplay.getSizeUpdateType();
    }
    
    @Override
    protected String formatText(SizeDisplay sizeDisplay)
    {
        return sizeDisplay.formatMinSize();
    }
    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object value)
    {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    AskSizeColumn()
    {
        super(6, 1160, ColumnTypes.PricesType);
        setWidth(55);
    }

    @Override
    public void init(AppContext appContext, Layout layout, int index)
    {
        // The index argument is ignored and 6, the same id the constructor uses, is passed
        // instead.
        super.init(appContext, layout, 6);
        setTitle(TagConstants.ASK_SIZE_HEADER.getText());
        setTooltip(Language.get("Column_Tip_9")); 
    }

    @Override
    public final Object getValue(RowContext row)
    {
        return row.getAskRaw();
    }

    @Override
    public boolean isAllowedFor(OrderType type)
    {
        // Null order types are rejected before isAllowed is called.
        return type != null && type.isAllowed();
    }

    public double getNumericValue(RowContext row)
    {
        return row.getMarketAsk();
    }
}
