/*
 * Put/call ratio variant of option volume. It always has three series, call, put and ratio, and it
 * combines the call and put charts into a PutCallRatioSeries. Its titles use the ratio label, but
 * its series keys keep "Option_Volume" through getTypeLabel, so the queries and updaters are
 * inherited unchanged.
 */
package solleza.settings;

import solleza.ChartModel;
import solleza.update.PutCallRatioSeries;
import solleza.xml.DerivedSeries;

import ji18n.Language;

import belvalio.chart.TwsGraphSettings;

class OptionVolumePutCallRatioSettings
  extends OptionVolumeSettings
{
  private OptionVolumePutCallRatioSettings()
  {
    // Always built with the panel open, so the parent passes index 8 to TitlePane, while
    // getTypeIndex reports 14.
    super(true, null);
  }

  @Override
  public int getTypeIndex()
  {
    return 14;
  }

  @Override
  protected String getLabelKey()
  {
    return "Option_Volume_Put_Call_Ratio";
  }

  @Override
  protected String getTypeLabel()
  {
    // Keeps series keys such as "ABC Option_Volume Call", so call/put matching stays the same as
    // option volume.
    return super.getLabelKey();
  }

  @Override
  public String getKey()
  {
    return "Put_Call_Ratio";
  }

  @Override
  public String getCategoryName()
  {
    return Language.get(
      "Put_Call_Ratio");
  }

  @Override
  public int getSeriesCount(
    TwsGraphSettings graphSettings)
  {
    // Three regardless of settings, so the ratio key at index 2 always exists.
    return 3;
  }

  @Override
  public boolean usePreferredDoubleSeries()
  {
    return false;
  }

  @Override
  public DerivedSeries createDerivedSeries(
    ChartModel model,
    TwsGraphSettings graphSettings)
  {
    return new PutCallRatioSeries(
      getCallPutCharts(model, graphSettings),
      getLastChart(model, graphSettings));
  }

  @Override
  public boolean isBtwSeries(
    TwsGraphSettings opSettings,
    String seriesTitle)
  {
    String putCallSeriesTitle =
      getSeriesKeys(opSettings, opSettings.getChartId())[2];

    // Only the ratio series, keyed from TitlePane's first key, counts.
    return seriesTitle.equals(
      putCallSeriesTitle);
  }

  OptionVolumePutCallRatioSettings(AccessMarker marker)
  {
    this();
  }
}
