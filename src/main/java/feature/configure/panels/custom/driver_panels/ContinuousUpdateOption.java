/*
 * Binds a boolean row to whether the API settings include continuous updates; the flag is read and
 * written on ApiConfigPanel.getApiSettings() each call, and setValue needs a Boolean.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether continuous updates are sent to API clients.
 */
class ContinuousUpdateOption extends ConfigItem
{
  final ApiConfigPanel owner;

  ContinuousUpdateOption(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isIncludeContinuousUpdate());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setIncludeContinuousUpdate(((Boolean)value).booleanValue());
  }
}
