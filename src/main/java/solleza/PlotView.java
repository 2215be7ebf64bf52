package solleza;

import com.ib.chart.gui.ChartModel;

import solleza.misc.PendingTransfer;

/**
 * The data view of a chart model. This base has no chart of its own: it has nothing to update,
 * reset or redraw and no transfer pending; ChartData, the view of a chart, passes these on to it.
 */
public class PlotView {
  public PlotView(ChartModel data) {
  }

  public void update() {
  }

  public void reset() {
  }

  public void redraw() {
  }

  public boolean hasChart() {
    return false;
  }

  public PendingTransfer getPendingTransfer() {
    return null;
  }
}
