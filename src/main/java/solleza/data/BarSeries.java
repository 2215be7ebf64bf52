package solleza.data;

/**
 * A bar view of a high/low series.
 */
public class BarSeries
{
  public BarSeries(HighLowDataSeries series)
  {
  }
}
