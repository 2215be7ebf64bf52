package solleza.settings;

import solleza.ChartContext;
import solleza.ChartModel;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.Chart;
import solleza.update.ChartUpdater;
import solleza.update.SeriesUpdater;
import solleza.xml.DerivedSeries;
import solleza.xml.Query;

import jclient.Contract2;

import belvalio.chart.TwsGraphSettings;

/**
 * A chart type: its number (one with its panel open, another with it closed), what a chart of the
 * type asks for (fillQuery), how it names its series, and the updaters that keep them current. The
 * defaults are those of a chart of one series, the symbol's own.
 */
public abstract class TitlePane
{
  private final int typeIndex;
  private final boolean panelOpen;

  public TitlePane(int nIndex, boolean bPanelOpen, AccessMarker marker)
  {
    this.typeIndex = nIndex;
    this.panelOpen = bPanelOpen;
  }

  public int getTypeIndex()
  {
    return typeIndex;
  }

  /** The type's untranslated name. */
  public abstract String getKey();

  /** Fills the (first) history query of a chart of this type. */
  public abstract void fillQuery(Query query, TwsGraphSettings graphSettings);

  public abstract ChartUpdater createChartUpdater(
    ChartContext model, Contract2 contract,
    Chart[] charts,
    boolean bIndustryGroupFiltered,
    Chart suggestionChart);

  public abstract SeriesUpdater createSeriesUpdater(
    ChartContext model, Contract2 contract,
    HighLowDataSeries hlds,
    boolean bIndustryGroupFiltered,
    Chart chart,
    long currTime);

  /** A type of one query has no second query: the query is left as it is. */
  public void fillSecondQuery(Query query, TwsGraphSettings graphSettings)
  {
  }

  /** The title of a chart of the type open on the symbol. */
  public String getTitle(String symbol)
  {
    return symbol;
  }

  /** The untranslated title, which chart keys use. */
  public String getKeyTitle(String chartId)
  {
    return chartId;
  }

  public boolean matchesTitle(String subtitleKey)
  {
    return subtitleKey.endsWith(getKey());
  }

  public TimePeriod getDefaultTimePeriod()
  {
    return TimePeriods.ONE_DAY;
  }

  public String getDefaultHowToShowName()
  {
    return HowToShowTypes.DAILY.getName();
  }

  public String getCategoryName()
  {
    return toString();
  }

  /** The key of the graph the type is paired with; null where it has none. */
  public String getCompanionKey()
  {
    return null;
  }

  /** A series computed from the chart's other series; null where the type derives none. */
  public DerivedSeries createDerivedSeries(ChartModel model, TwsGraphSettings graphSettings)
  {
    return null;
  }

  public int getSeriesCount(TwsGraphSettings graphSettings)
  {
    return 1;
  }

  public boolean hasSeriesNames()
  {
    return false;
  }

  public String[] getSeriesNames()
  {
    return new String[] { toString() };
  }

  /** The titles of the series: the one series is the symbol's own, titled by its chart id. */
  public String[] getSeriesTitles(TwsGraphSettings opSettings, String chartId)
  {
    return new String[] { chartId };
  }

  /** The keys of the series, untranslated: the symbol's own series is keyed by its chart id. */
  public String[] getSeriesKeys(TwsGraphSettings opSettings, String chartId)
  {
    return new String[] { chartId };
  }

  public boolean isBtwSeries(TwsGraphSettings opSettings, String seriesTitle)
  {
    return false;
  }

  public boolean isCallPutTitle(String seriesTitle)
  {
    return false;
  }

  public boolean isVolatilityChart()
  {
    return false;
  }

  public boolean isOptionStatistic()
  {
    return false;
  }

  public boolean isCallPut()
  {
    return false;
  }

  public boolean requiresOptions()
  {
    return false;
  }

  public boolean usePreferredDoubleSeries()
  {
    return false;
  }
}
