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

  /** The chart's time zone: its contract's trading zone. */
  public java.util.TimeZone getTimeZone() {
    return java.util.TimeZone.getTimeZone(getInstrumentInfo().getTimeZoneId());
  }

  /** Dates and times of the chart, in its time zone. */
  public java.text.DateFormat getDateFormat() {
    java.text.DateFormat format = new java.text.SimpleDateFormat("MM/dd/yy HH:mm:ss");
    format.setTimeZone(getTimeZone());
    return format;
  }

  /** The chart takes live updates while its session is on. */
  public boolean isLive() {
    return isRealTime() && isSessionCurrent();
  }

  /** The chart's own bars, null before any came. */
  private solleza.data.HighLowDataSeries getOwnBars() {
    return (solleza.data.HighLowDataSeries) getPrimaryBarSeries().get(getContractKey());
  }

  /** The time of the chart's first bar; Long.MAX_VALUE without bars. */
  public long getFirstBarTime() {
    solleza.data.HighLowDataSeries bars = getOwnBars();
    return isTickData() || bars == null || bars.getItemCount() == 0 ? Long.MAX_VALUE : bars.getItem(0).getTime();
  }

  /** The time of the first tick of a tick (time and sales) chart; Long.MAX_VALUE otherwise or without ticks. */
  public long getFirstTickTime() {
    solleza.data.HighLowDataSeries bars = getOwnBars();
    return !isTickData() || bars == null || bars.getItemCount() == 0 ? Long.MAX_VALUE : bars.getItem(0).getTime();
  }

  /** The time of the first bar that came live; Long.MAX_VALUE while none has. */
  public long getFirstLiveTickTime() {
    solleza.data.HighLowDataSeries bars = getOwnBars();
    return bars == null ? Long.MAX_VALUE : bars.getFirstLiveTime();
  }

  /** The first open of the chart's trading days; Long.MAX_VALUE while none is known. */
  public long getFirstOpenTime() {
    com.ib.chart.charting.gui.ChartTimeline timeline = getPrimaryChart();
    for (int i = 0; timeline != null && i < timeline.getDays().size(); i++) {
      long open = timeline.getDays().get(i).getOpen();
      if (open != Long.MAX_VALUE)
        return open;
    }
    return Long.MAX_VALUE;
  }

  /** The last close of the chart's trading days; Long.MIN_VALUE while none is known. */
  public long getLastCloseTime() {
    com.ib.chart.charting.gui.ChartTimeline timeline = getPrimaryChart();
    for (int i = timeline == null ? -1 : timeline.getDays().size() - 1; i >= 0; i--) {
      long close = timeline.getDays().get(i).getClose();
      if (close != Long.MAX_VALUE)
        return close;
    }
    return Long.MIN_VALUE;
  }

  /** The close of the chart's bar that starts at the time; Double.MAX_VALUE when no bar does. */
  public double getCloseAt(long time) {
    solleza.data.HighLowDataSeries bars = getOwnBars();
    int index = bars == null ? -1 : bars.findTimeIndex(time / 1000L);
    return index < 0 || bars.getItem(index).getTime() != time ? Double.MAX_VALUE : bars.getItem(index).getClose();
  }

  /** The model itself answers for the range its indicators cover. */
  public ChartModel getIndicatorProvider() {
    return this;
  }

  /**
   * The time range from first to last that the chart's bars cover; with enforceMaxBars and more than
   * maxBars bars there, the range of the last maxBars of them. Null when no bar lies in it.
   */
  public com.ib.support.indicator.PriceRange getRange(long first, long last, int maxBars, boolean enforceMaxBars) {
    solleza.data.HighLowDataSeries bars = getOwnBars();
    long start = Long.MAX_VALUE;
    long end = Long.MIN_VALUE;
    int count = 0;
    for (int i = bars == null ? -1 : bars.getItemCount() - 1; i >= 0; i--) {
      long time = bars.getItem(i).getTime();
      if (time < first)
        break;
      if (time > last)
        continue;
      if (enforceMaxBars && maxBars > 0 && count == maxBars)
        break;
      start = time;
      end = Math.max(end, bars.getItem(i).getTimeMillis());
      count++;
    }
    return count == 0 ? null : new com.ib.support.indicator.PriceRange(start, end);
  }

  /** The length of the chart's period of live updates: its bar size, in seconds. */
  public long getPeriodSeconds() {
    return getBarSizeSeconds();
  }

  /** The step of the live updates, in seconds: they come as five-second bars. */
  public long getDelaySeconds() {
    return 5L;
  }

  /** The bar size the chart's data was asked in, in seconds: what its indicators' lookbacks are scaled by. */
  public long getScaleBase() {
    return getBaseBarSizeSeconds();
  }
}
