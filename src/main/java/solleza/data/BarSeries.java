package solleza.data;

/**
 * A bar view of a high/low series.
 */
public class BarSeries
{
  private final HighLowDataSeries series;

  public BarSeries(HighLowDataSeries series)
  {
    this.series = series;
  }

  public HighLowDataSeries getSeries()
  {
    return series;
  }
}
