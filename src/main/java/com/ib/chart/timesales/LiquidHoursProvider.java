package com.ib.chart.timesales;

import com.ib.chart.ThrottledTimesalesListener;
import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.timesales.gui.TimeSalesPanel;

import jclient.Contract2;
import jclient.record.DelayedPolicy;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * The history loader of a time and sales panel: each request runs one TimeSalesDataLoader query up
 * to the end of the panel's time range; the records go to the policy the request hands in.
 */
public class LiquidHoursProvider implements ThrottledTimesalesListener {
  private final TimeSalesPanel panel;
  private final TimeSalesTableModel tableModel;
  private final Contract2 contract;
  private final ZoomableChartModel chartModel;
  private TimeSalesDataLoader loader;
  private boolean hasData;

  public LiquidHoursProvider(TimeSalesPanel panel, TimeSalesTableModel tableModel, Contract2 contract, ZoomableChartModel chartModel) {
    this.panel = panel;
    this.tableModel = tableModel;
    this.contract = contract;
    this.chartModel = chartModel;
  }

  public void request(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, TimeRange range, DelayedPolicy policy) {
    release();
    loader = new TimeSalesDataLoader(this, chartSettings, graphSettings, policy);
    loader.setTime(range.getEndTime());
    loader.setSchedule(ScanOwner.DEFAULT);
    loader.scheduleQuery();
  }

  /** Long.MAX_VALUE says the query brought no data. */
  public void complete(long time, double value) {
    hasData = time != Long.MAX_VALUE;
  }

  public void stop() {
  }

  public boolean hasData() {
    return hasData;
  }

  /** Drops what was loaded; the next request loads again. */
  public void reset() {
    release();
    hasData = false;
  }

  public void release() {
    if (loader != null) {
      loader.release();
      loader = null;
    }
  }
}
