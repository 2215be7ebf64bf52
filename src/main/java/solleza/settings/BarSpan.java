package solleza.settings;

/**
 * How far chart bars reach: the default span.
 */
public enum BarSpan
{
  DEFAULT
}
