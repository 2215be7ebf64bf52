package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * ConfigurationProperty13 row: the order settings' configurationProperty13 flag.
 */
class ConfigProperty13Item extends ConfigItem
{
  final OrderDriverPanel owner;

  ConfigProperty13Item(OrderDriverPanel paramOwner, String paramString)
  {
    super(paramString);
    this.owner = paramOwner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isConfigurationProperty13());
  }

  @Override
  protected void setValue(Object paramObject) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setConfigurationProperty13(((Boolean)paramObject).booleanValue());
  }
}
