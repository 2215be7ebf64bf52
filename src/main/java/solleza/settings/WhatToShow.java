package solleza.settings;

import ji18n.Language;

/**
 * Which of a contract's prices a chart shows.
 */
public class WhatToShow
{
  private final String name;

  public WhatToShow(String name)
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
    return Language.getText(name);
  }
}
