package com.ib.chart;

import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;

/**
 * Receives text updates, result sets and attach events from a history request.
 */
public interface ChartDataListener {
    /**
     * Also receives error texts and server messages, not only symbols.
     */
    void onSymbolChange(final BaseHistoryRequest request, final String symbol);

    void onResult(final QueryRequest req, final ResultSet rs);

    void onAttach(final BaseHistoryRequest request);
}
