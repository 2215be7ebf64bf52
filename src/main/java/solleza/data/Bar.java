package solleza.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One calendar day (UTC) of a trading calendar, with the opens and closes that data sources
 * (keys) reported for it. A day with no open is no trading day. Opens and closes taken from a
 * calendar instead of data are approximations and can be cleared again. Days order by their start.
 */
public class Bar implements Comparable<Bar>
{
  private static final long DAY = 86400000L;

  private final long dayStart;
  /** key -> list of long[] {time, fromCalendar ? 1 : 0} */
  private Map opens = new HashMap();
  private Map closes = new HashMap();
  private boolean approximate;
  private String source;

  /** The day that contains the given time. */
  public Bar(long time)
  {
    this.dayStart = time - ((time % DAY) + DAY) % DAY;
  }

  public Bar copy()
  {
    Bar bar = new Bar(dayStart);
    bar.opens = copyOf(opens);
    bar.closes = copyOf(closes);
    bar.approximate = approximate;
    bar.source = source;
    return bar;
  }

  private static Map copyOf(Map map)
  {
    Map result = new HashMap();
    for (Iterator it = map.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      result.put(e.getKey(), new ArrayList((List) e.getValue()));
    }
    return result;
  }

  public long getDayStart()
  {
    return dayStart;
  }

  public long getDay()
  {
    return dayStart;
  }

  public long getTime()
  {
    return dayStart;
  }

  public void addOpen(String key, long time, boolean fromCalendar)
  {
    add(opens, key, time, fromCalendar);
  }

  public void addClose(String key, long time, boolean fromCalendar)
  {
    add(closes, key, time, fromCalendar);
  }

  private static void add(Map map, String key, long time, boolean fromCalendar)
  {
    List list = (List) map.get(key);
    if (list == null)
    {
      list = new ArrayList();
      map.put(key, list);
    }
    list.add(new long[] {time, fromCalendar ? 1L : 0L});
  }

  /** The data source whose opens and closes the day reports, when it has any. */
  public void setSource(String source)
  {
    this.source = source;
  }

  /** The earliest open, or Long.MAX_VALUE when the day has none. */
  public long getOpen()
  {
    long result = Long.MAX_VALUE;
    for (Iterator it = reported(opens).iterator(); it.hasNext();)
      result = Math.min(result, ((long[]) it.next())[0]);
    return result;
  }

  /** The latest close, or Long.MAX_VALUE when the day has none. */
  public long getClose()
  {
    long result = Long.MIN_VALUE;
    for (Iterator it = reported(closes).iterator(); it.hasNext();)
      result = Math.max(result, ((long[]) it.next())[0]);
    return result == Long.MIN_VALUE ? Long.MAX_VALUE : result;
  }

  private List reported(Map map)
  {
    if (source != null && map.containsKey(source))
      return (List) map.get(source);
    List all = new ArrayList();
    for (Iterator it = map.values().iterator(); it.hasNext();)
      all.addAll((List) it.next());
    return all;
  }

  public long getStart()
  {
    return getOpen();
  }

  public long getEnd()
  {
    return getClose();
  }

  public long getStartTime()
  {
    return getOpen();
  }

  public long getEndTime()
  {
    return getClose();
  }

  public boolean isTradingDay()
  {
    return getOpen() != Long.MAX_VALUE;
  }

  /** A day is complete once data, not a calendar, gave it both its open and its close. */
  public boolean isComplete()
  {
    return !approximate && getOpen() != Long.MAX_VALUE && getClose() != Long.MAX_VALUE;
  }

  public boolean isApproximate()
  {
    return approximate;
  }

  public void setApproximate(boolean approximate)
  {
    this.approximate = approximate;
  }

  /** Drops the opens and closes taken from a calendar and the approximate mark. */
  public void clearApproximation()
  {
    dropCalendar(opens);
    dropCalendar(closes);
    approximate = false;
  }

  private static void dropCalendar(Map map)
  {
    for (Iterator it = map.values().iterator(); it.hasNext();)
    {
      List list = (List) it.next();
      for (Iterator i = list.iterator(); i.hasNext();)
      {
        if (((long[]) i.next())[1] != 0L)
          i.remove();
      }
      if (list.isEmpty())
        it.remove();
    }
  }

  public int compareTo(Bar o)
  {
    long other = o.dayStart;
    return dayStart < other ? -1 : (dayStart == other ? 0 : 1);
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof Bar && ((Bar) o).dayStart == dayStart;
  }

  @Override
  public int hashCode()
  {
    return (int) (dayStart / DAY);
  }

  @Override
  public String toString()
  {
    return "Bar[" + new java.util.Date(dayStart) + (approximate ? "~" : "") + "]";
  }
}
