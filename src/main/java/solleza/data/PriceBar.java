/*
 * Holds one open-high-low-close price bar with its timestamp, set once in the constructor and read
 * through getters.
 */
package solleza.data;

public class PriceBar
  extends BaseDataItem
  implements OhlcData
{
  private long timestamp;
  private double open;
  private double high;
  private double low;
  private double close;

  //--------
  public PriceBar(long timestamp, double O, double H, double L, double C)
  //--------
  {
    // Prices are stored as given, with no check that high is at least low.
    this.timestamp = timestamp;
    this.open = O;
    this.high = H;
    this.low = L;
    this.close = C;
  }

  public long getTimestamp ()
  {
    return timestamp;
  }

  public double getOpen() {return open;}
  public double getHigh() {return high;}
  public double getLow() {return low;}
  public double getClose() {return close;}

  // Double.MAX_VALUE marks a missing value
  @Override
  public boolean isDefined() {return this.open != Double.MAX_VALUE & this.high != Double.MAX_VALUE &
                this.low != Double.MAX_VALUE & this.close != Double.MAX_VALUE;}
}
