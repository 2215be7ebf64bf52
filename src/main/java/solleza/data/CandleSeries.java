package solleza.data;

/**
 * A high/low series drawn as candles.
 */
public class CandleSeries extends BarSeries
{
  public CandleSeries(HighLowDataSeries series)
  {
    super(series);
  }
}
