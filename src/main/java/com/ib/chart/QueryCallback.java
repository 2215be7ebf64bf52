package com.ib.chart;

/**
 * Listener the history manager hands the session with its queries and cancels; the manager's
 * requests get their answers through their own clients.
 */
public class QueryCallback {
    final HistoryQueryManager owner;

    QueryCallback(HistoryQueryManager manager, Object unused) {
        this.owner = manager;
    }
}
