package solleza.update;

import solleza.ChartContext;
import solleza.freechartbridge.Chart;

/** Keeps the charts of the option implied volatility of a contract current. */
public class ImpliedVolatilityUpdater extends ChartUpdater {
  public ImpliedVolatilityUpdater(ChartContext model, int conid, Chart[] charts) {
    super(model, conid, charts);
  }
}
