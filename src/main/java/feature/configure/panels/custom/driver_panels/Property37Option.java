/*
 * Row for the UI settings' configurationProperty37 flag: each call fetches the UI settings from
 * the application context, getValue wrapping the flag in a new Boolean and setValue unwrapping the
 * Boolean it receives.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * ConfigurationProperty37 row: the UI settings' configurationProperty37 flag.
 */
class Property37Option extends ConfigItem
{
  final DisplayPanel owner;

  Property37Option(DisplayPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getUiSettings().isConfigurationProperty37());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getUiSettings().setConfigurationProperty37(((Boolean)value).booleanValue());
  }
}
