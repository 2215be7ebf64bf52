package solleza.data;

/**
 * Walks the bars of a series in time order.
 */
public abstract class HistoryIterator
{
  public abstract boolean hasNext();

  public abstract HighLowDataItem next();
}
