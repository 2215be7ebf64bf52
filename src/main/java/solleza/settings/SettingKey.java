package solleza.settings;

/**
 * Names one chart setting that a request or a combo box works on.
 */
public class SettingKey
{
  private final String name;

  public SettingKey(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  @Override
  public String toString()
  {
    return name;
  }
}
