package solleza.settings;

/**
 * The keys of chart settings.
 */
public class SettingKeys
{
  public static final SettingKey WHAT_TO_SHOW = new SettingKey("WhatToShow", WhatToShowChoices.getChoices());
}
