package solleza.settings;

/**
 * The kind of data chart bars are built from.
 */
public class BarType
{
  private final String name;

  public BarType(String name)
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
