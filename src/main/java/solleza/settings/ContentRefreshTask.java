package solleza.settings;

/**
 * Limits of the periodic refresh of chart content.
 */
public class ContentRefreshTask
{
  /** The shortest period for which a refresh at the axis start is worth it. */
  public static final TimePeriod MIN_PERIOD = TimePeriods.ONE_DAY;
}
