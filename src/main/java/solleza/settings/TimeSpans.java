package solleza.settings;

/**
 * Fixed time spans of chart history.
 */
public class TimeSpans
{
  /** The age beyond which price history is no longer kept: one year. */
  public static final TimeSpan HISTORY_LIMIT = new TimeSpan(365L * 86400000L);
}
