/*
 * Places the last price within the low-high range of the row's current view as a ratio from 0 to
 * 1. The ratio is offered through three faces, and the percent bar is the default. rangeRatio is
 * the entry point the faces call: it reads the snapshot's market data for the row's visual type
 * and returns Double.MAX_VALUE when the snapshot or a price is missing.
 */
package jcolumn.graphic;

import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;
import jclient.TopView;
import jclient.record.PositionView;

import jcolumn.ColumnTypes;

import jtable.basic.IColumn;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

public class RangeColumn extends AbstractMultipleFaceColumn implements OverlineDataProvider {
	
	/**
	 * DEFAULT_RANGES below names this same array, so both refer to the identical face instances.
	 */
	public static ColumnFace[] FACES = { //
			new PercentBarColumnFace("Range", "Range_Tip"), //
			new CylinderColumnFace("Range_3D", "Range_3D_Tip"), //
			new CylinderColumn("Range_3D_Alert", "Range_3D_Alert_Tip") //
	};

	/**
	 * The faces the table popup offers for the range column, one item each.
	 */
	public static final ColumnFace[] DEFAULT_RANGES = FACES;

	@Override
	public IColumn.CellColoringRule getCellColoringRule(Object value) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}

	@Override
	public ColumnFace getDefaultFace() {
		return FACES[0];
	}
	
	@Override
	public ColumnFace[] getFaces() {
		return FACES;
	}
	
    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }
	
	public RangeColumn() {
		// Passes 510 and 1225 with the prices column type to the multiple-face base class.
		super(510, 1225, ColumnTypes.PricesType);
	}

	private static double rangeValue(RowContext rowContext) {
		Contract2 contract = rowContext.getSnapshot();
		if (contract == null) {
			return Double.MAX_VALUE;
		}
		MarketData marketData = contract.getMarketData();
		TopView visualRange = rowContext.getVisualType();
		return computeRange(marketData, visualRange);
	}

	/**
	 * Prices outside the range clamp to 0 or 1. Worked case: low 10, high 20, last 12.5 gives
	 * (12.5 - 10) / (20 - 10) = 0.25.
	 */
	private static double computeRange(MarketData marketData, TopView visualRange) {
		PositionView range = marketData.getView(visualRange);
		final double last = range.getLast();
		final double low = range.getLow();
		final double high = range.getHigh();
		if (last == Double.MAX_VALUE || low == Double.MAX_VALUE) {
			return Double.MAX_VALUE;
		}
		if (high == Double.MAX_VALUE) {
			return Double.MAX_VALUE;
		}
		if (last < low) {
			return 0.0;
		}
		if (last > high) {
			return 1.0;
		}
		// This check runs before the division, so a flat range such as low = high = 15 yields 0.5
		// instead of dividing by zero.
		if (low == high) {
			return 0.5;
		}
		if (last == low) {
			return 0.0;
		}
		if (last == high) {
			return 1.0;
		}
		return (last - low) / (high - low);
	}

	static double rangeRatio(RowContext rowContext) {
		return rangeValue(rowContext);
	}	
}
