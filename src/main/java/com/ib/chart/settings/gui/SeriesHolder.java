package com.ib.chart.settings.gui;

import solleza.settings.TimePeriod;
import solleza.settings.TimePeriodLimits;

/**
 * Told by a time period combo model whenever its selected period changes.
 */
public interface SeriesHolder {
    void periodChanged(TimePeriod period, TimePeriodLimits limits);
}
