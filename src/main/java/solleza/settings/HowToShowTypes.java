package solleza.settings;

import java.util.List;

/**
 * The how to show values. Their ids share one range with the bar sizes of BarSizes, so fromId
 * resolves either.
 */
public class HowToShowTypes
{
  public static final HowToShow GENERIC = new HowToShow(0, "Generic", 0L);
  public static final HowToShow DAILY = new HowToShow(1, "Daily", 86400L);
  public static final HowToShow WEEKLY = new HowToShow(2, "Weekly", 604800L);
  public static final HowToShow MONTHLY = new HowToShow(3, "Monthly", 2592000L);
  public static final HowToShow DAY = new HowToShow(4, "Day", 86400L);
  public static final HowToShow HOUR = new HowToShow(5, "Hour", 3600L);
  public static final HowToShow MINUTE = new HowToShow(6, "Minute", 60L);
  public static final HowToShow SECOND = new HowToShow(7, "Second", 1L);
  public static final HowToShow TICK = new HowToShow(8, "Tick", 0L);
  public static final HowToShow CUSTOM = new HowToShow(9, "Custom", 0L);

  private static final HowToShow[] ALL = {GENERIC, DAILY, WEEKLY, MONTHLY, DAY, HOUR, MINUTE, SECOND, TICK, CUSTOM};

  /** The value of this id; unknown ids give GENERIC. */
  public static HowToShow fromId(int id)
  {
    for (int i = 0; i < ALL.length; i++)
    {
      if (ALL[i].getId() == id)
        return ALL[i];
    }
    List sizes = BarSizes.getAll();
    for (int i = 0; i < sizes.size(); i++)
    {
      HowToShow size = (HowToShow) sizes.get(i);
      if (size.getId() == id)
        return size;
    }
    return GENERIC;
  }
}
