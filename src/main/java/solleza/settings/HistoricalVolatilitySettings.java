/*
 * Describes the historical volatility chart type for the settings panel. It supplies its key,
 * localized titles and category, the query field "HistVol", a default time period and a monthly
 * how-to-show. It also builds the updaters: HistoricalVolatilityUpdater for whole charts, fed the
 * contract id, and VolatilitySeriesUpdater with the HISTORICAL type for a single series.
 */
package solleza.settings;

import solleza.ChartContext;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.Chart;
import solleza.update.ChartUpdater;
import solleza.update.HistoricalVolatilityUpdater;
import solleza.update.SeriesUpdater;
import solleza.update.VolatilitySeriesUpdater;
import solleza.update.VolatilityType;
import solleza.xml.Query;

import jclient.Contract2;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

class HistoricalVolatilitySettings
  extends TitlePane
{
  private HistoricalVolatilitySettings(boolean bPanelOpen)
  {
    // The index given to TitlePane is 5 with the panel open and 9 otherwise. The sibling types use
    // 6/10, 7/11 and 8/12, so no two types share an index.
    super(
      bPanelOpen ? 5 : 9,
      bPanelOpen, null);
  }

  @Override
  public String getKey()
  {
    return "HISTORICAL_VOLATILITY";
  }

  @Override
  public String getTitle(String symbol)
  {
    return symbol + " " +
      Language.get("Historical_Volatility");
  }

  @Override
  public void fillQuery(Query query, TwsGraphSettings graphSettings)
  {
    query.setField("HistVol");
  }

  @Override
  public TimePeriod getDefaultTimePeriod()
  {
    return TimePeriods.DEFAULT_OPTION_PERIOD;
  }

  @Override
  public boolean matchesTitle(String subtitleKey)
  {
    // Matching uses the raw key, not the localized text, so it accepts keys built by getKeyTitle:
    // chart id "ABC" gives "ABC Historical_Volatility", which ends with the suffix.
    return subtitleKey.endsWith(
      "Historical_Volatility");
  }

  @Override
  public String toString()
  {
    return Language.get(
      "Historical_Volatility");
  }

  @Override
  public String getKeyTitle(String chartId)
  {
    return chartId + " " +
      "Historical_Volatility";
  }

  @Override
  public boolean isVolatilityChart()
  {
    return true;
  }

  @Override
  public String getDefaultHowToShowName()
  {
    return HowToShowTypes.MONTHLY.getName();
  }

  @Override
  public String getCategoryName()
  {
    return Language.get(
      "Volatility");
  }

  @Override
  public ChartUpdater createChartUpdater(
    ChartContext model, Contract2 contract,
    Chart[] charts,
    boolean bIndustryGroupFiltered,
    Chart suggestionChart)
  {
    // The chart updater receives only the model, the contract id and the charts.
    return new HistoricalVolatilityUpdater(
      model,
      contract.getContractId(),
      charts);
  }

  @Override
  public SeriesUpdater createSeriesUpdater(
    ChartContext model, Contract2 contract,
    HighLowDataSeries hlds,
    boolean bIndustryGroupFiltered,
    Chart chart,
    long currTime)
  {
    return new VolatilitySeriesUpdater(
      model,
      contract,
      hlds,
      bIndustryGroupFiltered,
      chart,
      VolatilityType.HISTORICAL);
  }

  /**
   * The package-private constructor taking an AccessMarker delegates to the private one.
   */
  HistoricalVolatilitySettings(boolean bPanelOpen, AccessMarker marker)
  {
    this(bPanelOpen);
  }
}
