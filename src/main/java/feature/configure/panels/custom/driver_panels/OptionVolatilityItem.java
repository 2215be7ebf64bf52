/*
 * Check box row for showing volatility with option prices: the volatility settings are fetched
 * through the application context at every call, the flag boxed with Boolean.valueOf on read and a
 * Boolean argument unboxed on write.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Row for showing the volatility with option prices, in the volatility settings.
 */
class OptionVolatilityItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  OptionVolatilityItem(PriceOptionsPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ConfigPanel.getAppContext().getSettings().getVolatilitySettings().isShowOptionPricesVolatility());
  }

  @Override
  protected void setValue(Object value) { ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setShowOptionPricesVolatility(((Boolean)value).booleanValue()); }
}
