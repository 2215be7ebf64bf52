/*
 * Option volume variant of the call/put chart type. The first query requests call data and the
 * second put data, and both reject any how-to-show that is not a line chart. Whole-chart updates
 * go to OptionVolumeUpdater with the contract id; the inherited per-series updater is null.
 */
package solleza.settings;

import solleza.ChartContext;
import solleza.freechartbridge.Chart;
import solleza.update.ChartUpdater;
import solleza.update.OptionVolumeUpdater;
import solleza.xml.Query;

import jclient.Contract2;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

class OptionVolumeSettings
  extends OptionCallPutSettings
{
  private OptionVolumeSettings(boolean bPanelOpen)
  {
    // The index is 8 with the panel open and 12 otherwise.
    super(
      bPanelOpen ? 8 : 12,
      bPanelOpen, null);
  }

  @Override
  String getLabelKey()
  {
    return "Option_Volume";
  }

  @Override
  public String getKey()
  {
    return "OPTION_VOLUME";
  }

  @Override
  public String getCategoryName()
  {
    return Language.get("Option_Volume");
  }

  @Override
  public boolean isOptionStatistic()
  {
    return true;
  }

  @Override
  public void fillQuery(Query query, TwsGraphSettings graphSettings)
  {
    // Throws IllegalArgumentException before the field is set, leaving the query unchanged for any
    // non-line how-to-show.
    if (!graphSettings.getHowToShow().isLineChart())
      throw new IllegalArgumentException("Only line chart is allowed");

    // The first query feeds the call series.
    query.setField("CallLast");
  }

  @Override
  public void fillSecondQuery(Query query, TwsGraphSettings graphSettings)
  {
    if (!graphSettings.getHowToShow().isLineChart())
      throw new IllegalArgumentException("Only line chart is allowed");

    // The second query feeds the put series.
    query.setField("PutLast");
  }

  @Override
  public ChartUpdater createChartUpdater(
    ChartContext model, Contract2 contract,
    Chart[] charts,
    boolean bIndustryGroupFiltered,
    Chart suggestionChart)
  {
    return new OptionVolumeUpdater(
      model,
      contract.getContractId(),
      charts);
  }

  OptionVolumeSettings(boolean bPanelOpen, AccessMarker marker)
  {
    this(bPanelOpen);
  }
}
