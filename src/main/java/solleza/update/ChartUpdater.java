package solleza.update;

import solleza.ChartContext;
import solleza.freechartbridge.Chart;

/** Keeps the charts of a chart type current for one contract (its id). */
public class ChartUpdater {
  private final ChartContext model;
  private final int conid;
  private final Chart[] charts;

  public ChartUpdater(ChartContext model, int conid, Chart[] charts) {
    this.model = model;
    this.conid = conid;
    this.charts = charts;
  }
}
