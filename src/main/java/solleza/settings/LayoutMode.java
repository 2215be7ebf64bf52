package solleza.settings;

/**
 * How a chart window lays out its parts.
 */
public enum LayoutMode
{
  PREVIEW
}
