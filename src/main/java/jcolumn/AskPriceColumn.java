/*
 * Supplies the ask-price column of a market-data table. The number comes from the row's ask amount
 * and the text from the row's ask text, except that a contract flagged as immediate time-in-force
 * shows a fixed tag text instead. onRenderCell lets the superclass render first, then attaches the
 * snapshot's extended-size display to the component and passes the row to RendererHelper.
 * updateRenderer and the static applyAskColors pick foreground and background from the contract's
 * market-data state and the layout's color pairs. getPriceMethod ties the column to the ASK method
 * of its volatility-sensitive superclass.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;
import javax.swing.SwingConstants;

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

    protected AskPriceColumn(int id, int width, MenuEntry entry)
    {
        super(id, width, entry);
        m_alignment = SwingConstants.RIGHT;
        m_header = Language.get("Ask_Price");
        m_toolTip = Language.get("Column_Tip_8");
        // Runs after the superclass constructor, so subclasses that go through this protected
        // constructor also get a width of 60.
        setWidth(60);
    }

    /**
     * Is this column allowed for the given order type?
     */
    @Override
    public boolean isAllowedFor(OrderType type)
    {
        // A null order type is rejected before isAllowed is called, so the column is never allowed
        // for null.
        return type != null && type.isAllowed();
    }

    /**
     * Returns the column's numeric value.
     */
    @Override
    public double getNumericValue(RowContext row)
    {
        return row.getAskAmount();
    }

    /**
     * Formats the column's value.
     */
    @Override
    protected String formatValue(RowContext row, boolean isPtpMode, boolean isSideBySide)
    {
        return row.getAskText(this, isPtpMode, isSideBySide);
    }

    /**
     * Prepares the column's renderer.
     */
    @Override
    public void onRenderCell(ColumnTableModel model, Object rowContext, Component component, boolean isSelected, boolean hasFocus)
    {
        super.onRenderCell(model, rowContext, component, isSelected, hasFocus);
        Contract2 contract = ((RowContext) rowContext).getSnapshot();
        // Without a snapshot only the superclass rendering applies; nothing is attached and
        // RendererHelper is not called.
        if (contract == null)
        {
            return;
        }
        // The extended-size display gets the component before RendererHelper runs on the same
        // component.
        contract.getExtendedSize().attachComponent(component);
        RendererHelper.applyRenderer((RowContext) rowContext, contract, component);
    }

    /**
     * Returns the column's display text.
     */
    @Override
    protected String getDisplayText(RowContext row)
    {
        Contract2 contract;
        // Null rows and rows without a snapshot fall back to the superclass text; only an
        // immediate time-in-force contract gets the fixed ask tag text.
        if (row == null)
        {
            return super.getDisplayText(row);
        }
        contract = row.getSnapshot();
        if (contract == null)
        {
            return super.getDisplayText(row);
        }
        if (contract.isTifImmediate())
        {
            return TagConstants.ASK_PRICE_TIF_TEXT.getText();
        }
        else
        {
            return super.getDisplayText(row);
        }
    }

    /**
     * Updates the column's renderer.
     */
    @Override
    public void updateRenderer(Component component, Contract2 contract, TopView view)
    {
        // Uses this column's own layout; other callers of the static method can pass any layout.
        applyAskColors(component, contract, m_layout, view);
    }

    /**
     * Applies ask-price colors to the given component.
     */
    public static void applyAskColors(Component component, Contract2 contract, Layout layout, TopView view)
    {
        // The first matching branch wins, so reordering the checks changes which color is shown.
        // A size of Double.MAX_VALUE is treated as absent.
        if (contract == null)
        {
            return;
        }
        ExtendedSizeDisplay extendedDisplay = contract.getExtendedSizeDisplay(view);
        // This early return also skips the highlight override at the end, so a contract in color
        // state 1 keeps the default background even when highlighted.
        if (contract.getMarketData().getColorState() == 1)
        {
            applyBackground(component, layout.getDefaultColor());
            return;
        }
        if (!contract.getMarketData().isActive())
        {
            // Inactive market data only changes the foreground; the background is left as it was.
            component.setForeground(Colors.GOLD);
        } else
        if (contract.getDelayState() != null && contract.getDelayState().isDelayed() && !contract.getDelayState().isDelayAllowed())
        {
            // A null delay state falls through to the next check; only a delayed state that is not
            // allowed gets aqua on red.
            component.setBackground(Colors.AQUA);
            component.setForeground(Color.red);
        } else
        if (contract.getMarketData().getPriceState() == 1)
        {
            applyForeground(component, layout.getFgPrimary());
            applyBackground(component, layout.getBgPrimary());
        } else
        if (extendedDisplay.getDefaultSize() != Double.MAX_VALUE && contract.getMarketData().getSizeState() == 1)
        {
            // Needs both a present default size and size state 1; a missing default size skips to
            // the time-in-force check.
            applyForeground(component, layout.getFgSecondary());
            applyBackground(component, layout.getBgSecondary());
        } else
        if (contract.isTifImmediate())
        {
            applyForeground(component, layout.getFgTertiary());
            applyBackground(component, layout.getBgTertiary());
        } else
        if (extendedDisplay.getDefaultSize() != Double.MAX_VALUE && contract.getMarketData().getBidState() == 0)
        {
            // Like the secondary case, this branch requires a present default size, here together
            // with a bid state of 0.
            applyForeground(component, layout.getFgQuaternary());
            applyBackground(component, layout.getBgQuaternary());
        } else
        if (extendedDisplay.getTotalSize() != Double.MAX_VALUE && extendedDisplay.getTotalSize() != extendedDisplay.getDefaultSize())
        {
            // Reached only when the total size is present and differs from the default. Example:
            // default absent, total 50 gives positive colors; default 100, total 80 gives
            // negative; default 80, total 100 gives positive.
            if (extendedDisplay.getDefaultSize() == Double.MAX_VALUE)
            {
                applyForeground(component, layout.getFgPositive());
                applyBackground(component, layout.getBgPositive());
            } else
            if (extendedDisplay.getDefaultSize() > extendedDisplay.getTotalSize())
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
            // An alert turns the highlighted background red; otherwise the layout's alternate
            // background is used.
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
