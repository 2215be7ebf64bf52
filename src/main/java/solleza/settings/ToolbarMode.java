package solleza.settings;

/**
 * Which toolbar a chart window shows.
 */
public enum ToolbarMode
{
  NONE
}
