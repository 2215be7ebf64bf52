package solleza.xml;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.Contract2;
import jclient.record.DelayedPolicy;

import jfix.OrderType;

import jutils.DateCalendar;
import jutils.StringUtils;

import jxmlable.ListOfStrings;

import solleza.settings.DataType;

/**
 * Turns graph settings and a time range into history server queries: one query of the graph's
 * contract for its data type and bar size (or for its trades) over the range.
 */
public class QueryBuilder {

    private final int version;

    public QueryBuilder(int version) {
        this.version = version;
    }

    private static int lastQueryId;

    /** The request the queries of one history request are built into: a history ('W') request under the query id. */
    public QueryRequest createContext(TwsGraphSettings settings, String queryId, int requestId) {
        return new QueryRequest(null, 'W', queryId);
    }

    /** A volume query asks for the graph's volume; a time series for its data type, in its bar size. */
    public Vector buildQueries(QueryRequest request, TwsGraphSettings settings, TwsChartSettings chartSettings,
                               Date from, Date to, boolean partial, long start, long end, QueryType type,
                               boolean extended, DelayedPolicy policy) {
        Vector queries = new Vector();
        if (settings == null || from == null || to == null || !from.before(to)) {
            StringUtils.log("No history query (version " + version + ") for " + type + " from " + from + " till " + to);
            return queries;
        }
        String what = type == QueryType.VOLUME ? DataType.VOLUME.getName() : settings.getDataType().getName();
        queries.add(createQuery(request.getRequestId(), settings, what, settings.getBarSize().getDuration(), from, to));
        return queries;
    }

    /** The request the queries of a graph of the contract on the exchange are built into; each query takes an id of its own. */
    public QueryRequest createRequest(TwsGraphSettings settings, Contract2 contract, String exchange) {
        return new QueryRequest(contract, exchange);
    }

    /**
     * The queries of the trades (the graph's main series) or of the bids and asks (its additional
     * series, BID_ASK) of the graph's contract from start to end; the order is the one the results
     * are shown in.
     */
    public List buildQueries(QueryRequest request, TwsGraphSettings settings, TwsChartSettings chartSettings, Date from, Date to,
                             boolean partial, long start, long end, QueryOrder order, boolean extended, DelayedPolicy policy) {
        List queries = new ArrayList();
        if (settings == null || from == null || to == null || !from.before(to)) {
            return queries;
        }
        if (StringUtils.isEmpty(settings.getConId()) && request.getContract() != null) {
            settings = settings.copy();
            settings.setConId(request.getContract().getConid());
            settings.setExchange(request.getExchange());
        }
        String what = settings.isAdditional() ? DataType.BID_ASK.getName() : settings.getDataType().getName();
        queries.add(createQuery(request.getRequestId(), settings, what, 0, from, to));
        return queries;
    }

    /** The query of the graph's contract under the id (a new one for none): bars of barSize seconds (0: the trades) from from to to. */
    static Query createQuery(String id, TwsGraphSettings settings, String what, long barSize, Date from, Date to) {
        if (id == null) {
            synchronized (QueryBuilder.class) {
                id = "Query-" + ++lastQueryId;
            }
        }
        int conId = 0;
        try {
            conId = StringUtils.isEmpty(settings.getConId()) ? 0 : Integer.parseInt(settings.getConId().trim());
        } catch (NumberFormatException e) {
            StringUtils.logError("History query of a contract id that is no number: " + settings.getConId());
        }
        // a graph whose exchange the dialog left to a primary exchange the contract has none of asks on the contract's
        String exchange = StringUtils.isEmpty(settings.getExchange()) && settings.getContract() != null
                ? settings.getContract().getExchange() : settings.getExchange();
        Query query = new Query(id, what, conId, settings.getSymbol(), settings.getLocalSymbol(), exchange,
                settings.getPrimaryExchange(), String.valueOf(barSize), String.valueOf((to.getTime() - from.getTime()) / 1000L),
                new DateCalendar(to.getTime()).toTimestamp());
        OrderType secType = settings.getSecType();
        query.m_secType = secType == null ? null : secType.getCode();
        query.m_currency = settings.getCurrency();
        query.m_exchanges = new ListOfStrings();
        query.m_exchanges.add(exchange);
        return query;
    }
}
