package solleza.settings;

/**
 * The kinds of graph a chart holds.
 */
public enum GraphKind
{
  INDICATOR
}
