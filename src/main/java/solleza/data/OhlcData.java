package solleza.data;

/**
 * Open, high, low and close of one bar, at its time.
 */
public interface OhlcData
{
  long getTimestamp();

  double getOpen();

  double getHigh();

  double getLow();

  double getClose();

  boolean isValid();
}
