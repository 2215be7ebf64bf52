package com.ib.chart.charting.axis;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.data.ZoomableChartModel;

import org.jfree.data.DomainInfo;
import org.jfree.data.Range;

/**
 * The axis shows the range of a model: the chart's visible range, or the range of its data. A
 * range set on the axis (a scroll) is held until the model's range is taken again.
 */
public class RangeMode extends TradingAxisMode {
	private final TradingDayAxis axis;
	private final DomainInfo model;
	private long start = Long.MAX_VALUE;
	private long end = Long.MAX_VALUE;

	public RangeMode(TradingDayAxis axis, ZoomableChartModel data, ChartModel chart, DomainInfo model) {
		this.axis = axis;
		this.model = model;
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	/** Takes the model's range, and sets the axis to it; an empty range leaves the one held. */
	public void update() {
		rangeChanged(model.getDomainBounds(true));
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
