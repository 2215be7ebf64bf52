/*
 * Receives HMDS data-client callbacks for one BaseHistoryRequest and feeds them back into that
 * request. Result sets are stored on the request, and the last one finishes its query, followed by
 * the listener and an update event. Query errors go to the request's onFailure; request errors
 * finish the request; messages record their id. Most lifecycle callbacks do nothing, readiness is
 * false, status is null, and delayed data is reported as not supported unless a subclass overrides
 * it.
 */
package com.ib.chart;

import solleza.HmdsDataListener;
import solleza.IHmdsDataClient;
import solleza.misc.ConnectionStatus;
import solleza.xml.QueryError;
import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

public class ChartQueryAdapter implements HmdsDataListener {

    private final BaseHistoryRequest data;

    public String getSessionId() {
        return data.getSessionId();
    }

    public int getRequestId() {
        return data.getRequestId();
    }

    public boolean isReady() {
        return false;
    }

    protected BaseHistoryRequest getData() {
        return data;
    }

    public void onStart() { }

    public void onResultSet(QueryRequest req, ResultSet rs) {
        data.addResult(req, rs);
        // While ChartWindow.controlFlag is zero, the steps run in this order: store the set, mark
        // the query finished if this set is the last, tell the listener, then fire the update.
        if (ChartWindow.controlFlag == 0) {
            if (rs.isLast()) data.finishRequest(req);
            ChartDataListener p = data.getListener();
            p.onResult(req, rs);
            data.fireUpdate();
        }
    }

    public void onQueryError(QueryRequest req, QueryError qe) {
        // Retrying and reporting are left to the request; for example, HistoryRequest falls back
        // to delayed queries.
        data.onFailure(req, qe);
    }

    public void onExitSession() { }

    public void onConnectionLost() { }

    public void onReconnect() { }

    public void onMessage(String msgId, String msg) {
        data.setMessage(msgId);
        data.fireUpdate();
    }

    public void onTickerResult(QueryRequest query, ResultSetTickerId rsId) {
        // A real-time query's bars come on under the ticker id from now on: the request's listener routes them.
        data.getListener().onTickerResult(query, rsId);
    }

    public void onQueryComplete() { }

    public void onRequestError(QueryRequest request, QueryError error) {
        // Ends the request, then fires an update.
        data.finishRequest(request);
        data.fireUpdate();
    }

    public void onFinish() { }

    public void onFlush() { }

    public void onStatus(final int n) { }

    public void onUpdate() { }

    public ConnectionStatus getStatus() {
        return null;
    }

    public ChartQueryAdapter(BaseHistoryRequest request) {
        data = request;
    }

    public boolean isDelayed() {
        return false;
    }

    public IHmdsDataClient.DelayedState getDelayedState() {
        return IHmdsDataClient.DelayedState.NOT_SUPPORTED;
    }

}
