package jcolumn;

import java.awt.Color;
import java.awt.Component;

import feature.market.ExtendedSizeDisplay;

import jclient.Contract2;
import jclient.RendererHelper;
import jclient.RowContext;
import jclient.TopView;

import jfix.OrderType;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import jutils.Colors;

import optionmodel.VolatilityPriceMethod;

import trader.common.tag.TagConstants;

/**
 * Ask-price column. It reports VolatilityPriceMethod.ASK for volatility pricing and shares its
 * coloring with other callers through the static applyAskColors.
 */
public class AskPriceColumn extends VolatilitySensitiveTickerColumn
{
    /**
     * Returns the coloring rule.
     */
    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object o)
    {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public AskPriceColumn()
    {
        this(5, 1150, ColumnTypes.PricesType);
    }

    /**
     * Subclasses pass their own id, width and menu entry through this constructor. The no-arg form
     * fixes them for the plain ask column.
     */
    protected AskPriceColumn(int id, int width, MenuEntry entry)
    {
        super(id, width, entry);
        m_alignment = 4;
        m_header = Language.get("Ask_Price");
        m_toolTip = Language.get("Column_Tip_8");
        setWidth(60);
    }

    /**
     * Is this column allowed for the given order type?
     */
    @Override
    public boolean isAllowedFor(OrderType ordertype)
    {
        // A null order type is rejected instead of throwing.
        return ordertype != null && ordertype.isAllowed();
    }

    /**
     * Returns the column's numeric value.
     */
    @Override
    public double getNumericValue(RowContext rowcontext)
    {
        return rowcontext.getAskAmount();
    }

    /**
     * Formats the column's value.
     */
    @Override
    protected String formatValue(RowContext rowcontext, boolean flag, boolean flag1)
    {
        return rowcontext.getAskText(this, flag, flag1);
    }

    /**
     * Prepares the column's renderer.
     */
    @Override
    public void onRenderCell(ColumnTableModel columntablemodel, Object rowContext, Component component, boolean flag, boolean flag1)
    {
        // The base renderer always runs first. Without a snapshot the cell keeps only that base
        // setup and gets no extended-size hook.
        super.onRenderCell(columntablemodel, rowContext, component, flag, flag1);
        Contract2 contract = ((RowContext) rowContext).getSnapshot();
        if (contract == null)
        {
            return;
        }
        contract.getExtendedSize().attachComponent(component);
        RendererHelper.applyRenderer((RowContext) rowContext, contract, component);
    }

    /**
     * Returns the column's display text.
     */
    @Override
    protected String getDisplayText(RowContext rowcontext)
    {
        Contract2 contract;
        if (rowcontext == null)
        {
            return super.getDisplayText(rowcontext);
        }
        contract = rowcontext.getSnapshot();
        if (contract == null)
        {
            return super.getDisplayText(rowcontext);
        }
        // An immediate time-in-force replaces the price with fixed tag text. A null row or
        // snapshot falls back to the base text.
        if (contract.isTifImmediate())
        {
            return TagConstants.ASK_PRICE_TIF_TEXT.getText();
        }
        else
        {
            return super.getDisplayText(rowcontext);
        }
    }

    /**
     * Updates the column's renderer.
     */
    @Override
    public void updateRenderer(Component component, Contract2 contract, TopView topview)
    {
        applyAskColors(component, contract, m_layout, topview);
    }

    /**
     * Applies ask-price colors to the given component.
     */
    public static void applyAskColors(Component component, Contract2 contract, Layout layout, TopView topview)
    {
        // The first matching branch wins, so reordering the checks changes which color is shown.
        // The value 1.7976931348623157e+308 is Double.MAX_VALUE and is treated as an absent size.
        if (contract == null)
        {
            return;
        }
        ExtendedSizeDisplay extendedsize = contract.getExtendedSizeDisplay(topview);
        // Color state 1 resets the background and returns early, so the highlight override below
        // is skipped too.
        if (contract.getMarketData().getColorState() == 1)
        {
            applyBackground(component, layout.getDefaultColor());
            return;
        }
        if (!contract.getMarketData().isActive())
        {
            // An inactive quote changes only the foreground, so any existing background is kept.
            component.setForeground(Colors.GOLD);
        } else
        if (contract.getDelayState() != null && contract.getDelayState().isDelayed() && !contract.getDelayState().isDelayAllowed())
        {
            // Delayed data that is not allowed is marked with fixed aqua and red, not layout
            // colors.
            component.setBackground(Colors.AQUA);
            component.setForeground(Color.red);
        } else
        if (contract.getMarketData().getPriceState() == 1)
        {
            applyForeground(component, layout.getFgPrimary());
            applyBackground(component, layout.getBgPrimary());
        } else
        if (extendedsize.getDefaultSize() != 1.7976931348623157e+308D && contract.getMarketData().getSizeState() == 1)
        {
            applyForeground(component, layout.getFgSecondary());
            applyBackground(component, layout.getBgSecondary());
        } else
        if (contract.isTifImmediate())
        {
            applyForeground(component, layout.getFgTertiary());
            applyBackground(component, layout.getBgTertiary());
        } else
        if (extendedsize.getDefaultSize() != 1.7976931348623157e+308D && contract.getMarketData().getBidState() == 0)
        {
            applyForeground(component, layout.getFgQuaternary());
            applyBackground(component, layout.getBgQuaternary());
        } else
        if (extendedsize.getTotalSize() != 1.7976931348623157e+308D && extendedsize.getTotalSize() != extendedsize.getDefaultSize())
        {
            if (extendedsize.getDefaultSize() == 1.7976931348623157e+308D)
            {
                applyForeground(component, layout.getFgPositive());
                applyBackground(component, layout.getBgPositive());
            } else
            if (extendedsize.getDefaultSize() > extendedsize.getTotalSize())
            {
                applyForeground(component, layout.getFgNegative());
                applyBackground(component, layout.getBgNegative());
            } else
            {
                applyForeground(component, layout.getFgPositive());
                applyBackground(component, layout.getBgPositive());
            }
        }
        // This runs after every branch above, so a highlighted row always has its background
        // replaced: red on alert, otherwise the alternate background.
        if (contract.getMarketData().isHighlighted())
        {
            component.setBackground(contract.getMarketData().isAlert() ? Color.red : layout.getAltBackground());
        }
    }

    /**
     * Returns the volatility price method.
     */
    @Override
    protected VolatilityPriceMethod getPriceMethod()
    {
        return VolatilityPriceMethod.ASK;
    }
}
