/*
 * Answers graph queries from a GraphCache where it can and sends server requests only where it
 * must. queryRange and queryGapFill walk every graph and its legs into queryLegs, which splits
 * each query against the graph's CacheEntry. A first request goes to the server, a failed entry
 * drops the query, a returned entry is served on the Swing thread or by a pre-query, and an
 * unanswered query is parked in waitingQueries. onQueryDone and onQueryError mark the entry,
 * release the queries parked on that pre-query and re-split the waiting list. Pre-query
 * bookkeeping lives in three maps keyed by PreQueryKey or query id.
 */
package cybezo.data.cache;

import com.ib.support.indicator.ResizablePopup;

import solleza.ChartController;
import solleza.ChartModel;
import solleza.QueryManager;
import solleza.settings.AccessTag;
import solleza.data.MenuContext;
import solleza.indicator.IndicatorRegistry;
import solleza.settings.LegOption;
import solleza.xml.Query;
import solleza.xml.QueryRequest;
import solleza.xml.QueryType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import jfix.OrderType;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;
import jutils.TimeFormatter;

import obtator.jutils.AppFlags;

import static cybezo.data.cache.CacheFlags.bypass;

public class CachedQueryManager extends QueryManager {
  
  private GraphCache cache;
  /** Queries waiting for graph to be done before they can be sent. */
  private final List waitingQueries = new ArrayList();
  /** Pre-query id to the key of its graph and date. */
  private final Map preQueryKeysById = new HashMap();
  /** Queries waiting for the same pre-query. */
  private final Map waitingQueriesByKey = new HashMap();
  /** Longest pre-query for a particular graph and date. */
  private final Map longestPreQueryByKey = new HashMap();
  
  /**
   * Holds the cache that was in use before queryRange rotated in a fresh copy. While it is set,
   * queryRange refuses new ranges. onEndAllPendingQuery restores it.
   */
  private GraphCache previousCache;
  
  /**
   * Set by splitQueries when a query meets a failed entry, and cleared by queryLegs after it
   * reports status.
   */
  private boolean hasFailedEntries;

  @Override
  public boolean hasPendingQueries() {
    // Parked waiting queries count as pending, so queryRange and queryGapFill skip while any
    // remain.
    return super.hasPendingQueries() || !waitingQueries.isEmpty();
  }
  
  public void setCache(GraphCache cache) {
    this.cache = cache;
  }
  
  public CachedQueryManager(ChartController controller, ChartModel model,
      GraphCache cache) {
    super(controller, model);
    this.cache = cache;
    if (bypass) {
      AppFlags.toggled = !AppFlags.toggled;
    }
  }
  
  /**
   * Splits the query against the cache. If a pre-query for the same graph
   * and date is already sent, waits for it instead of sending another.
   */
  @Override
  protected void queryLegs(TwsGraphSettings gs, Vector viewTable, Date ondate, Date org, long daysBack) {
    // The org argument becomes the CachedQuery end and daysBack becomes its duration.
    TargetMoveListener toAdd = splitQueries(new CachedQuery(gs, ondate, org,
          daysBack), viewTable);
    // The split result is applied at once: removals leave the waiting list first, then additions
    // join it without duplicates.
    updateWaitingQueries(toAdd);

    if (bypass || hasFailedEntries) {
      if (!bypass) {
        reportStatus();
      }
      hasFailedEntries = false;
    }
  }

  /**
   * Decides how one query is served and returns which queries to add to and remove from
   * waitingQueries. It never edits that list itself, which lets reprocessWaitingQueries call it
   * while iterating the list.
   */
  private TargetMoveListener splitQueries(CachedQuery q1, Vector viewTable) {
    TwsGraphSettings gs = q1.getSettings();
    long daysBack = q1.getDuration();
    
    DebugLog.log(DebugArea.QUERY, Level.FINE, this,
        new Object[] { "Creating cached query", q1, gs.getDisplayName() });
    
    CacheEntry cacheEntry = cache.get(gs);
    List toAdd = new ArrayList();
    List toRemove = new ArrayList();
    
    // With no cache entry, the query falls back to a plain request over its full days back and
    // leaves the waiting list.
    if (cacheEntry == null) {
      StringUtils.warn("Graph " + gs.getDisplayName() + " not found in cache " + cache);
      super.requestGraph(gs, viewTable, q1.getStart(), q1.getEnd(), daysBack);
      toRemove.add(q1);
      return new TargetMoveListener(toAdd, toRemove);
    }
    
    // A first request or a refresh asks only for current data (0 days back). A query that also
    // needs history waits until the entry returns. For example, daysBack 5 on a first request
    // sends requestGraph with 0 and parks the query, and a later re-split creates a 5-day
    // pre-query.
    if (!cacheEntry.isQueried() || gs.isRefreshRequired()) {
      DebugLog.log(DebugArea.QUERY, Level.FINER, this,
          new Object[] { "First request", gs.getDisplayName(), daysBack, cacheEntry });
      
      super.requestGraph(gs, viewTable, q1.getStart(), q1.getEnd(), 0L);
      if (daysBack != 0 && !gs.isRefreshRequired()) {
        toAdd.add(q1);
      }
      // Marking the entry queried before any response arrives sends every later split of this
      // graph to the else branch, so the graph is requested only once.
      cacheEntry.setQueried(true);
    }
    else {
      DebugLog.log(DebugArea.QUERY, Level.FINER, this,
          new Object[] { "Already queried", gs.getDisplayName(), daysBack, cacheEntry });
      
      // A failed entry drops the query, and the flag makes queryLegs report status.
      if (cacheEntry.isFailed()) {
        toRemove.add(q1);
        hasFailedEntries = true;
      }
      else if (cacheEntry.isReturned()) {
        // With no history needed, the data already held is published later with the timestamp
        // stored at return.
        if (daysBack == 0) {
          scheduleCachedNotify(gs, cacheEntry.getTimestamp());
        }
        else {
          // Queries for the same graph entry and start date share one pre-query slot.
          PreQueryKey key = new PreQueryKey(cacheEntry, q1.getStart());
          PreQuery longestPreQuery = findLongestPreQuery(key, viewTable);
          
          // An existing pre-query that covers at least as many days absorbs this query. For
          // example, with 10 days pending, a new 7-day query waits, while a 12-day query replaces
          // the pre-query.
          if (longestPreQuery != null && longestPreQuery.getDaysBack() >= daysBack) {
            DebugLog.log(DebugArea.QUERY, Level.FINER, this,
                new Object[] { "Waiting for longer pre-query",
                longestPreQuery.getDaysBack(), daysBack });
            
            getWaitingQueries(key).add(q1);
          }
          else {
            Query preQuery;
            
            // The shorter pre-query is taken out of viewTable before it is sent, and its own query
            // joins the waiters so that it is served when the longer one returns.
            // findLongestPreQuery guarantees that the shorter one is still in this viewTable.
            if (longestPreQuery != null) {
              this.preQueryKeysById.remove(longestPreQuery.getQuery()
                  .getQueryId());
              
              viewTable.remove(longestPreQuery.getQuery());
              
              getWaitingQueries(key).add(longestPreQuery.getCachedQuery());

              DebugLog.log(DebugArea.QUERY, Level.FINER, this,
                  new Object[] { "Removing previous longest pre-query",
                  longestPreQuery.getQuery()
                  .getQueryId(), longestPreQuery.getDaysBack() });
            }
            
            createPreQuery(q1, viewTable);
            // The new pre-query is taken to be the last element of viewTable, the one
            // createPreQuery has just added.
            preQuery = (Query)viewTable.lastElement();
            longestPreQuery = new PreQuery(q1, preQuery, daysBack);
            this.longestPreQueryByKey.put(key, longestPreQuery);
            // Indexing by query id lets notifyWaitingQueries map a finished request back to its
            // key.
            this.preQueryKeysById.put(preQuery.getQueryId(), key);

            DebugLog.log(DebugArea.QUERY, Level.FINER, this,
                new Object[] { "Set new longest pre-query",
                longestPreQuery.getQuery().getQueryId(),
                longestPreQuery.getDaysBack() });
          }
        }

        // Every returned-entry case resolves the query, whether by notification, by waiting or by
        // a pre-query, so it leaves waitingQueries.
        toRemove.add(q1);
      }
      else {
        // The entry is queried but not yet returned: the query stays parked and is split again
        // after the next response.
        toAdd.add(q1);
      }
    }
    
    return new TargetMoveListener(toAdd, toRemove);
  }
  
  /**
   * Returns the recorded pre-query only while it is still in the given viewTable, and otherwise
   * drops the stale record. reprocessWaitingQueries passes a new empty Vector, so there any record
   * from an earlier batch is discarded and a fresh pre-query is made.
   */
  private PreQuery findLongestPreQuery(PreQueryKey key, Vector viewTable) {
    PreQuery longestPreQuery = 
      (PreQuery)this.longestPreQueryByKey.get(key);
    
    if (longestPreQuery != null) {
      if (!viewTable.contains(longestPreQuery.getQuery())) {
        longestPreQuery = null;
        this.longestPreQueryByKey.remove(key);
      }
    }
    
    return longestPreQuery;
  }

  /**
   * Creates the list for a key on first use, so callers can always add to the result.
   */
  private List getWaitingQueries(PreQueryKey key) {
    List waitingQueries = (List)this.waitingQueriesByKey.get(key);
    
    if (waitingQueries == null) {
      waitingQueries = new ArrayList();
      this.waitingQueriesByKey.put(key, waitingQueries);
    }
    
    return waitingQueries;
  }

  @Override
  public void onQueryDone(QueryRequest request, long delay) {
    // markReturned runs first, so that reprocessWaitingQueries sees the entry as returned and
    // serves its parked queries from the cache.
    markReturned(request, false, delay);
    notifyWaitingQueries(request.toString(), false, delay);
    
    super.onQueryDone(request, delay);
    reprocessWaitingQueries();
  }

  @Override
  protected void reportStatus() {
    super.reportStatus();
    
    // Outside bypass mode, the count of waiting queries is logged only while queries are still
    // pending.
    if (!bypass) {
      if (!hasPendingQueries()) {
        return;
      }
      DebugLog.log(DebugArea.QUERY_RESPONSE, Level.FINER, this, 
          new Object[] { "Number of waiting queries left", 
          this.waitingQueries.size() });
    }

    DebugLog.log(DebugArea.QUERY_RESPONSE, Level.FINEST, this,
        new Object[] { "Waiting queries left", this.waitingQueries });
  }

  @Override
  public void onEndAllPendingQuery() {
    // Outside bypass mode, the cache is swapped back only if queryRange had rotated it.
    if (bypass || previousCache != null) {
      cache = previousCache;
      previousCache = null;
    }
    super.onEndAllPendingQuery();
  }

  @Override
  public void onQueryError(QueryRequest request, String errorID) {
    // The entry is marked failed before reprocessing, so parked queries for that graph are dropped
    // by splitQueries.
    markReturned(request, true, 0);
    notifyWaitingQueries(request.toString(), true, 0);
    reprocessWaitingQueries();

    super.onQueryError(request, errorID);
  }

  /**
   * Finds the graph through the request id. Outside bypass mode, a failure sets only the failed
   * flag. A success sets returned and stores the delay as the timestamp that later cached
   * notifications reuse.
   */
  private void markReturned(QueryRequest request, boolean failed, long delay) {
    String wr_id = request.getRequestId();
    TwsGraphSettings gs = 
      (TwsGraphSettings)graphManager.getSettingsByRequestId().get(wr_id);
    
    if (gs != null) {
      CacheEntry cacheEntry = cache.get(gs);
      
      DebugLog.log(DebugArea.QUERY, Level.FINER, this,
          new Object[] { "Marking graph as returned", gs.getDisplayName(), 
          cacheEntry, failed });

      if (cacheEntry != null) {
        if (failed) {
          cacheEntry.setFailed(true);
          if (!bypass) {
            return;
          }
        }
        cacheEntry.setReturned(true);
        cacheEntry.setTimestamp(delay);
      }
    }
  }

  /**
   * The key is the finished request's string. Its mappings are removed whatever the outcome. On
   * success each waiter is published with this response's delay, while on failure the waiters are
   * dropped without any notification.
   */
  private void notifyWaitingQueries(String key, boolean failed, long delay) {
    PreQueryKey queryKey = (PreQueryKey)preQueryKeysById.get(key);

    if (queryKey == null) {
      return;
    }
    
    preQueryKeysById.remove(key);
    longestPreQueryByKey.remove(queryKey);
    
    List waitingQueries = (List)waitingQueriesByKey.get(queryKey);
    if (waitingQueries != null) {
      if (!failed) {
        DebugLog.log(DebugArea.QUERY, Level.FINE, this,
            new Object[] { "Handling queries waiting for the same data",
              key, waitingQueries.size() });

        Iterator i = waitingQueries.iterator();
        while (i.hasNext()) {
          CachedQuery cachedQuery = (CachedQuery)i.next();
          
          scheduleCachedNotify(cachedQuery.getSettings(), delay);
        }
      }
      
      waitingQueries.clear();
      waitingQueriesByKey.remove(queryKey);
    }
  }
  
  @Override
  public void reset() {
    this.waitingQueries.clear();
    super.reset();
  }
  
  /**
   * Called by the cache once a graph's entry has left it: the pre-query bookkeeping kept for that
   * entry is dropped, as no pre-query of it will be answered from the cache any more.
   */
  void onGraphRemoved(CacheEntry entry, TwsGraphSettings settings) {
    // Entries are matched by identity, so only keys made from this exact entry object are removed.
    // Their waiting queries are discarded without notification.
    for (Iterator i = preQueryKeysById.values().iterator(); i.hasNext();) {
      if (((PreQueryKey) i.next()).graph == entry) {
        i.remove();
      }
    }
    for (Iterator i = longestPreQueryByKey.keySet().iterator(); i.hasNext();) {
      if (((PreQueryKey) i.next()).graph == entry) {
        i.remove();
      }
    }
    for (Iterator i = waitingQueriesByKey.keySet().iterator(); i.hasNext();) {
      if (((PreQueryKey) i.next()).graph == entry) {
        i.remove();
      }
    }
  }

  /**
   * Re-splits every parked query into one fresh viewTable, sends any pre-queries created in a
   * single batch, and then applies all the adds and removes together. Queries whose entry has
   * still not returned come back as adds and stay parked once, because contains prevents
   * duplicates.
   */
  private void reprocessWaitingQueries() {
    List toAdd = new ArrayList();
    List toRemove = new ArrayList();
    Vector viewTable = new Vector();

    Iterator i = waitingQueries.iterator();
    while (i.hasNext()) {
      CachedQuery cachedQuery = (CachedQuery)i.next();

      TargetMoveListener toSplitResult = splitQueries(cachedQuery, viewTable);
      toAdd.addAll(toSplitResult.getToAdd());
      toRemove.addAll(toSplitResult.getToRemove());
      
      if (bypass) {
        break;
      }
    }

    sendQueries(viewTable);
    updateWaitingQueries(new TargetMoveListener(toAdd, toRemove));
  }
  
  private void updateWaitingQueries(TargetMoveListener toSplitResult) {
    // removeAll and contains use CachedQuery.equals by graph id. For example, if a 5-day query for
    // graph X waits, a later 8-day query for X is not added, and removing either query removes
    // both.
    waitingQueries.removeAll(toSplitResult.getToRemove());
    Iterator i = toSplitResult.getToAdd().iterator();
    while (i.hasNext()) {
      Object cachedQuery = i.next();
      
      if (!waitingQueries.contains(cachedQuery)) {
        waitingQueries.add(cachedQuery);
      }
      if (bypass) {
        break;
      }
    }
  }
  
  private void createPreQuery(CachedQuery q, Vector viewTable) {
    DebugLog.log(DebugArea.QUERY, Level.FINER, this,
        new Object[] { "Creating pre-query", 
        new TimeFormatter(q.getStart().getTime()), q.getDuration() });
    
    // The pre-query reaches back the query's duration from its start date, with no end date, and
    // is typed PRE_QUERY so that its response is matched through preQueryKeysById.
    super.createQuery(q.getSettings(), viewTable, null, q.getStart(),
        q.getDuration(), QueryType.PRE_QUERY);
  }
  
  private void scheduleCachedNotify(TwsGraphSettings graphAllBars,
      long delay) {
    // Delivery is deferred to the Swing event thread through CachedNotifyTask, which calls back
    // through dispatchCachedData. Cached data therefore arrives after the current query pass
    // finishes.
    SwingUtilities.invokeLater(new CachedNotifyTask(this, graphAllBars, delay));
  }

  /**
   * Picks the names to publish in one of three ways. A graph with a price axis publishes its
   * graph-table name. A registered indicator publishes its graph id. Any other graph publishes
   * every name from its cache index, except a leg that its group reports as a duplicate. The flag
   * variable is reused for the indicator check.
   */
  private void sendCachedData(TwsGraphSettings graphAllBars, long delay) {
    boolean graphHasPriceAxis = graphAllBars.hasPriceAxis();
    if (graphHasPriceAxis) {
      String graphName = 
        graphAllBars.getGraphTable().getGraphName(graphAllBars);
      
      DebugLog.log(DebugArea.QUERY, Level.FINER, this,
          new Object[] { "Found in cache", graphName });

      publishCached(new MenuContext(graphName, delay));
    }
    else {
      boolean firstInGroup = true;
      
      graphHasPriceAxis = IndicatorRegistry.contains(graphAllBars.getGraphId());
      if (graphHasPriceAxis) {
        DebugLog.log(DebugArea.QUERY, Level.FINER, this,
            new Object[] { "Found in cache",
            graphAllBars.getGraphId() });

        publishCached(new MenuContext(graphAllBars.getGraphId(), delay));
      }
      else {
        if (graphAllBars.isLeg()) {
          firstInGroup = !graphAllBars.getLegGroup().isDuplicate(graphAllBars);
          if (!firstInGroup) {
            DebugLog.log(DebugArea.QUERY, Level.FINER, this,
                new Object[] { "Ignore duplicate leg" });
          }
        }

        if (firstInGroup) {
          String[] graphNames = 
            graphAllBars.getCacheIndex().getGraphNames(graphAllBars, graphAllBars
                .getGraphId());
          for (int i = 0; i < graphNames.length; i++) {
            String graphName = graphNames[i];
            DebugLog.log(DebugArea.QUERY, Level.FINER,
                this,
                new Object[] { "Found in cache", graphName });

            publishCached(new MenuContext(graphName, delay));
          }
        }
      }
    }
  }
  
  public void queryGapFill(long start, long end) {
    if (end <= start) {
      DebugLog.log(DebugArea.QUERY, Level.WARNING, this,
          new Object[] { "Invalid range", TimeFormatter.forMillis(start), 
              TimeFormatter.forMillis(end) });
    }
    else if (hasPendingQueries()) {
      DebugLog.log(DebugArea.QUERY, Level.WARNING, this,
          new Object[] { "Queries pending, skip gap-fill"});
    }
    else {
      DebugLog.log(DebugArea.QUERY, Level.FINE, this,
          new Object[] { "Sending gap fill query", TimeFormatter.forMillis(start), 
              TimeFormatter.forMillis(end) });

      Vector viewTable = new Vector();
      Date org = new Date(end);
      // The gap length is divided by 1000 and truncated, so start 0 and end 90500 give 90.
      long daysBack = (end - start) / 1000;

      // Create queries for all settings (including legs).
      Iterator iterator = graphManager.getGraphs().keyIterator();
      while (iterator.hasNext()) {
  
        GraphKey key = (GraphKey)iterator.next();
        TwsGraphSettings gSettings = graphManager.getGraphs().getSettings(key);
        boolean MFHDMode = gSettings.isMfhdMode();
        // MFHD mode is forced on for the gap-fill query and restored after each graph, so the
        // graph's own setting is unchanged afterwards.
        gSettings.setMfhdMode(true);
  
        if (bypass || gSettings.hasLegs()) {
          Iterator iterator2 = graphManager.legIterator(gSettings.getLegSource(queryContext), gSettings);
          while (iterator2.hasNext()) {
            AccessTag tag = (AccessTag)iterator2.next();
            TwsGraphSettings legSetting = gSettings.getLegSettings(tag);
            // Legs with the default order type have their leg option reset to DEFAULT before they
            // are queried.
            if (bypass || tag.getOrderType() == OrderType.DEFAULT) {
              legSetting.setLegOption(LegOption.DEFAULT);
            }
            // Gap fill passes its end time as the start date and null as the end.
            queryLegs(legSetting, viewTable, org, null, daysBack);
          }
        }
        else {
          queryGraphOrLegs(gSettings, viewTable, org, daysBack);
        }
  
        gSettings.setMfhdMode(MFHDMode);
      }
      
      sendQueries(viewTable);
    }
  }

  public void queryRange(long start, long end, boolean needSameBarTypes) {
    if (end <= start) {
      DebugLog.log(DebugArea.QUERY, Level.WARNING, this,
          new Object[] { "Invalid range", TimeFormatter.forMillis(start), 
              TimeFormatter.forMillis(end) });
    }
    else if (hasPendingQueries()) {
      DebugLog.log(DebugArea.QUERY, Level.WARNING, this,
          new Object[] { "Queries pending, skip query"});
    }
    else if (previousCache != null) {
      DebugLog.log(DebugArea.QUERY, Level.WARNING, this,
          new Object[] { "Queries pending, skip query"});
    }
    else {
      DebugLog.log(DebugArea.QUERY, Level.FINE, this,
          new Object[] { "Sending query", TimeFormatter.forMillis(start), 
              TimeFormatter.forMillis(end) });

      // Rotation happens before any query is built, so the whole range is split against a fresh
      // copy of the cache.
      rotateCache();

      Vector viewTable = new Vector();
      Date ondate = new Date(start);
      Date org = new Date(end);
      // With 0 days back, returned entries are served by scheduleCachedNotify, and no pre-query is
      // created for this range.
      long daysBack = 0;
      
      // Create queries for all settings (including legs).
      Iterator i = graphManager.getGraphs().keyIterator();
      while (i.hasNext()) {
  
        GraphKey key = (GraphKey)i.next();
        TwsGraphSettings gSettings = graphManager.getGraphs().getSettings(key);
        boolean MFHDMode = gSettings.isMfhdMode();
        gSettings.setMfhdMode(bypass ? needSameBarTypes : !needSameBarTypes);
  
        if (bypass || gSettings.hasLegs()) {
          Iterator iterator2 = graphManager.legIterator(gSettings.getLegSource(queryContext), gSettings);
          while (iterator2.hasNext()) {
            AccessTag tag = (AccessTag)iterator2.next();
            TwsGraphSettings legSetting = gSettings.getLegSettings(tag);
            if (bypass || tag.getOrderType() == OrderType.DEFAULT) {
              legSetting.setLegOption(LegOption.DEFAULT);
            }
            queryLegs(legSetting, viewTable, ondate, org, daysBack);
          }
        }
        else {
          queryGraphRange(gSettings, viewTable, ondate, org, daysBack);
        }
  
        gSettings.setMfhdMode(MFHDMode);
      }
      
      sendQueries(viewTable);
    }
  }
  
  /**
   * The old cache is kept as previousCache, and only the copy is reset, so the old entries keep
   * their state until onEndAllPendingQuery swaps them back.
   */
  private void rotateCache() {
    previousCache = cache;
    cache = cache.copy();
    cache.resetAll();
  }

  private void queryGraphOrLegs(TwsGraphSettings gs, Vector viewTable,
      Date org, long daysBack) {
    // A graph with a price axis is queried through its columns and main graph. Outside bypass mode
    // it stops there, and any other graph is queried directly.
    if (gs.hasPriceAxis()) {
      queryGraph(gs, viewTable, org, daysBack);
      if (!bypass) {
        return;
      }
    }
    
    queryLegs(gs, viewTable, org, null, daysBack);
  }
  
  /**
   * Queries each enabled column of the graph, then the main graph.
   */
  private void queryGraph(TwsGraphSettings gs,
      Vector viewTable, Date org, long daysBack) {
    ResizablePopup[] cols = gs.getGraphTable().getColumns();
    TwsGraphSettings barGraphMifier;
    // s counts only enabled columns, so each column graph index is its position among the enabled
    // ones. Columns that are on, off and on give indices 0 and 1.
    for (int j = 0, s = 0;
      j < cols.length; j++) {
      if (cols[j].isEnabled()) {
        barGraphMifier =
          gs.getColumnGraph(s++, false);
        // Each column graph goes back through queryGraphOrLegs, so a column that has its own price
        // axis is expanded the same way.
        queryGraphOrLegs(barGraphMifier, viewTable, org, daysBack);
      }
    }
    
    barGraphMifier = getMainGraph(gs);
    queryLegs(barGraphMifier, viewTable, org, null, daysBack);
  }

  /** Entry point for {@link CachedNotifyTask}. */
  static void dispatchCachedData(CachedQueryManager manager, TwsGraphSettings graphAllBars,
      long delay) {
    manager.sendCachedData(graphAllBars, delay);
  }

}
