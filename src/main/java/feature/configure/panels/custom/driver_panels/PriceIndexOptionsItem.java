package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Row for pricing index options from their futures, in the volatility settings.
 */
class PriceIndexOptionsItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  PriceIndexOptionsItem(PriceOptionsPanel paramPriceOptionsPanel, String paramString)
  {
    super(paramString);
    this.owner = paramPriceOptionsPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ConfigPanel.getAppContext().getSettings().getVolatilitySettings().isPriceIndexOptionsUsingFutures());
  }

  @Override
  protected void setValue(Object paramObject) { ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setPriceIndexOptionsUsingFutures(((Boolean)paramObject).booleanValue()); }
}
