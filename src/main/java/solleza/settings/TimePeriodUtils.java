package solleza.settings;

/**
 * Helpers for time period selections.
 */
public class TimePeriodUtils
{
  /** Selections that stand for no real span: none, undefined, other, empty or custom. */
  public static boolean isTransient(TimePeriod period)
  {
    return TimePeriod.isUndefined(period) || period == TimePeriod.CUSTOM;
  }
}
