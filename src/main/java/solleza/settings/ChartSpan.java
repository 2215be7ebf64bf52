package solleza.settings;

/**
 * Whether a graph's time axis spans intraday times or whole days.
 */
public enum ChartSpan
{
  INTRADAY, DAILY
}
