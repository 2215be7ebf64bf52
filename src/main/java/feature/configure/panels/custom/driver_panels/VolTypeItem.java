/*
 * Binds the volatility settings' vol type to a choice row filled from the given choices array.
 * getValue returns the stored VolType as is.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import jfix.VolType;

class VolTypeItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  VolTypeItem(PriceOptionsPanel owner, String name, Object[] choices)
  {
    super(name, choices);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return ConfigPanel.getAppContext().getSettings().getVolatilitySettings().getVolType();
  }

  @Override
  protected void setValue(Object value) {
    // Another type throws ClassCastException, while null passes the cast and is handed to
    // setVolType unchanged.
    ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setVolType((VolType)value);
  }
}
