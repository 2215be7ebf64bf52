package solleza.settings;

/**
 * How a graph's time axis is labelled: by time of day or by date.
 */
public enum TimeAxisMode
{
  INTRADAY, DAILY
}
