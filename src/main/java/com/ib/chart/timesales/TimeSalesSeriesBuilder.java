/*
 * Turns chart and graph settings plus a time range into a list of history queries. The graph is
 * first expanded into main and extra series settings. Each becomes a request for the source's
 * contract and exchange, and each request becomes queries over the range's start and end in the
 * range's order. A combo graph instead gets one query set per leg. One shared instance reuses the
 * same QueryBuilder for every call.
 */
package com.ib.chart.timesales;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import solleza.ChartSource;
import solleza.settings.SeriesKind;
import solleza.xml.QueryBuilder;
import solleza.xml.QueryList;
import solleza.xml.QueryOrder;
import solleza.xml.QueryRequest;
import jclient.record.DelayedPolicy;
import jalrorio.ComboLeg;
import jalrorio.ComboLegList;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

public class TimeSalesSeriesBuilder
{
  public static final TimeSalesSeriesBuilder INSTANCE = new TimeSalesSeriesBuilder();
  
  private final QueryBuilder xmlBuilder = new QueryBuilder(1);
  
  private TimeSalesSeriesBuilder() {}
  
  public QueryList build(ChartSource source, TwsChartSettings chartSettings, TwsGraphSettings graphSettings, TimeRange range, boolean previousRequired, DelayedPolicy policy)
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    QueryList queries = new QueryList();
    
    List<TwsGraphSettings> expandedGraphs = collectGraphs(graphSettings, previousRequired);
    for (TwsGraphSettings graph : expandedGraphs) {
      
      QueryRequest req = xmlBuilder.createRequest(graph, source.getContract(), source.getExchange());
      // When the shared record flag is set, the list is returned as built so far, before this
      // graph's queries are added.
      if (sentinelFlag) return queries;
      
      queries.addAll(buildForRange(req, graph, chartSettings, range, policy));
    }
    return queries;
  }
  
  private static List collectGraphs(TwsGraphSettings root, boolean previousRequired) {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    List<TwsGraphSettings> result = new ArrayList();
    
    boolean mainDisabled = root.isMainDisabled();
    if (sentinelFlag) {
      return result;
    }
    if (!mainDisabled) {
      // The main series is kept when no earlier data is required, or when the extra series won't
      // be added. For example, if previousRequired is false the result is MAIN then EXTRA. If
      // previousRequired is true, extra is enabled and the graph is not a combo, the result is
      // EXTRA only. A combo gives MAIN only.
      if (!previousRequired || root.isExtraDisabled() || root.isCombo()) {
        result.add(root.forKind(SeriesKind.MAIN));
      }
    }
    // If both series are disabled, the list stays empty and build returns no queries.
    if (root.isExtraDisabled()) {
      return result;
    }
    if (!root.isCombo()) {
      result.add(root.forKind(SeriesKind.EXTRA));
    }
    return result;
  }
  
  private List buildForRange(QueryRequest graphReq, TwsGraphSettings graphSettings, TwsChartSettings chartSettings, TimeRange range, DelayedPolicy recordSource)
  {
    QueryOrder priority = range.isDescending() ? QueryOrder.DESCENDING : QueryOrder.ASCENDING;
    
    Date start = new Date(range.getStartTime());
    Date end = new Date(range.getEndTime());
    // A combo graph is split into its legs here, and every other graph is queried directly.
    if (graphSettings.isCombo()) {
      return buildForSettings(graphReq, graphSettings, chartSettings, start, end, priority, recordSource);
    }
    return xmlBuilder.buildQueries(graphReq, graphSettings, chartSettings, start, end, false, 0L, 0L, priority, false, recordSource);
  }
  
  // one query set per combo leg
  private List buildForSettings(QueryRequest parentReq, TwsGraphSettings parentSettings, TwsChartSettings chartSettings, Date start, Date end, QueryOrder priority, DelayedPolicy recordSource)
  {
    boolean sentinelFlag = TimeSalesRecord2.sentinelFlag;
    // Each leg gets its own settings from forLeg but reuses the parent request's contract and
    // exchange.
    ComboLegList keys = parentSettings.getCombo().getLegs();
    List requests = new ArrayList();
    for (ComboLeg key : (Iterable<ComboLeg>) keys) {
      
      TwsGraphSettings child = parentSettings.forLeg(key);
      QueryRequest req = xmlBuilder.createRequest(child, parentReq.getContract(), parentReq.getExchange());
      if (sentinelFlag) return requests;
      
      requests.addAll(xmlBuilder.buildQueries(req, child, chartSettings, start, end, false, 0L, 0L, priority, false, recordSource));
    }
    return requests;
  }
}
