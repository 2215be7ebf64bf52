/*
 * Builds historical volume and time-series queries from chart settings, records each request
 * against its listener, and sends queries to the server through a paced queue. requestVolume
 * appends its queries to a lock-guarded list and hands the shared drain task to the paced queue.
 * When that task runs, flushQueries takes the lists, drops each query that has a queued cancel
 * with the same id, and sends what is left. Volume answers can come from a timed cache keyed by
 * the caller's key. shutdown queues cancels for the pending requests, sets terminated, then queues
 * the timeout and drain tasks so that the cache is emptied and the queue stopped behind the last
 * flush.
 */
package com.ib.chart;

import feature.timesales.HistoryDataSource;
import feature.timesales.TimeSeriesListener;
import feature.timesales.VolumeListener;

import solleza.settings.BarSpan;
import solleza.settings.DataType;
import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryBuilder;
import solleza.xml.QuerySession;
import solleza.xml.QueryType;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jclient.AppContext;
import jclient.record.DelayedPolicy;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.RemainingQuantity;
import jutils.StringUtils;
import jutils.opt.TimedCache;
import jutils.thread.PacedQueue;

/** Queries historical context to build a time series.
	Serializes queries to the server */
public class HistoryQueryManager implements HistoryDataSource {

    private static final int MAX_QUERY_QUEUE = 500;
    /**
     * Capacity passed to both timed caches.
     */
    private static final int MAX_CACHE_SIZE = 500;

    private static final String QUERY_ID_PREFIX = "HistoryQueryManager-";

    /**
     * Static, so every manager instance shares one builder for both request methods.
     */
    private static final QueryBuilder queryBuilder = new QueryBuilder( 1);

    /**
     * 5 * 30 * 2000 = 300000 ms, which is five minutes, the same span TimeoutTask passes to
     * removeOlderThan.
     */
    private static final int REQUEST_TIMEOUT_MS = 5 * 30 * 2000; // 5 min

    // for generating request id_s
    private static final RemainingQuantity idSource = new RemainingQuantity();

    /**
     * next() is called under idSource's monitor so concurrent callers do not interleave inside it;
     * each id is used both as the request id and in the query id, so id 7 gives the query id
     * "HistoryQueryManager-7".
     */
    private static final int nextId() {
        synchronized (idSource) {
            return idSource.next();
        }
    }

    private static final AppContext getClientInstance() { return AppContext.getInstance(); }

    /** {@link PacedQueue} for requests */
    private final PacedQueue pacedQueue = PacedQueue.create(
							    "HistoryQueryManager",
							    MAX_QUERY_QUEUE);

    /** map to track pending queries */
    private final Map pendingRequests = new HashMap();
    /**
     * pendingRequests maps volume requests to their VolumeListener and pendingSeries maps
     * time-series requests to their TimeSeriesListener; both are plain HashMaps not guarded by
     * lock.
     */
    private final Map pendingSeries = new HashMap();

    /**
     * Guards only the two queued lists, in addQueries, addCancels and the swap in flushQueries.
     */
    private final Object lock = new Object();

    private final QueryCallback queryListener = new QueryCallback( this, null);
    private final Runnable timeoutTask = new TimeoutTask( this);
    /**
     * One drain task is reused for every add, so several adds schedule several flushes; later
     * flushes find empty lists and send nothing.
     */
    private final Runnable drainTask = new DrainQueueTask( this);

    /**
     * Not final because flushQueries replaces both lists rather than clearing them, so a flush
     * works on its own snapshot while new additions go into fresh lists.
     */
    private List queuedQueries = new LinkedList();
    private List queuedCancels = new LinkedList();

    /**
     * When false, flushQueries returns early in mode 0 and leaves queued items in place for a
     * later flush.
     */
    private volatile boolean running = true; // set this to false to stop running
    private volatile boolean terminated = false;             // true after we end the running
	
	/**
	 * volumeCache holds CachedVolume values and seriesCache holds Map values, both keyed by the
	 * caller's key.
	 */
	private TimedCache volumeCache = new TimedCache( MAX_CACHE_SIZE);
	private TimedCache seriesCache = new TimedCache( MAX_CACHE_SIZE);

    /** shutdown */
    public void shutdown() {
        // Read once so that the whole shutdown sees one value of the mode.
        int mode = ChartWindow.mode;
		
        // cancel all the pending requests
        Iterator it = pendingRequests.keySet().iterator();
        // For each pending volume request, its session's cancel queries are queued before the
        // session is closed; the map is cleared only after the iterator is exhausted.
        while (true) {
            if (it.hasNext()) {
                BaseHistoryRequest hr = (BaseHistoryRequest)it.next();

                QuerySession sess = hr.getSession();
                // addCancels schedules the drain task each time, so the cancels are sent by the
                // paced queue and not here.
                addCancels(sess.getCancelQueries());
                sess.close();

                if (mode != 0)
                    break;
                continue;
            }
            pendingRequests.clear();
            break;
        }
        for (Iterator it2 = pendingSeries.keySet().iterator(); it2.hasNext(); ) {
            BaseHistoryRequest hr = (BaseHistoryRequest)it2.next();

            QuerySession sess = hr.getSession();
            addCancels(sess.getCancelQueries());
            sess.close();

            if (mode != 0)
                return;
            if (mode != 0)
                break;
        }
        pendingSeries.clear();

        // Set before the two tasks are queued so they see it: TimeoutTask then empties the volume
        // cache and DrainQueueTask flushes the queued cancels, then stops the paced queue.
        terminated = true;
        pacedQueue.add(timeoutTask);
        pacedQueue.add(drainTask);
    }

    /** request vol data for the time range; load from cache if possible. */
    public void requestVolume( final TwsChartSettings chartSettings, final TwsGraphSettings gs, Date dtFrom, Date dtTo, final Object key,
										  final VolumeListener cb, 
										  DelayedPolicy delayed) {
		int mode = ChartWindow.mode;
		
        // A hidden volume is answered at once with Long.MAX_VALUE and Double.MAX_VALUE and no
        // query is built; in mode 0 the same pair answers unavailable or ignored volume and any
        // call after shutdown.
        if (gs.isVolumeHidden()) {
            cb.onVolume( Long.MAX_VALUE, Double.MAX_VALUE);
            return;
        }
        if (mode == 0) {
            if (gs.isVolumeUnavailable()) {
                cb.onVolume( Long.MAX_VALUE, Double.MAX_VALUE);
                return;
            }
            if (gs.isVolumeIgnored()) {
                cb.onVolume( Long.MAX_VALUE, Double.MAX_VALUE);
                return;
            }
            if (terminated) {
                cb.onVolume( Long.MAX_VALUE, Double.MAX_VALUE);
                return;
            }
        }

        StringUtils.log("requestVolume from " + dtFrom
							  + " till " + dtTo);

        // With a null key in mode 0 the cache is not consulted and a server request is always
        // made.
        if ( mode != 0 || key != null) {
            CachedVolume cached = (CachedVolume) volumeCache.get( key);
            if (mode != 0)
                return;
            if (cached != null) {
                StringUtils.log( "Sending from cache: " + cached + " key="
										  + key);
                cb.onVolume( cached.getTime(), cached.getVolume());
                return;
            }
        }


        // fire off a request to the server for this time range
        int reqId = nextId();

        // The same VolumeCallback instance is passed in two argument positions of the request.
        VolumeCallback volumeCallback = new VolumeCallback( this);
        HistoryRequest hr = new VolumeHistoryRequest( this, key, QUERY_ID_PREFIX + reqId, reqId, volumeCallback, delayed, volumeCallback);

        // The volume data type, default bar span and historical flag are set on the object
        // returned by gs.copy(), not on the caller's gs.
        TwsGraphSettings volumeSettings = gs.copy();

        volumeSettings.setDataType( DataType.VOLUME);
        volumeSettings.setBarSpan( BarSpan.DEFAULT);
        volumeSettings.setRange( volumeSettings.getRange());
        volumeSettings.setHistorical( true);

        // The request's query id and request id go into the query context; flushQueries later
        // matches cancels to queries by that query id.
        Vector reqs = queryBuilder.buildQueries( queryBuilder.createContext(
        									volumeSettings,
											hr.getQueryId(),
											hr.getRequestId()),
						volumeSettings, chartSettings, dtFrom, dtTo, false, 0, 0, QueryType.VOLUME, false,
						delayed);

        // The request is registered and given its queries before addQueries schedules the drain
        // task, so shutdown can find it as soon as its queries can be sent.
        pendingRequests.put( hr, cb);
        hr.setQueries( reqs);

        addQueries( reqs);
		
        if (mode != 0)
            cb.onVolume( Long.MAX_VALUE, Double.MAX_VALUE);
    }

    /** get historical data */
    public void requestTimeSeries( final TwsChartSettings chartSettings, final TwsGraphSettings gs, 
															Date dtFrom, Date dtTo,
															 final Object key,
															final TimeSeriesListener cb,
															 DelayedPolicy delayed) {
		int mode = ChartWindow.mode;
		
        StringUtils.log("requestTimeSeries from " + dtFrom
							  + " till " + dtTo);
							  
        // In mode 0 a cached series for a non-null key is returned without building queries.
        if (mode == 0) {
            if (key != null) {
                Map cached = (Map) seriesCache.get(
									key);
                if (cached != null) {
                    StringUtils.log( "Sending from cache: " + cached + " key="
											  + key);
                    cb.onTimeSeries( cached);
                    return;
                }
            }
		
            // These setters change the caller's chartSettings and gs in place, so the caller sees
            // history-only, full-series settings with the partial bar included after this call.
            chartSettings.setLiveUpdates( false);
            chartSettings.setHistoryOnly( true);
            gs.setHistorical( true);
            gs.setFullSeries( true);
            gs.setIncludePartial( true);
        }
       
        int reqId = nextId();
		
        HistoryRequest hr = new HistoryRequest( key, QUERY_ID_PREFIX + reqId, reqId, 
																	new SeriesCallback( this, null), delayed);
        Vector reqs = queryBuilder.buildQueries( queryBuilder.createContext( gs,
										hr.getQueryId(),
										hr.getRequestId()),
						gs, chartSettings, dtFrom, dtTo, false, 0, 0, QueryType.TIME_SERIES, false,
						delayed);
						
        // The request is keyed to its listener in pendingSeries, where shutdown looks for sessions
        // to cancel.
        pendingSeries.put( hr, cb);
        hr.setQueries( reqs);
    }

    /** requests taken off the queue; send them to the server. */
    private void flushQueries() {
		int mode = ChartWindow.mode;

        List queries, cancels;

        // Returning before the swap keeps queued queries and cancels in the lists instead of
        // losing them.
        if (mode == 0) {
            if (!running)
                return;
        }
        // Swapping under the lock lets addQueries and addCancels keep appending while this flush
        // sends its snapshot outside the lock.
        synchronized (lock) {
            queries = queuedQueries;
            cancels = queuedCancels;

            queuedQueries = new LinkedList();
            queuedCancels = new LinkedList();
        }

        // drop each query together with a pending cancel of the same id
        for (Iterator it1 = queries.iterator(); it1.hasNext(); ) {
	        Query q = (Query) it1.next();

	        if (mode != 0)
	        	break;

	        // For queries A and B with one queued cancel for B, both B and its cancel are dropped,
	        // so only A is sent and no cancel batch goes out.
	        for (Iterator it2 = cancels.iterator(); it2.hasNext(); ) {
	            CancelQuery cq = (CancelQuery) it2.next();

	            // Only the first matching cancel is removed; a second cancel with the same id
	            // stays and is sent.
	            if (q.getQueryId().equals( cq.getQueryId())) {
	                it2.remove();
	                it1.remove();
	                break;
	            }
	            
	            if (mode != 0)
	            	break;
	        }
        }

        // Queries go out with 'W' and cancels with 'Z' as the second argument, both through the
        // shared queryListener, with queries sent first.
        if (mode == 0 && !queries.isEmpty())
            getClientInstance().send( queries, 'W', queryListener);
        if (!cancels.isEmpty())
            getClientInstance().send( cancels, 'Z',  queryListener);
    }

    /**
     * Appends under the lock, then schedules the drain task; the send happens whenever the paced
     * queue runs that task.
     */
    private void addQueries(List queries) {
        synchronized (lock) {
            queuedQueries.addAll( queries);
        }
        pacedQueue.add( drainTask);
    }

    private void addCancels(List cancels) {
        synchronized (lock) {
            queuedCancels.addAll( cancels);
        }
        pacedQueue.add( drainTask);
    }

    // accessors for the helper classes of this package

    static boolean isTerminated(HistoryQueryManager manager) {
        // These static accessors give the helper tasks of this package access to private state.
        return manager.terminated;
    }

    static TimedCache getVolumeCache(HistoryQueryManager manager) {
        return manager.volumeCache;
    }

    static PacedQueue getPacedQueue(HistoryQueryManager manager) {
        return manager.pacedQueue;
    }

    static void flushQueriesOf(HistoryQueryManager manager) {
        manager.flushQueries();
    }

    static AppContext clientInstance() {
        return getClientInstance();
    }

    static void addQueriesOf(HistoryQueryManager manager, List queries) {
        manager.addQueries( queries);
    }

    static boolean setRunning(HistoryQueryManager manager, boolean running) {
        // Returns the argument, not the previous value.
        manager.running = running;
        return running;
    }

    static Runnable getDrainTask(HistoryQueryManager manager) {
        return manager.drainTask;
    }

    static Map getPendingRequests(HistoryQueryManager manager) {
        // Returns the manager's own map, so changes made through it affect what shutdown cancels.
        return manager.pendingRequests;
    }

    static Runnable getTimeoutTask(HistoryQueryManager manager) {
        return manager.timeoutTask;
    }

    static Map getPendingSeries(HistoryQueryManager manager) {
        return manager.pendingSeries;
    }

    static TimedCache getSeriesCache(HistoryQueryManager manager) {
        return manager.seriesCache;
    }
}
