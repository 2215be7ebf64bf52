package solleza.settings;

/**
 * Identifies the data a graph shows; the default tag is the one a chart starts with.
 */
public class DataTag
{
  private final String id;
  private final boolean isDefault;

  public DataTag(String id, boolean isDefault)
  {
    this.id = id;
    this.isDefault = isDefault;
  }

  public String getId()
  {
    return id;
  }

  public boolean isDefault()
  {
    return isDefault;
  }
}
