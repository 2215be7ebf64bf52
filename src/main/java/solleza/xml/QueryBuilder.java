package solleza.xml;

import java.util.Date;
import java.util.Vector;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.record.DelayedPolicy;

import jutils.StringUtils;

/**
 * Turns graph settings and a time range into history server queries. No file shows the form of
 * those queries, so building ends in a log line and gives no query: the chart gets no history data.
 */
public class QueryBuilder {

    private final int version;

    public QueryBuilder(int version) {
        this.version = version;
    }

    /** The request the queries of one history request are built into: a history ('W') request. */
    public QueryRequest createContext(TwsGraphSettings settings, String queryId, int requestId) {
        return new QueryRequest(null, 'W');
    }

    public Vector buildQueries(QueryRequest request, TwsGraphSettings settings, TwsChartSettings chartSettings,
                               Date from, Date to, boolean partial, long start, long end, QueryType type,
                               boolean extended, DelayedPolicy policy) {
        StringUtils.log("No history query form (version " + version + ") for " + type + " from " + from + " till " + to);
        return new Vector();
    }
}
