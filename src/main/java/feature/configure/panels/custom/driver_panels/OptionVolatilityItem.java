package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Row for showing the volatility with option prices, in the volatility settings.
 */
class OptionVolatilityItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  OptionVolatilityItem(PriceOptionsPanel paramPriceOptionsPanel, String paramString)
  {
    super(paramString);
    this.owner = paramPriceOptionsPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ConfigPanel.getAppContext().getSettings().getVolatilitySettings().isShowOptionPricesVolatility());
  }

  @Override
  protected void setValue(Object paramObject) { ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setShowOptionPricesVolatility(((Boolean)paramObject).booleanValue()); }
}
