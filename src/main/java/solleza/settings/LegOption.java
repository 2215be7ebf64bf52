package solleza.settings;

/**
 * How the legs of a combination contract are charted.
 */
public enum LegOption
{
  DEFAULT
}
