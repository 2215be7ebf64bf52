/*
 * Row for the order settings' configurationProperty6 flag: reads box the flag in a new Boolean,
 * writes unbox the given Boolean, and both go straight to the application context's current order
 * settings.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * ConfigurationProperty6 row: the order settings' configurationProperty6 flag.
 */
class ConfigProperty6Item extends ConfigItem
{
  final OrderDriverPanel owner;

  ConfigProperty6Item(OrderDriverPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isConfigurationProperty6());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setConfigurationProperty6(((Boolean)value).booleanValue());
  }
}
