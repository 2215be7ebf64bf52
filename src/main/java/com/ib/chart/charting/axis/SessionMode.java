package com.ib.chart.charting.axis;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.data.ZoomableChartModel;

import solleza.settings.TimePeriod;

/**
 * The axis shows the trading sessions only: like the continuous mode it ends at the latest data,
 * but it reaches back the chart's time period counted on the trading calendar of the axis, so
 * that non-trading time does not shorten what is shown.
 */
public class SessionMode extends ContinuousMode {

	public SessionMode(TradingDayAxis axis, ZoomableChartModel data, ChartModel chart) {
		super(axis, data, chart);
	}

	@Override
	protected long getStartFor(long end) {
		TimePeriod period = data.getChartSettings().getTimePeriod();
		if (period == null || !(axis.getTimeline() instanceof TradingCalendarAxis)) {
			return super.getStartFor(end);
		}
		return ((TradingCalendarAxis) axis.getTimeline()).getPeriodStart(period, end);
	}
}
