/*
 * Binds the volatility settings' reference price type to a choice row filled from the given
 * choices array. getValue returns the stored RefPriceType as is.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import jfix.RefPriceType;

class RefPriceTypeItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  RefPriceTypeItem(PriceOptionsPanel owner, String name, Object[] choices)
  {
    super(name, choices);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return ConfigPanel.getAppContext().getSettings().getVolatilitySettings().getRefPriceType();
  }

  @Override
  protected void setValue(Object value) {
    // Another type throws ClassCastException, while null passes the cast and is handed to
    // setRefPriceType unchanged.
    ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setRefPriceType((RefPriceType)value);
  }
}
