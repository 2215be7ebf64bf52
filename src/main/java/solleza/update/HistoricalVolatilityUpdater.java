package solleza.update;

import solleza.ChartContext;
import solleza.freechartbridge.Chart;

/** Keeps the charts of the historical volatility of a contract current. */
public class HistoricalVolatilityUpdater extends ChartUpdater {
  public HistoricalVolatilityUpdater(ChartContext model, int conid, Chart[] charts) {
    super(model, conid, charts);
  }
}
