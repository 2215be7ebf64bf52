package solleza;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingUtilities;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.BaseHistoryRequest;
import com.ib.chart.ChartDataListener;
import com.ib.chart.HistoryRequest;
import com.ib.chart.data.ZoomableChartModel;

import jclient.AppContext;
import jclient.Contract2;
import jclient.record.DelayedPolicy;

import jutils.ChartCalendar;
import jutils.StringUtils;

import solleza.data.HighLowDataSeries;
import solleza.data.QueryResult;
import solleza.settings.TimingOptions;
import solleza.update.FiveSecBarRouter;
import solleza.update.FiveSecBarUpdater;
import solleza.update.FiveSecRouterRegistry;
import solleza.xml.Bar;
import solleza.xml.Event;
import solleza.xml.Query;
import solleza.xml.QueryBuilder;
import solleza.xml.QueryRequest;
import solleza.xml.QueryType;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTickerId;

/**
 * The historical data requests of one chart model. A request of a named series goes as a history
 * request of the primary graph's queries on the session's historical data route; its result sets
 * become the model's data, and the chart panels listening to the model hear of each request's end
 * and of the end of all.
 */
public class DataEngine implements ChartDataListener {

    private static final String QUERY_ID_PREFIX = "DataEngine-";
    private static final QueryBuilder queryBuilder = new QueryBuilder(1);
    private static int lastId;

    private final ZoomableChartModel model;
    /** The requests asked for that no last answer has ended yet: the series name by query id. */
    private final Map pending = new HashMap();
    private final Map requests = new HashMap();
    private boolean running;

    public DataEngine(ZoomableChartModel model) {
        this.model = model;
    }

    private static synchronized int nextId() {
        return ++lastId;
    }

    /** Starts the chart's query: the custom period its settings hold, else its time period up to now. */
    public synchronized void start() {
        running = true;
        TwsChartSettings settings = model.getSettings();
        if (settings.hasCustomPeriod()) {
            requestRange(settings.getStartMillis(), settings.getEndMillis());
        } else {
            requestRange(model.getPeriodStart(), model.getPeriodEnd());
        }
    }

    /** Asks for the chart's own data (the primary graph's first request) from start to end. */
    public synchronized void requestRange(long start, long end) {
        String name = model.getPrimaryRequestId();
        if (name != null) {
            request(name, start, end);
        }
    }

    /** Asks for the named series from start to end; nothing is asked while the engine is stopped. */
    public void request(String name, long start, long end) {
        TwsGraphSettings graph = model.getSettings().getPrimaryGraph();
        HistoryRequest request;
        Vector queries;
        synchronized (this) {
            if (!running || start >= end || pending.containsValue(name) || graph == null) {
                return;
            }
            int id = nextId();
            DelayedPolicy policy = getPolicy();
            request = new HistoryRequest(name, QUERY_ID_PREFIX + id, id, this, policy);
            queries = queryBuilder.buildQueries(queryBuilder.createContext(graph, request.getQueryId(), id), graph,
                    model.getSettings(), new Date(start), new Date(end), false, start, end, QueryType.TIME_SERIES, false, policy);
            if (queries.isEmpty()) {
                return;
            }
            // a real-time chart's query up to now is kept up to date by the server
            ((Query) queries.get(0)).setKeepUpToDate(model.isRealTime() && end >= ChartCalendar.nowMillis() - model.getBarSizeMillis());
            pending.put(request.getQueryId(), name);
            requests.put(request.getQueryId(), request);
        }
        request.setQueries(queries);
    }

    /** The connection is gone: its requests died with it, and nothing is asked until start. */
    public synchronized void stop() {
        running = false;
        stopUpdaters();
        pending.clear();
        requests.clear();
    }

    /** Drops the requests asked for: they are cancelled, and their answers are no longer waited for. */
    public void clear() {
        List cancelled;
        synchronized (this) {
            cancelled = new ArrayList(requests.values());
            stopUpdaters();
            pending.clear();
            requests.clear();
        }
        for (Iterator it = cancelled.iterator(); it.hasNext();) {
            ((HistoryRequest) it.next()).buildQuery();
        }
    }

    public synchronized boolean hasPendingRequests() {
        return !pending.isEmpty();
    }

    /** The last answer of the named request came. */
    public synchronized void onAnswered(String name) {
        pending.values().remove(name);
    }

    /** The delayed data policy of the chart: its panel's. */
    private DelayedPolicy getPolicy() {
        List listeners = getListeners();
        return listeners.isEmpty() ? DelayedPolicy.DEFAULT_POLICY : (DelayedPolicy) listeners.get(0);
    }

    /** The chart panels that follow the model's queries. */
    private List getListeners() {
        List result = new ArrayList();
        for (Iterator it = model.getListeners().iterator(); it.hasNext();) {
            Object listener = it.next();
            if (listener instanceof ChartWindowListener) {
                result.add(listener);
            }
        }
        return result;
    }

    /** A result set of a request: its bars go to the model; the last one ends the request. */
    public void onResult(QueryRequest req, final ResultSet rs) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                onResultSet(rs);
            }
        });
    }

    private void onResultSet(ResultSet rs) {
        String name;
        boolean allDone;
        synchronized (this) {
            name = (String) pending.get(rs.getId());
            if (name == null) {
                return;
            }
            if (rs.isLast()) {
                pending.remove(rs.getId());
                requests.remove(rs.getId());
            }
            allDone = pending.isEmpty();
        }
        long end = 0;
        for (Iterator it = rs.getEvents().iterator(); it.hasNext();) {
            Event event = (Event) it.next();
            end = Math.max(end, event instanceof Bar ? ((Bar) event).getEndMillis() : event.getTimeMillis());
        }
        model.onHistoricalData(model.getContractKey(), rs, end);
        if (!rs.isLast()) {
            return;
        }
        List listeners = getListeners();
        if (liveQueries.remove(rs.getId()) && !listeners.isEmpty()) {
            startUpdater((ChartWindowListener) listeners.get(0));
        }
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            Object listener = it.next();
            ((HmdsListener) listener).onQueryEnd(new QueryResult(name));
            if (allDone) {
                ((ChartWindowListener) listener).onEndAllQuery();
                ((HmdsListener) listener).onQueryFinished();
                ((ChartWindowListener) listener).onDataLoaded();
            }
        }
    }

    /** A message of the server or an error of the request: the chart shows it. */
    public void onSymbolChange(BaseHistoryRequest request, String text) {
        StringUtils.log("History request " + request.getQueryId() + ": " + text);
    }

    public void onAttach(BaseHistoryRequest request) {
    }

    /** The queries whose 5-second bars come under a ticker id, until their bars are in. */
    private final List liveQueries = new Vector();
    /** The live updaters of the chart's bars, fed by the 5-second bars. */
    private final List updaters = new Vector();

    /** The chart's contract: the primary graph's. */
    private Contract2 getContract() {
        TwsGraphSettings graph = model.getSettings().getPrimaryGraph();
        return graph == null ? null : graph.resolveContract(AppContext.getInstance());
    }

    /** A real-time query's 5-second bars come under the ticker id: a router of the history connection takes them. */
    public void onTickerResult(QueryRequest req, ResultSetTickerId rs) {
        Contract2 contract = getContract();
        FiveSecRouterRegistry routes = contract == null ? null : AppContext.getInstance().getFiveSecRoutes().findRoutes(contract);
        if (routes == null) {
            StringUtils.log("No 5-second bar routes for " + rs.getId());
            return;
        }
        double minTick = contract.getMarketData() == null ? 0 : contract.getMarketData().getMinTick();
        routes.getOrCreateRouter(contract, TimingOptions.PRIMARY.getCode(), rs.getTickerId(), minTick, rs.getId(),
                model.getSettings().isUseRTH());
        liveQueries.add(rs.getId());
    }

    /** The chart's bars are in: from now on the 5-second bars keep its last bar up to date. */
    private void startUpdater(ChartWindowListener chart) {
        HighLowDataSeries series = (HighLowDataSeries) model.getSeriesMap().get(model.getContractKey());
        if (series == null || getContract() == null || !updaters.isEmpty()) {
            return;
        }
        FiveSecBarUpdater updater = new FiveSecBarUpdater(chart, getContract(), series, null, TimingOptions.PRIMARY.getCode());
        updaters.add(updater);
        updater.start();
    }

    /**
     * The chart's live updates end. A router no chart observes any more is dropped: the history
     * connection then cancels its bars as they come.
     */
    private void stopUpdaters() {
        boolean live = !updaters.isEmpty() || !liveQueries.isEmpty();
        for (Iterator it = updaters.iterator(); it.hasNext();) {
            ((FiveSecBarUpdater) it.next()).stop();
        }
        updaters.clear();
        liveQueries.clear();
        Contract2 contract = getContract();
        FiveSecRouterRegistry routes = !live || contract == null ? null : AppContext.getInstance().getFiveSecRoutes().findRoutes(contract);
        FiveSecBarRouter router = routes == null ? null
                : routes.findRouter(contract, TimingOptions.PRIMARY.getCode(), model.getSettings().isUseRTH());
        if (router != null && router.countObservers() == 0) {
            routes.removeRouter(router.getTickerId());
        }
    }
}
