/*
 * A ChartQueryAdapter that takes its delayed state from a DelayedPolicy. Before the base handling
 * runs, it passes request error text and server messages to the request's listener through
 * onSymbolChange; the base handling then finishes the request or records the message.
 */
package com.ib.chart;

import solleza.IHmdsDataClient;
import solleza.xml.QueryError;
import solleza.xml.QueryRequest;

import jclient.record.DelayedPolicy;

public class ChartEntryAdapter extends ChartQueryAdapter {

    private final DelayedPolicy policy;

    @Override
    public IHmdsDataClient.DelayedState getDelayedState() {
        return policy.getDelayedState();
    }

    public ChartEntryAdapter(BaseHistoryRequest request, DelayedPolicy policy) {
        super(request);
        this.policy = policy;
    }

    @Override
    public void onRequestError(QueryRequest req, QueryError qe) {
        getData().getListener().onSymbolChange(getData(), qe.getErrorMessage());
        super.onRequestError(req, qe);
    }

    @Override
    public void onMessage(String msgId, String msg) {
        getData().getListener().onSymbolChange(getData(), msg);
        super.onMessage(msgId, msg);
    }

}
