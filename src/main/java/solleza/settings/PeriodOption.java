package solleza.settings;

import ji18n.Language;

/**
 * A choice of the duration box: a span back from the last bar, or a span with a fixed end.
 */
public class PeriodOption
{
  private final String name;
  private final boolean last;

  public PeriodOption(String name, boolean last)
  {
    this.name = name;
    this.last = last;
  }

  public boolean isLast()
  {
    return last;
  }

  @Override
  public String toString()
  {
    return Language.getText(name);
  }
}
