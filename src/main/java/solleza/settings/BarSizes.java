package solleza.settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The bar sizes charts offer, from the shortest to the longest.
 */
public class BarSizes
{
  private static final List ALL = new ArrayList();

  public static final BarSize ONE_SECOND = add("1 sec", 1L);
  public static final BarSize FIVE_SECONDS = add("5 secs", 5L);
  public static final BarSize TEN_SECONDS = add("10 secs", 10L);
  public static final BarSize FIFTEEN_SECONDS = add("15 secs", 15L);
  public static final BarSize THIRTY_SECONDS = add("30 secs", 30L);
  public static final BarSize ONE_MINUTE = add("1 min", 60L);
  public static final BarSize TWO_MINUTES = add("2 mins", 120L);
  public static final BarSize THREE_MINUTES = add("3 mins", 180L);
  public static final BarSize FIVE_MINUTES = add("5 mins", 300L);
  public static final BarSize TEN_MINUTES = add("10 mins", 600L);
  public static final BarSize FIFTEEN_MINUTES = add("15 mins", 900L);
  public static final BarSize THIRTY_MINUTES = add("30 mins", 1800L);
  public static final BarSize HOURLY = add("1 hour", 3600L);
  public static final BarSize FOUR_HOURS = add("4 hours", 14400L);
  public static final BarSize DAILY = add("1 day", 86400L);
  public static final BarSize WEEKLY = add("1 week", 604800L);
  public static final BarSize MONTHLY = add("1 month", 2592000L);

  public static final BarSize DEFAULT = ONE_MINUTE;

  private static BarSize add(String name, long seconds)
  {
    BarSize size = new HowToShow(100 + ALL.size(), name, seconds);
    ALL.add(size);
    return size;
  }

  public static List getAll()
  {
    return Collections.unmodifiableList(ALL);
  }

  /** Keeps size within min and max; a null size gives min. */
  public static BarSize clamp(BarSize size, BarSize min, BarSize max)
  {
    if (size == null || size.getDuration() < min.getDuration())
      return min;
    if (size.getDuration() > max.getDuration())
      return max;
    return size;
  }

  /** The shortest listed size of at least this many seconds, or the longest one. */
  public static BarSize forDuration(long seconds)
  {
    for (int i = 0; i < ALL.size(); i++)
    {
      BarSize size = (BarSize) ALL.get(i);
      if (size.getDuration() >= seconds)
        return size;
    }
    return (BarSize) ALL.get(ALL.size() - 1);
  }

  /** The listed sizes from min to max, both included. */
  public static List range(BarSize min, BarSize max)
  {
    List result = new ArrayList();
    for (int i = 0; i < ALL.size(); i++)
    {
      BarSize size = (BarSize) ALL.get(i);
      if (size.getDuration() >= min.getDuration() && size.getDuration() <= max.getDuration())
        result.add(size);
    }
    return result;
  }

  /**
   * The size that the text names: a listed name such as "5 mins", or a count and unit such as
   * "7 min" or "2h", which gives a size that is not original. Null when the text is no size.
   */
  public static BarSize parse(String text)
  {
    if (text == null)
      return null;
    String s = text.trim();
    for (int i = 0; i < ALL.size(); i++)
    {
      BarSize size = (BarSize) ALL.get(i);
      if (size.getName().equalsIgnoreCase(s))
        return size;
    }
    int i = 0;
    while (i < s.length() && Character.isDigit(s.charAt(i)))
      i++;
    if (i == 0)
      return null;
    long count = Long.parseLong(s.substring(0, i));
    String unit = s.substring(i).trim().toLowerCase();
    long factor;
    if (unit.startsWith("s"))
      factor = 1L;
    else if (unit.startsWith("mo"))
      factor = 2592000L;
    else if (unit.startsWith("m"))
      factor = 60L;
    else if (unit.startsWith("h"))
      factor = 3600L;
    else if (unit.startsWith("d"))
      factor = 86400L;
    else if (unit.startsWith("w"))
      factor = 604800L;
    else
      return null;
    long seconds = count * factor;
    if (seconds <= 0)
      return null;
    for (int k = 0; k < ALL.size(); k++)
    {
      BarSize size = (BarSize) ALL.get(k);
      if (size.getDuration() == seconds)
        return size;
    }
    return new BarSize(-1, s, seconds, false);
  }
}
