/*
 * Boolean row for the API settings' send-messages-in-English flag: getValue boxes the stored
 * value, setValue unboxes the Boolean it receives, and both fetch the settings from ApiConfigPanel
 * at call time.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether API messages are sent in English.
 */
class EnglishMessagesOption extends ConfigItem
{
  final ApiConfigPanel owner;

  EnglishMessagesOption(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isSendMessagesInEnglish());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setSendMessagesInEnglish(((Boolean)value).booleanValue());
  }
}
