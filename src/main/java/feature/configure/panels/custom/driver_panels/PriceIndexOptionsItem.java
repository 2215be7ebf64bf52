/*
 * Check box row for pricing index options from their futures, bound to the volatility settings'
 * isPriceIndexOptionsUsingFutures flag; both accessors look the settings up through
 * ConfigPanel.getAppContext() at call time, and setValue requires a Boolean.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Row for pricing index options from their futures, in the volatility settings.
 */
class PriceIndexOptionsItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  PriceIndexOptionsItem(PriceOptionsPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ConfigPanel.getAppContext().getSettings().getVolatilitySettings().isPriceIndexOptionsUsingFutures());
  }

  @Override
  protected void setValue(Object value) { ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setPriceIndexOptionsUsingFutures(((Boolean)value).booleanValue()); }
}
