package jclient;

import java.util.ArrayList;
import java.util.List;

import jutils.StringUtils;

import solleza.xml.Query;
import solleza.xml.QueryError;

/**
 * Makes the delayed-data queries that stand in for a query the data server refused. No file shows
 * how a delayed query is formed, so none is made: the refusal is logged and the list is empty.
 */
public class DelayedQueryFactory {
    public List createDelayedQueries(Query query, QueryError error) {
        StringUtils.logError("No delayed query form for " + query + ": " + (error == null ? null : error.getErrorMessage()));
        return new ArrayList();
    }
}
