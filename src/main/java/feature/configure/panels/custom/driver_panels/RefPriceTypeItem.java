package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import jfix.RefPriceType;

/**
 * Choice row restricted to the given RefPriceType values; setValue casts to RefPriceType.
 */
class RefPriceTypeItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  RefPriceTypeItem(PriceOptionsPanel paramPriceOptionsPanel, String paramString, Object[] paramArrayOfObject)
  {
    super(paramString, paramArrayOfObject);
    this.owner = paramPriceOptionsPanel;
  }

  @Override
  protected Object getValue() {
    return ConfigPanel.getAppContext().getSettings().getVolatilitySettings().getRefPriceType();
  }

  @Override
  protected void setValue(Object paramObject) {
    ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setRefPriceType((RefPriceType)paramObject);
  }
}
