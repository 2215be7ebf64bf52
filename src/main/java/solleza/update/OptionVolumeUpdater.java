package solleza.update;

import solleza.ChartContext;
import solleza.freechartbridge.Chart;

/** Keeps the charts of the call and put option volume of a contract current. */
public class OptionVolumeUpdater extends ChartUpdater {
  public OptionVolumeUpdater(ChartContext model, int conid, Chart[] charts) {
    super(model, conid, charts);
  }
}
