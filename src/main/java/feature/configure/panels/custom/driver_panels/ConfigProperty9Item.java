/*
 * Boolean row for the order settings' configurationProperty9: getValue wraps the stored flag in a
 * new Boolean and setValue unwraps the one it gets, each going through
 * ConfigPanel.getAppContext().getSettings().
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * ConfigurationProperty9 row: the order settings' configurationProperty9 flag.
 */
class ConfigProperty9Item extends ConfigItem
{
  final OrderDriverPanel owner;

  ConfigProperty9Item(OrderDriverPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isConfigurationProperty9());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setConfigurationProperty9(((Boolean)value).booleanValue());
  }
}
