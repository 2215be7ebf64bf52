package solleza.settings;

/**
 * Reads the time period ids that settings wrote before periods were stored as count and unit.
 */
public class LegacyTimePeriods
{
  /** The period of a legacy id; unknown ids give the one-day default. */
  public static TimePeriod fromId(int id)
  {
    TimePeriod period = TimePeriods.byLegacyId(id);
    return period != null ? period : TimePeriods.ONE_DAY;
  }
}
