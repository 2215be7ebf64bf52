package solleza.settings;

/**
 * Chooses the display settings a period switch applies.
 */
public class SettingsMerger
{
  /** The primary settings win over the fallback ones, and both over the persisted ones. */
  public static DisplaySettings merge(DisplaySettings persisted, DisplaySettings primary, DisplaySettings fallback)
  {
    if (primary != null)
      return primary;
    if (fallback != null)
      return fallback;
    return persisted;
  }
}
