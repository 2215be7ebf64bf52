/*
 * Check box row for the order settings' configurationProperty11 flag: getValue reads it through
 * the application context's settings and boxes it, setValue unboxes a Boolean and writes it back
 * the same way, so nothing is cached here.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * ConfigurationProperty11 row: the order settings' configurationProperty11 flag.
 */
class ConfigProperty11Item extends ConfigItem
{
  final OrderDriverPanel owner;

  ConfigProperty11Item(OrderDriverPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isConfigurationProperty11());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setConfigurationProperty11(((Boolean)value).booleanValue());
  }
}
