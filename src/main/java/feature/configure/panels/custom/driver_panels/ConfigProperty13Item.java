/*
 * Binds a boolean row to configurationProperty13 of the order settings; the settings are fetched
 * from ConfigPanel.getAppContext() on every read and write, and the value passed to setValue must
 * be a Boolean.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * ConfigurationProperty13 row: the order settings' configurationProperty13 flag.
 */
class ConfigProperty13Item extends ConfigItem
{
  final OrderDriverPanel owner;

  ConfigProperty13Item(OrderDriverPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isConfigurationProperty13());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setConfigurationProperty13(((Boolean)value).booleanValue());
  }
}
