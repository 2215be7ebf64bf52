package solleza.update;

import solleza.ChartContext;
import solleza.freechartbridge.Chart;

/** Keeps the charts of the call and put open interest of a contract current. */
public class OpenInterestUpdater extends ChartUpdater {
  public OpenInterestUpdater(ChartContext model, int conid, Chart[] charts) {
    super(model, conid, charts);
  }
}
