/*
 * A history request that sends its queries through an HMDS query client. It uses the
 * adjusted-query client when the app context has adjustments enabled, and either client reports
 * back through a ChartEntryAdapter that wraps this request and the given DelayedPolicy. Loading a
 * list stores the queries, marks them pending, submits them and starts the client. Building a
 * query marks the current queries cancelled and submits them again under another code. A failed
 * query that is not delayed is replaced by delayed queries, and other failures reach the listener
 * as symbol-change text.
 */
package com.ib.chart;

import feature.adjustments.AdjustedQueryClient;

import solleza.HmdsQueryClient;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryList;
import solleza.xml.QueryRequest;

import java.util.List;

import jclient.AppContext;
import jclient.record.DelayedPolicy;

import jutils.StringUtils;

public class HistoryRequest extends BaseHistoryRequest {

    private HmdsQueryClient client;

    private static AppContext getClient() {
        return AppContext.getInstance();
    }

    public HistoryRequest(final Object ord, String sessionId, final int requestId,
                          ChartDataListener listener, DelayedPolicy adapter) {
        super(ord, sessionId, requestId, listener);
        if (getClient().isAdjustmentsEnabled()) client = new AdjustedQueryClient(getClient(), new ChartEntryAdapter(this, adapter));
        else client = new HmdsQueryClient(getClient(), new ChartEntryAdapter(this, adapter));
    }

    @Override
    public void loadList(final List queries) {
        getQueryList().setQueries(queries);
        addPending(queries);
        client.submit(queries, 'W');
        client.start();
    }

    @Override
    public QueryList buildQuery() {
        List queries = getQueryList().getQueries();
        markCancelled(queries);
        client.submit(queries, 'Z');
        return getQueryList();
    }

    @Override
    protected void register() {
        AppContext.getInstance().getClientRegistry().add(client);
        onRegistered();
    }

    @Override
    public void onFailure(final QueryRequest qyReq, final QueryError error) {
        int controlFlag = ChartWindow.controlFlag;
        Query qy = findQuery(qyReq);
        if (controlFlag == 0 && qy == null) {
            getListener().onSymbolChange(this, error.getErrorMessage());
            return;
        }
        if (!qy.isDelayed()) {
            StringUtils.log("Requesting delayed data for " + qy);
            client.submit(getClient().getDelayedQueryFactory().createDelayedQueries(qy, error), 'W');
            if (controlFlag == 0) return;
        }
        getListener().onSymbolChange(this, error.getErrorMessage());
    }

}
