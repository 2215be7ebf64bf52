/*
 * Binds one order-page row to the order settings' round-US-stocks-to-100 flag, reached through
 * ConfigPanel.getAppContext() on every call; getValue boxes the flag as a Boolean and setValue
 * unboxes the Boolean the row hands back.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * RoundUsStocksTo100 row: the order settings' roundUsStocksTo100 flag.
 */
class RoundUsStocksItem extends ConfigItem
{
  final OrderDriverPanel owner;

  RoundUsStocksItem(OrderDriverPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isRoundUsStocksTo100());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setRoundUsStocksTo100(((Boolean)value).booleanValue());
  }
}
