package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether API messages are sent in English.
 */
class EnglishMessagesOption extends ConfigItem
{
  final ApiConfigPanel owner;

  EnglishMessagesOption(ApiConfigPanel paramApiConfigPanel, String paramString)
  {
    super(paramString);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isSendMessagesInEnglish());
  }

  @Override
  protected void setValue(Object paramObject) {
    ApiConfigPanel.getApiSettings().setSendMessagesInEnglish(((Boolean)paramObject).booleanValue());
  }
}
