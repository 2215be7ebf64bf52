package solleza.xml;

import java.util.Date;
import java.util.Vector;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.record.DelayedPolicy;

import jfix.OrderType;

import jutils.DateCalendar;
import jutils.StringUtils;

import jxmlable.ListOfStrings;

import solleza.settings.DataType;

/**
 * Turns graph settings and a time range into history server queries: one query of the graph's
 * contract for its data type and bar size over the range.
 */
public class QueryBuilder {

    private final int version;

    public QueryBuilder(int version) {
        this.version = version;
    }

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

    /** The query of the graph's contract under the id: bars of barSize seconds (0: the trades) from from to to. */
    static Query createQuery(String id, TwsGraphSettings settings, String what, long barSize, Date from, Date to) {
        int conId = 0;
        try {
            conId = StringUtils.isEmpty(settings.getConId()) ? 0 : Integer.parseInt(settings.getConId().trim());
        } catch (NumberFormatException e) {
            StringUtils.logError("History query of a contract id that is no number: " + settings.getConId());
        }
        Query query = new Query(id, what, conId, settings.getSymbol(), settings.getLocalSymbol(), settings.getExchange(),
                settings.getPrimaryExchange(), String.valueOf(barSize), String.valueOf((to.getTime() - from.getTime()) / 1000L),
                new DateCalendar(to.getTime()).toTimestamp());
        OrderType secType = settings.getSecType();
        query.m_secType = secType == null ? null : secType.getCode();
        query.m_currency = settings.getCurrency();
        query.m_exchanges = new ListOfStrings();
        query.m_exchanges.add(settings.getExchange());
        return query;
    }
}
