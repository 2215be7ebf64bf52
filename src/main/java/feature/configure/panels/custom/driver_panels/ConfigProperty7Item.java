/*
 * Row tied to configurationProperty7 of the order settings, fetched afresh from the application
 * context each call; setValue casts its argument to Boolean, so a value of another type fails with
 * ClassCastException.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * ConfigurationProperty7 row: the order settings' configurationProperty7 flag.
 */
class ConfigProperty7Item extends ConfigItem
{
  final OrderDriverPanel owner;

  ConfigProperty7Item(OrderDriverPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isConfigurationProperty7());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setConfigurationProperty7(((Boolean)value).booleanValue());
  }
}
