/*
 * A price-group size column for the bid side. It displays each row's raw bid, reports the market
 * bid as its numeric value, and is offered only for order types that support size. Its tooltip
 * uses the alternate bid size text when the snapshot's bid size display is a fallback one, and
 * otherwise comes from the base size column.
 */
package jcolumn;

import feature.market.FallbackSizeDisplay;
import feature.market.ISizeDisplay;
import feature.market.SizeDisplay;

import java.awt.event.MouseEvent;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jfix.OrderType;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import trader.common.tag.TagConstants;

class BidSizeColumn extends BaseSizeColumn {
	public double getNumericValue(RowContext r) { return r.getMarketBid(); }
	@Override protected ISizeDisplay.UpdateType getUpdateType(SizeDisplay size) { return size.getDisplayUpdateType(); }

	BidSizeColumn() {
		super(3, 1120, ColumnTypes.PricesType);
		setWidth(55);
	}

	@Override public void init(AppContext app, Layout l, int id) {
		// Passes the fixed id 3, the same as the constructor, whatever id the caller supplies.
		super.init(app, l, 3);
		setTitle(TagConstants.BID_SIZE.getText());
		setTooltip(Language.getString("Column_Tip_6"));
	}

	/** @param o is RowContext */
	@Override public final Object getValue(RowContext o) { return o.getBidRaw(); } 

	@Override public boolean isAllowedFor(OrderType ot) { 
		return ot!=null && ot.supportsSize(); }

	@Override public IColumn.CellColoringRule getCellColoringRule(Object cellValue) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	@Override public String getTooltip(ColumnTableModel model, Object object, MouseEvent evt) {
		RowContext row = (RowContext) object;
		
		if (!Contract2.isUnavailable(row.getSnapshot())) {
			SizeDisplay sz = row.getSnapshot().getBidSizeDisplay();
			// a fallback display takes its text from the alternate size display
			if (sz instanceof FallbackSizeDisplay)
				return row.getSnapshot().getAltBidSizeDisplay().formatDefaultSize();
		}

		// Reached when the snapshot is unavailable or its bid size display is not a fallback.
		return super.getTooltip(model, row, evt);
	}
}
