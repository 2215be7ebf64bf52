package solleza.settings;

/**
 * The kinds of series a chart draws from one source.
 */
public enum SeriesKind
{
  MAIN, EXTRA
}
