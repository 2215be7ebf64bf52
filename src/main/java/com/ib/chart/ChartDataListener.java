package com.ib.chart;

import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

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

    /** A real-time query's 5-second bars come under the ticker id; a listener that takes none ignores it. */
    default void onTickerResult(final QueryRequest req, final ResultSetTickerId rs) {
    }
}
