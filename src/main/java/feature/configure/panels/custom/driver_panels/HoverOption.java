/*
 * Boolean row for the API settings' hover flag, read via isHover and written via setHover on the
 * settings ApiConfigPanel returns at each call.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds the hover option of the API settings.
 */
class HoverOption extends ConfigItem
{
  final ApiConfigPanel owner;

  HoverOption(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isHover());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setHover(((Boolean)value).booleanValue());
  }
}
