package com.ib.chart.charting.axis;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.data.ZoomableChartModel;

import jutils.StringUtils;

import org.jfree.data.Range;

/**
 * The axis follows the latest data: it ends at the latest time of the chart's data and spans the
 * axis's time span back from there, in plain time. A range set on the axis (a scroll) is held
 * until the axis follows the data again.
 */
public class ContinuousMode extends TradingAxisMode {
	protected final TradingDayAxis axis;
	protected final ZoomableChartModel data;
	private long start = Long.MAX_VALUE;
	private long end = Long.MAX_VALUE;

	public ContinuousMode(TradingDayAxis axis, ZoomableChartModel data, ChartModel chart) {
		this.axis = axis;
		this.data = data;
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	/** Where the range starts that ends at this time. */
	protected long getStartFor(long end) {
		return end - axis.getTimeSpan();
	}

	/** Ends the range at the latest time of the data, and sets the axis to it; without data the range held stays. */
	public void update() {
		long latest = data.getDomainEnd(true);
		if (StringUtils.isValidTime(latest)) {
			start = getStartFor(latest);
			end = latest;
		}
		apply();
	}

	public void apply() {
		if (!ChartModel.isEmpty(start, end)) {
			axis.setDomainRange(start, end);
		}
	}

	public void rangeChanged(Range range) {
		if (!ChartModel.isEmpty(range)) {
			start = Math.round(range.getLowerBound());
			end = Math.round(range.getUpperBound());
		}
	}
}
