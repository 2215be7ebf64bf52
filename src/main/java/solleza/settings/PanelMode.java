package solleza.settings;

/**
 * Which side panel a chart window shows.
 */
public enum PanelMode
{
  NONE
}
