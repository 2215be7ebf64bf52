package solleza;

import com.ib.chart.gui.ChartModel;

public class PlotView {
  public PlotView(ChartModel data) {
  }
}
