package solleza.settings;

/**
 * Periods that bound the zoomable history of a chart.
 */
public class PeriodConstants
{
  /** Periods longer than this are never extended by whole days. */
  public static final TimePeriod RANGE_LIMIT = TimePeriods.ONE_YEAR;

  /** History added when a period brings no extension of its own. */
  public static final TimePeriod DEFAULT_RANGE = TimePeriods.ONE_WEEK;
}
