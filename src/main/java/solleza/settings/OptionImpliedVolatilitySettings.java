/*
 * Describes the option implied volatility chart type. It gives its key, localized titles, the
 * "Volatility" category and the query field "OptionImpliedVol", and it links to the volatility
 * companion type. Whole-chart updates go to ImpliedVolatilityUpdater, fed the contract id;
 * single-series updates go to VolatilitySeriesUpdater with the IMPLIED type.
 */
package solleza.settings;

import solleza.ChartContext;
import solleza.data.HighLowDataSeries;
import solleza.freechartbridge.Chart;
import solleza.update.ChartUpdater;
import solleza.update.ImpliedVolatilityUpdater;
import solleza.update.SeriesUpdater;
import solleza.update.VolatilitySeriesUpdater;
import solleza.update.VolatilityType;
import solleza.xml.Query;

import jclient.Contract2;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

class OptionImpliedVolatilitySettings
  extends TitlePane
{
  private OptionImpliedVolatilitySettings(boolean bPanelOpen)
  {
    // The index is 6 with the panel open and 10 otherwise, distinct from the historical volatility
    // pair 5/9.
    super(
      bPanelOpen ? 6 : 10,
      bPanelOpen, null);
  }

  @Override
  public String getKey()
  {
    return "OPTION_IMPLIED_VOLATILITY";
  }

  @Override
  public String getTitle(String symbol)
  {
    return symbol + " " +
      Language.get(
      "Option_Implied_Volatility");
  }

  @Override
  public void fillQuery(Query query, TwsGraphSettings graphSettings)
  {
    query.setField("OptionImpliedVol");
  }

  @Override
  public boolean matchesTitle(String subtitleKey)
  {
    // Matching uses the raw key, so chart id "ABC" gives "ABC Option_Implied_Volatility" from
    // getKeyTitle, which this accepts.
    return subtitleKey.endsWith(
      "Option_Implied_Volatility");
  }

  @Override
  public String toString()
  {
    return Language.get(
      "Option_Implied_Volatility");
  }

  @Override
  public String getKeyTitle(String chartId)
  {
    return chartId + " " +
      "Option_Implied_Volatility";
  }

  @Override
  public boolean isVolatilityChart()
  {
    return true;
  }

  @Override
  public String getCategoryName()
  {
    return Language.get(
      "Volatility");
  }

  @Override
  public String getCompanionKey()
  {
    // The companion key comes from GraphTypes.VOLATILITY_COMPANION.
    return GraphTypes.VOLATILITY_COMPANION.getKey();
  }

  @Override
  public ChartUpdater createChartUpdater(
    ChartContext model, Contract2 contract,
    Chart[] charts,
    boolean bIndustryGroupFiltered,
    Chart suggestionChart)
  {
    return new ImpliedVolatilityUpdater(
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
    // Same series updater class as historical volatility, told apart only by the IMPLIED type.
    return new VolatilitySeriesUpdater(
      model,
      contract,
      hlds,
      bIndustryGroupFiltered,
      chart,
      VolatilityType.IMPLIED);
  }

  /**
   * Package-private entry point that delegates to the private constructor.
   */
  OptionImpliedVolatilitySettings(boolean bPanelOpen, AccessMarker marker)
  {
    this(bPanelOpen);
  }
}
