package com.ib.chart.data;

import java.util.TimeZone;

import feature.timerange.TradingSchedule;

/**
 * What a zoomable chart knows of its instrument: the time zone its trading hours are given in,
 * and its price at a time, read from the chart's own bars.
 */
public class InstrumentInfo {
    private final ZoomableChartModel model;

    public InstrumentInfo(ZoomableChartModel model) {
        this.model = model;
    }

    /** The zone of the instrument's trading hours once they have come, else this machine's zone. */
    public String getTimeZoneId() {
        TradingSchedule hours = ZoomableChartModel.getHoursSourceOf(model);
        String zone = hours == null ? null : hours.getTimeZoneId();
        return zone != null ? zone : TimeZone.getDefault().getID();
    }

    public double getPriceAt(long time) {
        return model.getValueAt(time);
    }
}
