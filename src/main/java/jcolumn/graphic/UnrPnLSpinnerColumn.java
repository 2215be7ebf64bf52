/*
 * Position column that renders unrealized P&L as a cone graphic. computeValue asks the row model
 * for unrealized P&L over the row's view, and its result drives the cell colors. getValue builds a
 * GraphPoint only for rows that are subscribed, applicable, not excluded, holding a position and
 * not filled. The white-on-plum colors set in the constructor supply the fallback background, and
 * total rows report the Double.MAX_VALUE marker as their position value.
 */
package jcolumn.graphic;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RendererHelper;
import jclient.RowContext;
import jclient.TotalRow;

import jcolumn.AbstractPositionColumn;
import jcolumn.Layout;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

import jutils.Colors;
import jutils.StringUtils;

/*** Unrealized P&L Spinner column
 * ***/
public class UnrPnLSpinnerColumn extends AbstractPositionColumn implements OverlineDataProvider {

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object value) {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public UnrPnLSpinnerColumn() {
        super(505, 1084);
        // setting custom colors for this column
        m_fg = Color.white;
        m_bg = Colors.PLUM_DARK_ALT;
    }

    @Override
    public void init(AppContext context, Layout layout, int tableType) {
        // Always passes 505 as the table type, the id the constructor uses.
        super.init(context, layout, 505);
        m_header = Language.get("Unrealized_P_&_L_Spinner");
        m_toolTip = Language.get("Unrealized_P_&_L_Spinner_Tip");
    }

    @Override
    public TableCellRenderer getRenderer(ColumnTableModel model) {
        // onRenderCell casts to ConeRenderer, so the renderer returned here must be the one it
        // receives.
        return ConeRenderer.INSTANCE;
    }

    @Override
    public void onRenderCell(ColumnTableModel model, Object value, Component cellRenderer, boolean isSelected,
            boolean isActive) {
        super.onRenderCell(model, value, cellRenderer, isSelected, isActive);
        ConeRenderer r = (ConeRenderer) cellRenderer;
        RowContext rowCtx = (RowContext) value;
        r.data((GraphPoint) getValue(rowCtx));
        RendererHelper.applyRenderer((RowContext) value, rowCtx.getSnapshot(), cellRenderer);
    }

    @Override
    public void renderCell(RowContext rowContext, boolean disableAutoColors, Component cellRenderer) {
        // The availability test below also checks (int) v, which truncates; for example, 3.7 is
        // tested as 3.
        double v = computeValue(rowContext);
        // without the setting or without a usable value only the default background is applied
        if (!getAppContext().getSettings().getUiSettings().getColorCodePnl() || 
				StringUtils.isNotAvailable(v) || StringUtils.isNotAvailableInt((int)v)) {
            applyBackground(cellRenderer, m_bg);
                    
        } else if (v < 0) {
            // Losses get red text on plum. A value of exactly 0 matches no branch, so the renderer
            // keeps its current colors.
            applyForeground(cellRenderer, Colors.RED);
            applyBackground(cellRenderer, Colors.PLUM_DARK_ALT);
                                
        } else if (v > 0) { 
    		// Gains take the uptick color from the UI settings, reached through the AppContext
    		// singleton instead of getAppContext().
    		applyForeground(cellRenderer, AppContext.getInstance().getSettings().getUiSettings().getUptickBgColor());
    		applyBackground(cellRenderer, Colors.PLUM_DARK_ALT);
		}
    }

    @Override
    protected double getPositionValue(TotalRow row) {
        // Total rows always yield the Double.MAX_VALUE marker.
        return Double.MAX_VALUE;
    }

    @Override
    protected double computeValue(RowContext rowContext) {
        double res;
        // Rows that are not applicable or are excluded get the same Double.MAX_VALUE marker that
        // total rows use.
        if (!isApplicable(rowContext) || isExcluded(rowContext)) {
            res = Double.MAX_VALUE;
        } else {
            res = rowContext.getRowModel().computeUnrealizedPnl(rowContext, rowContext.getRecords().getView(rowContext.getVisualType()));
        }
        return res;
    }

    @Override
    public final Object getValue(RowContext rowContext) {
        Object res = null;
        Contract2 contract = rowContext.getSnapshot();
        if (contract == null)
            return res;
        MarketData mr = contract.getMarketData();
        final boolean foundSubscription = mr.isSubscribed();
        if (!foundSubscription)
            return res;
        if (!isApplicable(rowContext) || isExcluded(rowContext))
            return res;
        final boolean hasPos = rowContext.getRowModel().hasPosition(rowContext);
        if (!hasPos)
            return res;
        // A filled row, like every earlier failed check, returns a null value.
        final boolean tradingInactive = rowContext.isFilled();
        if (tradingInactive)
            return res;
        // f only decides whether a point is built; the point itself comes from prices and the unit
        // value.
        final double f = rowContext.getRowModel().computeUnrealizedPnl(rowContext, rowContext.getRecords().getView(rowContext.getVisualType()));
        final boolean valueNA = StringUtils.isNotAvailable(f);
        if (!valueNA) {
            MarketData marketData = contract.getMarketData();
            final double dollarPosition = rowContext.getRowModel().getPosition(rowContext);
            final double unitnolv = rowContext.getRowModel().getUnitValue(rowContext);
            // A positive position uses the long price; zero and negative positions use the short
            // price.
            double noLv = dollarPosition > 0 ? marketData.getLongPrice() : marketData.getShortPrice();
            // % 1 keeps the fractional part with the sign of the price; for example, 101.25 gives
            // 0.25 and -2.5 gives -0.5.
            double allLv = noLv % 1;
            // Worked case: a unit value of 105 and a price of 101.25 give 105 - 101.25 + 0.25 =
            // 4.0, so the point is (4.0, 0.25).
            double fullPrice = unitnolv - noLv + allLv;
            res = new GraphPoint(fullPrice, allLv);
        }
        return res;
    }
}
