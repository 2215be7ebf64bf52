/*
 * Ticker column that shows the size of the last quote for the row's visual type and colors it by
 * the direction of the last size update. getValue gives the size text, and valueOf gives the
 * numeric size. m_prohibitDynamicColors, set through setActive and read through isActive2, locks
 * the cell to the default colors; renderCell routes to applySizeColors.
 */
package jcolumn;

import feature.market.ISizeDisplay;
import feature.market.SizeDisplay;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RendererHelper;
import jclient.RowContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

import jutils.Colors;

/**
 * Displays the last size
 */
class LastSizeColumn extends TickerColumn implements PriceSource, ColorLockableColumn, OverlineDataProvider {

    private boolean m_prohibitDynamicColors = false;

    public boolean isActive2() {
        return m_prohibitDynamicColors;
    }

    public void setActive(boolean active) {
        m_prohibitDynamicColors = active;
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object cellValue) {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    /**
     * Marks this column's overline data as market data.
     */
    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    LastSizeColumn() {
        super(9, 1220, ColumnTypes.PricesType);
        m_alignment = 4;
        m_width = 40;
    }

    @Override
    public void init(AppContext context, Layout defaultLayout, int anchor) {
        super.init(context, defaultLayout, 9);
        m_header = Language.get("Last_Size");
        m_toolTip = Language.get("Column_Tip_14");
    }

    @Override
    public void renderCell(RowContext row, boolean isFrozen, Component component) {
        applySizeColors(component, row.getSnapshot());
    }

    public void applySizeColors(Component component, Contract2 contract) {
        int flowFlag = Column.flowFlag;
        // A null contract leaves the component's colors unchanged, without even applying the
        // defaults.
        if (contract == null) {
            return;
        }

        if (flowFlag == 0) {
            if (!m_prohibitDynamicColors) {
                SizeDisplay sizeDisplay = contract.getSizeDisplay();

                // Non-realtime data shows a gold foreground and no tick colors.
                if (!contract.getMarketData().isRealtime()) {
                    component.setForeground(Colors.GOLD);
                    return;
                }

                // An up tick gets the layout's positive colors and a down tick its negative
                // colors; any other update type returns without changing colors.
                ISizeDisplay.UpdateType updateType = sizeDisplay.getSizeUpdateType();
                if (updateType == ISizeDisplay.UpdateType.UP_TICK) {
                    applyForeground(component, m_layout.getFgPositive());
                    applyBackground(component, m_layout.getBgPositive());
                    return;
                }

                if (updateType == ISizeDisplay.UpdateType.DOWN_TICK) {
                    applyForeground(component, m_layout.getFgNegative());
                    applyBackground(component, m_layout.getBgNegative());
                }
                return;
            }
        }

        // Reached when dynamic colors are prohibited or when flowFlag is nonzero.
        applyDefaultColors(component);
    }

    @Override
    public final Object getValue(RowContext row) {

        Contract2 snapshot = row.getSnapshot();
        if (Column.flowFlag == 0) {
            if (snapshot == null) {
                return null;
            }
        }

        // get the ticker object for the view of this snapshot in the row
        return snapshot.getMarketData().getQuote(row.getVisualType()).getSizeText();
    }

    @Override
    public void onRenderCell(
            ColumnTableModel model, Object row, Component component,
            boolean isSelected, boolean hasFocus) {
        // After the parent's rendering, RendererHelper gets the row and its snapshot, with no null
        // check here.
        super.onRenderCell(model, row, component,
                isSelected, hasFocus);

        RowContext rowContext = (RowContext) row;
        RendererHelper.applyRenderer(rowContext, rowContext.getSnapshot(), component);
    }

    /**
     * Unlike getValue, this has no null check, so the row must carry a snapshot with market data.
     */
    public double valueOf(RowContext row) {
        // get the ticker object for the view of this snapshot in the row
        return row.getSnapshot().getMarketData().getQuote(row.getVisualType()).getSize();
    }
}
