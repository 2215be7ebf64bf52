/*
 * Boolean row for the API settings' menu flag: getValue boxes isMenu, and setValue passes the
 * unboxed Boolean to setMenu on the current API settings.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds the menu option of the API settings.
 */
class MenuOption extends ConfigItem
{
  final ApiConfigPanel owner;

  MenuOption(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isMenu());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setMenu(((Boolean)value).booleanValue());
  }
}
