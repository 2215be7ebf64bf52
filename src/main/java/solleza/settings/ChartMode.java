package solleza.settings;

/**
 * The modes a chart window shows its chart in.
 */
public enum ChartMode
{
  DEFAULT
}
