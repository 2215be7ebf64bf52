package solleza.settings;

import belvalio.chart.TwsGraphSettings;

/**
 * Names the series that the settings of one graph produce: one series per graph, under the
 * graph's key.
 */
public class SeriesNameResolver
{
  public String[] getSeriesIds(TwsGraphSettings settings, String key)
  {
    return new String[] {key};
  }

  public String[] getSeriesNames(TwsGraphSettings settings, String id)
  {
    return new String[] {id};
  }
}
