/*
 * Shows the high of a row's contract, formatted with the market's price format and the size
 * display's multiplier. Highlighting is used only when value arrows are requested and the market
 * is highlighted. For numeric use the high is scaled by the price multiplier, with
 * Double.MAX_VALUE for an empty contract or an invalid value. The display text joins the formatted
 * level and the exchange name, each controlled by a market display setting, and rendering adds
 * cell styling and decorations after the parent's rendering.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.CellDecorations;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.TopView;

import ji18n.Language;

import jutils.StringUtils;
import feature.market.ExtendedSizeDisplay;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

public class HighColumn extends VolatilitySensitiveTickerColumn {
    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object rowType) {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    HighColumn() {
        super(20, 1242, BuildFlags.PRICE_RANGE);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public void init(AppContext context, Layout parent, int index) {
        super.init( context, parent, 20);
        m_header = Language.get( "High");
        m_toolTip = Language.get( "Column_Tip_38");
    }

    @Override
    public double getNumericValue(RowContext row) {
        Contract2 ct = row.getSnapshot();
        if ( Contract2.isEmpty( ct)) {
            // Empty or invalid data maps to Double.MAX_VALUE; for example, a high of 1.25 with a
            // multiplier of 100 gives 125.
            return Double.MAX_VALUE;
        }
        double value = ct.getSizeDisplay( row.getView()).getHigh();
        return MarketData.isValid( value) ? value * ct.getPriceHelper().getMultiplier() : Double.MAX_VALUE;
    }

    @Override
    protected final String formatValue(RowContext row, boolean valueArrows, boolean textColoring) {
        Contract2 ct = row.getSnapshot();
        if ( ct == null) {
            return null;
        }
        // highlighting only when requested and enabled for the market
        boolean highlight = valueArrows && ct.getMarket().isHighlighted();
        // The live state, the price format and the size display's multiplier are read from the
        // snapshot on each call.
        ExtendedSizeDisplay sizeDisplay = ct.getExtendedSizeDisplay( row.getView());
        return super.formatText( row, highlight, highlight, ct.getMarket().isLive(), ct.getMarket().getPriceFormat(), sizeDisplay.formatMultiplier());
    }

    @Override
    protected String getDisplayText(RowContext row) {
        Contract2 ct = row.getSnapshot();
        if ( ct == null) {
            return null;
        }
        // A market that is not live shows no display text at all.
        if ( !ct.getMarket().isLive()) {
            return null;
        }

        StringBuffer info = new StringBuffer();

        boolean marketLevelEnabled;

        marketLevelEnabled = getAppContext().getSettings().getMarketDisplay().isMarketLevelEnabled();
        if (marketLevelEnabled) {
            String level = formatValue(row, ct.getDisplayOptions().isArrowsEnabled(), ct.getMarket().isHighlighted());
            if (StringUtils.isNotEmpty(level)) {
                info.append(level);
            }
        }

        boolean showExchange = getAppContext().getSettings().getMarketDisplay().isShowExchange();

        if (showExchange && ct.getMarket().getExchange() != null) 
        {
            // The separator is added only when the level part was written, giving "level -
            // exchange", just the level, or just the exchange name.
            if (info.length() > 0) 
            {
                info.append(" - ");
            }
            info.append(ct.getMarket().getExchange().getName());
        }

        // Returns null rather than an empty string when both parts are off or empty.
        return info.length() > 0 ? info.toString() : null;
    }

    @Override
    public void onRenderCell(ColumnTableModel tableModel,Object row,Component component,boolean isSelected,boolean forEditing) {
        super.onRenderCell( tableModel, row, component, isSelected, forEditing);
        Contract2 ct = ( (RowContext) row).getSnapshot();
        if ( ct == null) {
            return;
        }

        CellStyler.apply( component, ct);
        CellDecorations.apply( (RowContext) row, ct, component);
    }

    /**
     * Does nothing; this column's styling is applied in onRenderCell.
     */
    @Override
    public void updateRenderer(Component comp, Contract2 ct, TopView view) {
    }

}
