/*
 * Binds a boolean configuration row to the API settings' fourth property: getValue boxes
 * isProperty4 into a Boolean, and setValue unboxes the Boolean it receives into setProperty4.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds the fourth API property of the API settings.
 */
class ApiPropertyOption4 extends ConfigItem
{
  final ApiConfigPanel owner;

  ApiPropertyOption4(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isProperty4());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setProperty4(((Boolean)value).booleanValue());
  }
}
