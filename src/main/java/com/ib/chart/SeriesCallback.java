/*
 * Writes each symbol-change text to the log with its query id, and each result with its series
 * name; attach notices do nothing.
 */
package com.ib.chart;

import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;

import jutils.StringUtils;

/** Listener of the history manager's time series requests: it logs their errors and messages. */
class SeriesCallback implements ChartDataListener {
    final HistoryQueryManager owner;

    /**
     * The second argument is not kept.
     */
    SeriesCallback(HistoryQueryManager manager, Object unused) {
        this.owner = manager;
    }

    public void onSymbolChange(BaseHistoryRequest request, String text) {
        StringUtils.log("Time series " + request.getQueryId() + ": " + text);
    }

    /**
     * Only the series name is read from the result set; its events are ignored.
     */
    public void onResult(QueryRequest req, ResultSet rs) {
        StringUtils.log("Time series result " + rs.getSeriesName() + ": no file shows its data form");
    }

    public void onAttach(BaseHistoryRequest request) {
    }
}
