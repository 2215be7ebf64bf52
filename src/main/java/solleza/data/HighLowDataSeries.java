package solleza.data;

import java.util.Date;

import solleza.update.Identifiable;

import jutils.DateCalendar;

import belvalio.chart.TwsGraphSettings;

/**
 * The bars of one high/low (candle) graph, in time order. Live updates add or merge bars until
 * historical data takes over, which stops them; the time of that stop is the series' timestamp.
 * Bars near the mouse are highlighted, and high/low markers flag bars.
 */
public class HighLowDataSeries implements Identifiable
{
  private static int nextSeriesId = 1;

  private final String key;
  private final TwsGraphSettings graphSettings;
  private final HighLowDataList items;
  private long liveStopTime;
  private int selectedIndex = -1;

  public HighLowDataSeries(String key, TwsGraphSettings graphSettings)
  {
    this.key = key;
    this.graphSettings = graphSettings;
    this.items = new HighLowDataList(nextSeriesId++, false, key);
  }

  public String getKey()
  {
    return key;
  }

  public String getSeriesName()
  {
    return key;
  }

  public String getLabel()
  {
    return key;
  }

  /** When live updates were stopped, or 0 while they run. */
  public long getTimestamp()
  {
    return liveStopTime;
  }

  public void stopLiveUpdate()
  {
    liveStopTime = DateCalendar.currentTime();
  }

  public TwsGraphSettings getGraphSettings()
  {
    return graphSettings;
  }

  public int getItemCount()
  {
    return items.getSize();
  }

  public HighLowDataItem getItem(int index)
  {
    return items.getAt(index);
  }

  /**
   * Adds a bar, or merges it into the bar that holds its start; returns its index.
   */
  public int mergeItem(HighLowDataItem item)
  {
    firstLiveTime = Math.min(firstLiveTime, item.getTime());
    // a shorter bar (a live 5-second one) goes into the bar of the series' size that holds its time
    long size = graphSettings == null ? 0 : graphSettings.getBarSize().getDurationMillis();
    if (size > item.getTimeMillis() - item.getTime())
    {
      Date start = new Date(item.getTime() - item.getTime() % size);
      Date end = new Date(start.getTime() + size);
      item = new HighLowDataItem(item.getHigh(), item.getLow(), item.getOpen(), item.getClose(), item.getVolume(),
          Integer.MAX_VALUE, item.getCount(), item.getAveragePrice(), start, end, end, item.isClosed(), size, size, 1);
    }
    int index = items.indexOfItem(item);
    if (index < -1 && items.getAt(-index - 2).getTimeMillis() > item.getTime())
      index = -index - 2;
    if (index >= 0)
    {
      items.getAt(index).merge(item);
      return index;
    }
    index = -index - 1;
    items.insertAt(index, item);
    return index;
  }

  /**
   * Adds the bar from start to end. With replace, a bar of the same start takes the new prices;
   * otherwise the new bar goes in beside it. Returns the bar's index.
   */
  public int addBar(double open, double high, double low, double close, Date start, Date effective, Date end,
      boolean placeholder, int barCount, boolean replace, boolean closed)
  {
    HighLowDataItem item = placeholder ? HighLowDataItem.placeholder(start, end)
        : new HighLowDataItem(high, low, open, close, Double.MAX_VALUE, start, end, end, closed,
            end.getTime() - start.getTime(), end.getTime() - effective.getTime(), barCount,
            end.getTime() - start.getTime());
    int index = items.indexOfItem(item);
    if (index >= 0)
    {
      if (replace)
        items.removeAt(index);
      else
        index++;
    }
    else
      index = -index - 1;
    items.insertAt(index, item);
    return index;
  }

  /** A bar at time, whose earliest data is at firstTime. */
  public int addBar(double open, double high, double low, double close, long time, long firstTime,
      boolean placeholder, int barCount, boolean replace, boolean closed)
  {
    Date date = new Date(time);
    return addBar(open, high, low, close, date, new Date(firstTime), date, placeholder, barCount, replace, closed);
  }

  /** The index of the bar whose span holds the time (in seconds), or -1. */
  public int findTimeIndex(long seconds)
  {
    long millis = seconds * 1000L;
    for (int i = items.getSize() - 1; i >= 0; i--)
    {
      HighLowDataItem item = items.getAt(i);
      if (item.getTime() <= millis && millis <= item.getTimeMillis())
        return i;
    }
    return -1;
  }

  /** The index of the bar nearest in time; of two equally near, the one nearer in price. -1 when empty. */
  public int findNearestItem(long time, double value)
  {
    int best = -1;
    long bestDistance = Long.MAX_VALUE;
    double bestPrice = Double.MAX_VALUE;
    for (int i = 0; i < items.getSize(); i++)
    {
      HighLowDataItem item = items.getAt(i);
      long distance = time < item.getTime() ? item.getTime() - time
          : (time > item.getTimeMillis() ? time - item.getTimeMillis() : 0L);
      double price = Math.abs(item.getClose() - value);
      if (distance < bestDistance || (distance == bestDistance && price < bestPrice))
      {
        best = i;
        bestDistance = distance;
        bestPrice = price;
      }
    }
    return best;
  }

  public void selectItem(int index)
  {
    selectedIndex = index;
  }

  /**
   * Highlights the bars within the given share of a bar's length around the time, and only
   * those.
   */
  public void markDomain(long time, double share)
  {
    for (int i = 0; i < items.getSize(); i++)
    {
      HighLowDataItem item = items.getAt(i);
      long margin = Math.round((item.getTimeMillis() - item.getTime()) * share);
      item.setHighlighted(item.getTime() - margin <= time && time <= item.getTimeMillis() + margin);
    }
  }

  /** Drops the highlight and the selection. */
  public void clearMarks()
  {
    clearHighlight();
    selectedIndex = -1;
  }

  public void clearHighlight()
  {
    for (int i = 0; i < items.getSize(); i++)
      items.getAt(i).setHighlighted(false);
  }

  public void addHighMarker(long time)
  {
    flag(time);
  }

  public void addLowMarker(long time)
  {
    flag(time);
  }

  private void flag(long time)
  {
    int index = items.indexOfTime(time);
    if (index >= 0)
      items.getAt(index).setFlagged(true);
  }

  @Override
  public String toString()
  {
    return "HighLowDataSeries[" + key + ", " + items.getSize() + " bars]";
  }

  /** The bar size of the series' graph, in seconds; 0 while the graph has none. */
  public long getBarSize()
  {
    return graphSettings == null || graphSettings.getBarSize() == null ? 0 : graphSettings.getBarSize().getDuration();
  }

  /** The time of the first bar that came live (merged in by the live updates); Long.MAX_VALUE while none has. */
  private long firstLiveTime = Long.MAX_VALUE;

  public long getFirstLiveTime()
  {
    return firstLiveTime;
  }
}
