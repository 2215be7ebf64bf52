package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Continuous update row in the volatility settings.
 */
class ContinuousUpdateItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  ContinuousUpdateItem(PriceOptionsPanel paramPriceOptionsPanel, String paramString)
  {
    super(paramString);
    this.owner = paramPriceOptionsPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ConfigPanel.getAppContext().getSettings().getVolatilitySettings().isContinuousUpdate());
  }

  @Override
  protected void setValue(Object paramObject) { ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setContinuousUpdate(((Boolean)paramObject).booleanValue()); }
}
