/*
 * Bundles the chart context, contract, high/low series and chart that one series update works on,
 * each fixed once at construction.
 */
package solleza.update;

import solleza.ChartContext;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.Chart;

import jclient.Contract2;

/** Keeps one series of a chart current for a contract. */
public class SeriesUpdater {
  private final ChartContext model;
  private final Contract2 contract;
  private final HighLowDataSeries series;
  private final Chart chart;

  /**
   * Stores the arguments as given; none is checked for null.
   */
  public SeriesUpdater(ChartContext model, Contract2 contract, HighLowDataSeries series, Chart chart) {
    this.model = model;
    this.contract = contract;
    this.series = series;
    this.chart = chart;
  }
}
