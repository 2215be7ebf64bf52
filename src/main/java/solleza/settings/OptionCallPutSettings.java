/*
 * Abstract base for option chart types that draw a call series and a put series, plus the
 * underlying as a third series when the graph settings show it. Subclasses supply getLabelKey.
 * getTypeLabel defaults to the same value but can be overridden, so raw keys and localized titles
 * may use different labels. buildLabels produces both the keys and the titles. createDerivedSeries
 * looks those keys up in the model's chart map, taking every key but the last as a call or put
 * chart and the last as the underlying chart.
 */
package solleza.settings;

import solleza.ChartContext;
import solleza.ChartModel;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.Chart;
import solleza.update.CallPutSeries;
import solleza.update.SeriesUpdater;
import solleza.xml.DerivedSeries;

import jclient.Contract2;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

abstract class OptionCallPutSettings
  extends TitlePane
{
  private OptionCallPutSettings(
    int nIndex,
    boolean bPanelOpen)
  {
    super(nIndex, bPanelOpen, null);
  }

  /**
   * The label key serves both as a localization key for titles and, unless getTypeLabel is
   * overridden, as the type part of series keys.
   */
  abstract String getLabelKey();

  protected String getTypeLabel()
  {
    return getLabelKey();
  }

  @Override
  public DerivedSeries createDerivedSeries(
    ChartModel model,
    TwsGraphSettings graphSettings)
  {
    // Without the underlying there is no third chart to combine, so no derived series is built.
    if (!graphSettings.showsUnderlying())
      return null;

    Chart[] callPutCharts =
      getCallPutCharts(model, graphSettings);
    Chart lastTradeChart =
      getLastChart(model, graphSettings);

    return new CallPutSeries(
      callPutCharts, lastTradeChart);
  }

  protected Chart[] getCallPutCharts(
    ChartModel model,
    TwsGraphSettings opSettings)
  {
    String[] subtitles =
      getSeriesKeys(opSettings, opSettings.getChartId());

    // The last key belongs to the underlying, so the array is one shorter. From
    // createDerivedSeries the count is three, and the call and put charts land at indexes 0 and 1.
    Chart[] callPutCharts =
      new Chart[subtitles.length - 1];

    for (int i = 0;
      i < subtitles.length - 1;
      i++)
    {
      callPutCharts[i] =
        (Chart) model.getChartMap().get(subtitles[i]);
    }
    return callPutCharts;
  }

  protected Chart getLastChart(
    ChartModel model,
    TwsGraphSettings opSettings)
  {
    String[] subtitles =
      getSeriesKeys(opSettings, opSettings.getChartId());

    // When the count is three, the last key is the underlying series key taken from TitlePane.
    return (Chart) model.getChartMap().get(
      subtitles[subtitles.length - 1]);
  }

  @Override
  public String[] getSeriesNames()
  {
    return new String[]
    { Language.get(
      "Call"),
      Language.get(
      "Put") };
  }

  @Override
  public String[] getSeriesTitles(
    TwsGraphSettings opSettings, String chartId)
  {
    return buildLabels(
      getSeriesCount(opSettings), opSettings, chartId, "Call", "Put",
      false);
  }

  @Override
  public String[] getSeriesKeys(
    TwsGraphSettings opSettings, String chartId)
  {
    return buildLabels(
      getSeriesCount(opSettings), opSettings, chartId, "Call", "Put",
      true);
  }

  /**
    * Builds the call and put series labels, and the underlying
    * series label as third element when three labels are requested
    */
  private String[] buildLabels(
    int labelsCount, TwsGraphSettings opSettings, String chartId,
    String callKey,
    String putKey,
    boolean bLabelOnly)
  {
    // The array holds two labels, or three when the underlying is shown. Keys use getTypeLabel and
    // raw words, while titles localize getLabelKey. For example, chart id "ABC" with label
    // "Option_Volume" gives the keys "ABC Option_Volume Call" and "ABC Option_Volume Put".
    String[] labels = new String[labelsCount];

    if (!bLabelOnly)
    {
      labels[0] = chartId + " " +
        Language.get(callKey) + " " +
        Language.get(getLabelKey());
      labels[1] = chartId + " " +
        Language.get(putKey) + " " +
        Language.get(getLabelKey());
    }
    else
    {
      labels[0] = chartId + " " +
        getTypeLabel() + " " + callKey;
      labels[1] = chartId + " " +
        getTypeLabel() + " " + putKey;
    }

    // The third entry reuses TitlePane's own first key or title, which names the underlying
    // series.
    if (labelsCount == 3)
      labels[2] = bLabelOnly ?
        super.getSeriesKeys(opSettings, chartId)[0] :
        super.getSeriesTitles(opSettings, chartId)[0];

    return labels;
  }

  @Override
  public boolean isBtwSeries(
    TwsGraphSettings opSettings,
    String seriesTitle)
  {
    // A title that does not match this type is rejected. Without the underlying, every matching
    // title counts. With the underlying, every matching title counts except TitlePane's first key.
    if (!matchesTitle(seriesTitle))
      return false;

    if (!opSettings.showsUnderlying())
      return true;

    String firstBtwSeriesTitle =
      super.getSeriesKeys(opSettings, opSettings.getChartId())[0];

    return !seriesTitle.equals(firstBtwSeriesTitle);
  }

  /** Open chart title */
  @Override
  public String getTitle(String symbol)
  {
    return symbol + " " +
      Language.get(getLabelKey());
  }

  @Override
  public int getSeriesCount(
    TwsGraphSettings graphSettings)
  {
    // Two series for call and put, plus one when the underlying is shown.
    int seriesCount = 2;

    if (graphSettings.showsUnderlying())
    {
      seriesCount++;
    }

    return seriesCount;
  }

  @Override
  public boolean isCallPut()
  {
    return true;
  }

  @Override
  public boolean requiresOptions()
  {
    return true;
  }

  @Override
  public boolean usePreferredDoubleSeries()
  {
    return true;
  }

  @Override
  public boolean hasSeriesNames()
  {
    return true;
  }

  @Override
  public boolean isCallPutTitle(String seriesTitle)
  {
    // The suffixes match the keys buildLabels makes with bLabelOnly true, such as "ABC
    // Option_Volume Call".
    return
      seriesTitle.endsWith(
      getTypeLabel() + " " + "Call") ||
      seriesTitle.endsWith(
      getTypeLabel() + " " + "Put");
  }

  @Override
  public SeriesUpdater createSeriesUpdater(
    ChartContext model, Contract2 contract,
    HighLowDataSeries hlds,
    boolean bIndustryGroupFiltered,
    Chart chart,
    long currTime)
  {
    // This type has no per-series updater and returns null.
    return null;
  }

  @Override
  public boolean matchesTitle(String subtitleKey)
  {
    // Besides call and put keys, this also accepts keys ending with the label key itself, such as
    // "ABC Option_Volume" built by getKeyTitle.
    return
      subtitleKey.endsWith(
      getTypeLabel() + " " + "Call") ||
      subtitleKey.endsWith(
      getTypeLabel() + " " + "Put") ||
      subtitleKey.endsWith(
      getLabelKey());
  }

  @Override
  public String toString()
  {
    return Language.get(getLabelKey());
  }

  @Override
  public String getKeyTitle(String chartId)
  {
    return chartId + " " + getLabelKey();
  }

  /**
   * Package-private entry point that delegates to the private constructor.
   */
  OptionCallPutSettings(int nIndex, boolean bPanelOpen, AccessMarker marker)
  {
    this(nIndex, bPanelOpen);
  }
}
