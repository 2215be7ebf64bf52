package com.ib.chart.charting.gui;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.quote.QuoteZone;

/**
 * Context-menu action that configures the quote zone: the chart settings page holds its options.
 */
class QuoteZoneAction extends ChartSettingsAction {
    final QuoteZone zone;

    QuoteZoneAction(MarkerContextMenu menu, String text, ChartModel chart, QuoteZone zone) {
        super(menu, text, null, chart);
        this.zone = zone;
    }
}
