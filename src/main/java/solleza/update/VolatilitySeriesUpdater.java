package solleza.update;

import solleza.ChartContext;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.Chart;

import jclient.Contract2;

/** Keeps a volatility series current: historical or implied, of the contract or its industry group. */
public class VolatilitySeriesUpdater extends SeriesUpdater {
  private final boolean industryGroupFiltered;
  private final VolatilityType type;

  public VolatilitySeriesUpdater(ChartContext model, Contract2 contract, HighLowDataSeries series,
      boolean industryGroupFiltered, Chart chart, VolatilityType type) {
    super(model, contract, series, chart);
    this.industryGroupFiltered = industryGroupFiltered;
    this.type = type;
  }
}
