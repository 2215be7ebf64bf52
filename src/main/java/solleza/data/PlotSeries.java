package solleza.data;

public class PlotSeries extends DataSeries
{
  /** The name the plot's menu shows for the series: its key. */
  public String getName()
  {
    return String.valueOf(getKey());
  }
}
