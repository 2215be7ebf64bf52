/*
 * Open interest variant of the call/put option chart type, using "Option_Open_Interest" as its
 * label. The first query asks for call open interest and the second for put open interest,
 * matching the call-then-put order of the series. Whole-chart updates go to OpenInterestUpdater
 * with the contract id; there is no per-series updater.
 */
package solleza.settings;

import solleza.ChartContext;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.Chart;
import solleza.update.ChartUpdater;
import solleza.update.OpenInterestUpdater;
import solleza.update.SeriesUpdater;
import solleza.xml.Query;

import jclient.Contract2;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

class OptionOpenInterestSettings
  extends OptionCallPutSettings
{
  private OptionOpenInterestSettings(boolean bPanelOpen)
  {
    // The index is 7 with the panel open and 11 otherwise.
    super(
      bPanelOpen ? 7 : 11,
      bPanelOpen, null);
  }

  @Override
  String getLabelKey()
  {
    return "Option_Open_Interest";
  }

  @Override
  public String getKey()
  {
    return "OPTION_OPEN_INTEREST";
  }

  @Override
  public TimePeriod getDefaultTimePeriod()
  {
    return TimePeriods.DEFAULT_OPTION_PERIOD;
  }

  @Override
  public String getCategoryName()
  {
    return Language.get(
      "Open_Interest");
  }

  @Override
  public boolean isOptionStatistic()
  {
    return true;
  }

  @Override
  public String getDefaultHowToShowName()
  {
    return HowToShowTypes.MONTHLY.getName();
  }

  @Override
  public void fillQuery(Query query, TwsGraphSettings graphSettings)
  {
    // The first query feeds the call series.
    query.setField("CallOpenInterest");
  }

  @Override
  public void fillSecondQuery(Query query, TwsGraphSettings graphSettings)
  {
    // The second query feeds the put series.
    query.setField("PutOpenInterest");
  }

  @Override
  public SeriesUpdater createSeriesUpdater(
    ChartContext model, Contract2 contract,
    HighLowDataSeries hlds,
    boolean bIndustryGroupFiltered,
    Chart chart,
    long currTime)
  {
    // Returns null, as the call/put base does, so only the chart updater handles this type.
    return null;
  }

  @Override
  public ChartUpdater createChartUpdater(
    ChartContext model, Contract2 contract,
    Chart[] charts,
    boolean bIndustryGroupFiltered,
    Chart suggestionChart)
  {
    return new OpenInterestUpdater(
      model,
      contract.getContractId(),
      charts);
  }

  /**
   * Package-private entry point that delegates to the private constructor.
   */
  OptionOpenInterestSettings(boolean bPanelOpen, AccessMarker marker)
  {
    this(bPanelOpen);
  }
}
