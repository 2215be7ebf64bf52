package solleza.settings;

import ji18n.Language;

/**
 * A source of the prices a chart's bars are built from: its id as charts store it, the code of
 * the bar subscription that feeds it, and its name.
 */
public class TimingOption
{
  private final int id;
  private final int code;
  private final String name;

  public TimingOption(int id, int code, String name)
  {
    this.id = id;
    this.code = code;
    this.name = name;
  }

  public int getId()
  {
    return id;
  }

  public int getCode()
  {
    return code;
  }

  public String getName()
  {
    return name;
  }

  @Override
  public String toString()
  {
    return Language.getText(name);
  }
}
