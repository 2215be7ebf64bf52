package solleza;

import belvalio.chart.TwsChartSettings;
import chart.settings.ChartWindowConfig;
import com.ib.chart.charting.axis.ChartPriceAxis;
import com.ib.chart.charting.axis.ChartTimeAxis;
import com.ib.chart.data.ZoomableChartModel;

public class ChartModel extends ZoomableChartModel {
  public ChartModel(PlotView plotView, TwsChartSettings chartSettings, ChartTimeAxis domainAxis, ChartPriceAxis dataAxis, ChartWindowConfig windowConfig, boolean displayOnly) {
    super(plotView, chartSettings, domainAxis, dataAxis, windowConfig, displayOnly);
  }

  public static boolean enabled;

  /** The model's charts by their series key (a type's getSeriesKeys). */
  private final java.util.Map chartMap = new java.util.HashMap();

  public java.util.Map getChartMap() {
    return chartMap;
  }

  /** A live bar of a graph (start to end): the model's timeline takes its span. */
  public void handleUpdate(solleza.update.GraphUpdate update) {
    updateRange(update.getDate().getTime(), update.getEndDate().getTime(), getContract() == null ? null : getContract().getSymbol());
  }
}
