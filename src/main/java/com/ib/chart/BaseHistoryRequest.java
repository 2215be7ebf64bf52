package com.ib.chart;

import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryList;
import solleza.xml.QueryRequest;
import solleza.xml.QuerySession;
import solleza.xml.ResultSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One request for history data: its queries, which of them still wait for their last result, the
 * results that came, and the listener told of results, errors and server messages. A subclass
 * sends the queries through its client.
 */
public abstract class BaseHistoryRequest {
    private final String sessionId;
    private final int requestId;
    private final ChartDataListener listener;
    private final QueryList queryList = new QueryList();
    private final QuerySession session = new QuerySession();
    private final List pending = new ArrayList();
    private final List cancelled = new ArrayList();
    private final List results = new ArrayList();
    private String message;

    public BaseHistoryRequest(Object ord, String sessionId, int requestId, ChartDataListener listener) {
        this.sessionId = sessionId;
        this.requestId = requestId;
        this.listener = listener;
    }

    /** Sends the queries. */
    public abstract void loadList(List queries);

    /** Cancels the current queries and returns them. */
    public abstract QueryList buildQuery();

    /** Registers the request's client before its queries are sent. */
    protected abstract void register();

    public String getSessionId() {
        return sessionId;
    }

    /** The id the queries of this request carry: the session id it was made with. */
    public String getQueryId() {
        return sessionId;
    }

    public int getRequestId() {
        return requestId;
    }

    public ChartDataListener getListener() {
        return listener;
    }

    public QueryList getQueryList() {
        return queryList;
    }

    public QuerySession getSession() {
        return session;
    }

    /** Registers the request, then sends the queries. */
    public void setQueries(List queries) {
        register();
        loadList(queries);
    }

    /** The request is registered: the listener is attached to it. */
    protected void onRegistered() {
        listener.onAttach(this);
    }

    /** The queries wait for their results. */
    protected void addPending(List queries) {
        pending.addAll(queries);
    }

    /** The queries are cancelled: they wait for nothing more. */
    protected void markCancelled(List queries) {
        pending.removeAll(queries);
        cancelled.addAll(queries);
    }

    /** The query of this request that the server's request carries, or null. */
    protected Query findQuery(QueryRequest req) {
        for (Iterator it = queryList.getQueries().iterator(); it.hasNext();) {
            Query query = (Query) it.next();
            for (Iterator r = req.getQueries().iterator(); r.hasNext();) {
                Object sent = r.next();
                if (sent == query || (sent instanceof Query && query.getQueryId() != null
                        && query.getQueryId().equals(((Query) sent).getQueryId()))) {
                    return query;
                }
            }
        }
        return null;
    }

    public void addResult(QueryRequest req, ResultSet rs) {
        results.add(rs);
    }

    /** The last result of the request's query came: it waits no more. */
    public void finishRequest(QueryRequest req) {
        Query query = findQuery(req);
        if (query != null) {
            pending.remove(query);
        }
    }

    /** Keeps a server message for the next update. */
    public void setMessage(String msg) {
        message = msg;
    }

    /** Tells the listener of the server message kept since the last update. */
    public void fireUpdate() {
        if (message != null) {
            String text = message;
            message = null;
            listener.onSymbolChange(this, text);
        }
    }

    /** A query failed: the listener gets the error text. */
    public void onFailure(QueryRequest req, QueryError error) {
        listener.onSymbolChange(this, error.getErrorMessage());
    }
}
