/*
 * Shows the bid-ask spread of the row's current view, formatted by the contract's market rule and
 * right-aligned. getValue returns null when the snapshot is missing, the market data is inactive,
 * the view is invalid, or the bid or ask is missing. onRenderCell runs the ticker column's
 * rendering first and then RendererHelper's.
 */
package jcolumn.graphic;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.RendererHelper;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.AppContext;
import jclient.record.PositionView;

import jcolumn.ColumnTypes;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

public class SpreadColumn extends TickerColumn implements OverlineDataProvider {

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object value) {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    public SpreadColumn() {
        super(506, 1222, ColumnTypes.GraphicPricesType);
        // Set after the super call, so this alignment is the one the column keeps after
        // construction.
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public Object getValue(RowContext rowContext) {
        Object res = null;
		Contract2 contract = rowContext.getSnapshot();
		if (contract == null)
			return res;
		MarketData marketData = contract.getMarketData();
		if (marketData.isInactive()) 
			return res;

		marketData = contract.getMarketData();
		PositionView priceRange = marketData.getView(rowContext.getVisualType());
		if (!priceRange.isValid())
			return res;
		final double ask = priceRange.getAsk();
		final double bid = priceRange.getBid();
		// Both sides must be present. For example, an ask of 10.05 and a bid of 10.00 pass a
		// difference of 0.05 to format, together with the contract.
		if (ask != Double.MAX_VALUE && bid != Double.MAX_VALUE) {
			res = contract.getMarketRule().format(ask - bid, contract);
		}
		return res;
	}

    @Override
    public void init(AppContext context, Layout layout, int tableType) {
        // Always passes 506 as the table type, the same id the constructor uses.
        super.init(context, layout, 506);
        m_header = Language.get("Spread");
        m_toolTip = Language.get("Spread_Tip");
    }

    @Override
    public void onRenderCell(ColumnTableModel model, Object value, Component cellRenderer, boolean isSelected,
            boolean isActive) {
        super.onRenderCell(model, value, cellRenderer, isSelected, isActive);
        // The cell value is cast to RowContext, so the model must supply row contexts as values
        // for this column.
        RowContext rowCtx = (RowContext) value;
        RendererHelper.applyRenderer(rowCtx, rowCtx.getSnapshot(), cellRenderer);
    }
}
