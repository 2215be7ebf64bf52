package com.ib.chart.timesales;

import java.util.List;

import javax.swing.SwingUtilities;

import com.ib.chart.BaseHistoryRequest;
import com.ib.chart.ChartDataListener;
import com.ib.chart.HistoryRequest;
import com.ib.chart.ThrottledTimesalesListener;
import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.timesales.gui.TimeSalesPanel;

import jclient.Contract2;
import jclient.record.DelayedPolicy;

import jutils.StringUtils;

import solleza.ChartSource;
import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * The history loader of a time and sales panel: each request asks for the trades (and quotes) of
 * the panel's time range (TimeSalesSeriesBuilder's queries) on the session's historical data route,
 * whose ticks become rows of the panel's table, and runs one TimeSalesDataLoader query up to the
 * end of the range.
 */
public class LiquidHoursProvider implements ThrottledTimesalesListener, ChartDataListener {
  private static int lastId;
  private final TimeSalesPanel panel;
  private final TimeSalesTableModel tableModel;
  private final Contract2 contract;
  private final ZoomableChartModel chartModel;
  private TimeSalesDataLoader loader;
  private HistoryRequest history;
  private TickDispatcher dispatcher;
  private int pending;
  private boolean hasData;

  public LiquidHoursProvider(TimeSalesPanel panel, TimeSalesTableModel tableModel, Contract2 contract, ZoomableChartModel chartModel) {
    this.panel = panel;
    this.tableModel = tableModel;
    this.contract = contract;
    this.chartModel = chartModel;
  }

  public void request(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, TimeRange range, DelayedPolicy policy) {
    release();
    List queries = TimeSalesSeriesBuilder.INSTANCE.build(new ChartSource(contract), chartSettings, graphSettings, range, false, policy)
        .getQueries();
    if (!queries.isEmpty()) {
      int id;
      synchronized (LiquidHoursProvider.class) {
        id = ++lastId;
      }
      dispatcher = new TickDispatcher(tableModel, range.getEndTime());
      pending = queries.size();
      history = new HistoryRequest(this, "TimeSales-" + id, id, this, policy);
      history.setQueries(queries);
    }
    loader = new TimeSalesDataLoader(this, chartSettings, graphSettings, policy);
    loader.setTime(range.getEndTime());
    loader.setSchedule(ScanOwner.DEFAULT);
    loader.scheduleQuery();
  }

  /** A result set of the range's ticks: they become rows; after the last of every query the table shows them. */
  public void onResult(final QueryRequest req, final ResultSet rs) {
    final HistoryRequest from = history;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (from != history) {
          return;
        }
        hasData |= !rs.getEvents().isEmpty();
        dispatcher.onQueryResult(req, rs);
        if (rs.isLast() && --pending == 0) {
          dispatcher.onAllQueryReturned();
        }
      }
    });
  }

  public void onSymbolChange(BaseHistoryRequest request, String text) {
    StringUtils.log("Time and sales history " + request.getQueryId() + ": " + text);
  }

  public void onAttach(BaseHistoryRequest request) {
  }

  /** Long.MAX_VALUE says the query brought no data. */
  public void complete(long time, double value) {
    hasData |= time != Long.MAX_VALUE;
  }

  public void stop() {
  }

  public boolean hasData() {
    return hasData;
  }

  /** Drops what was loaded, the table's rows too; the next request loads again. */
  public void reset() {
    release();
    hasData = false;
    tableModel.reset();
  }

  /** The range's queries are no longer waited for: they are cancelled. */
  public void release() {
    if (history != null) {
      history.buildQuery();
      history = null;
    }
    if (loader != null) {
      loader.release();
      loader = null;
    }
  }
}
