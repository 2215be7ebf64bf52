package solleza.settings;

import solleza.data.TickUnitType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The time periods offered for charts. The position of a period in the list is its legacy id, the
 * number older settings store instead of count and unit.
 */
public class TimePeriods
{
  private static final List ALL = new ArrayList();

  public static final TimePeriod ONE_MINUTE = add(1, TickUnitType.MINUTE);
  public static final TimePeriod TWO_MINUTES = add(2, TickUnitType.MINUTE);
  public static final TimePeriod THREE_MINUTES = add(3, TickUnitType.MINUTE);
  public static final TimePeriod FIVE_MINUTES = add(5, TickUnitType.MINUTE);
  public static final TimePeriod THIRTY_MINUTES = add(30, TickUnitType.MINUTE);
  public static final TimePeriod FOUR_HOURS = add(4, TickUnitType.HOUR);
  public static final TimePeriod ONE_DAY = add(1, TickUnitType.DAY);
  public static final TimePeriod TWO_DAYS = add(2, TickUnitType.DAY);
  public static final TimePeriod ONE_WEEK = add(1, TickUnitType.WEEK);
  public static final TimePeriod TWO_WEEKS = add(2, TickUnitType.WEEK);
  public static final TimePeriod ONE_MONTH = add(1, TickUnitType.MONTH);
  public static final TimePeriod THREE_MONTHS = add(3, TickUnitType.MONTH);
  public static final TimePeriod SIX_MONTHS = add(6, TickUnitType.MONTH);
  public static final TimePeriod ONE_YEAR = add(1, TickUnitType.YEAR);
  public static final TimePeriod TWO_YEARS = add(2, TickUnitType.YEAR);
  public static final TimePeriod FIVE_YEARS = add(5, TickUnitType.YEAR);

  /** The periods that the day-of-week, week-of-month and month-of-year views cover. */
  public static final TimePeriod DAY_OF_WEEK = ONE_WEEK;
  public static final TimePeriod WEEK_OF_MONTH = ONE_MONTH;
  public static final TimePeriod MONTH_OF_YEAR = ONE_YEAR;
  public static final TimePeriod YEAR = ONE_YEAR;
  public static final TimePeriod CUSTOM = TimePeriod.CUSTOM;

  /** Default period of the option studies (volatility, open interest). */
  public static final TimePeriod DEFAULT_OPTION_PERIOD = ONE_YEAR;

  private static TimePeriod add(int count, TickUnitType unit)
  {
    TimePeriod period = new TimePeriod(count, unit, ALL.size(), null);
    ALL.add(period);
    return period;
  }

  public static List getAll()
  {
    return Collections.unmodifiableList(ALL);
  }

  /** The listed period of this count and unit, or null. */
  static TimePeriod find(int count, TickUnitType unit)
  {
    for (int i = 0; i < ALL.size(); i++)
    {
      TimePeriod period = (TimePeriod) ALL.get(i);
      if (period.getCount() == count && period.getUnit() == unit)
        return period;
    }
    return null;
  }

  /** The period stored under a legacy id, or null. */
  static TimePeriod byLegacyId(int id)
  {
    return id >= 0 && id < ALL.size() ? (TimePeriod) ALL.get(id) : null;
  }
}
