package solleza.settings;

/**
 * Names one chart setting that a request or a combo box works on.
 */
public class SettingKey
{
  private final String name;
  private final Object[] choices;

  public SettingKey(String name)
  {
    this(name, new Object[0]);
  }

  public SettingKey(String name, Object[] choices)
  {
    this.name = name;
    this.choices = choices;
  }

  /** The values the setting can take, in the order a combo box lists them. */
  public Object[] getChoices()
  {
    return choices;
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
