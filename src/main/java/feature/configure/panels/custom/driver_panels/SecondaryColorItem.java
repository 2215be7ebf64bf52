package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import java.awt.Color;

/**
 * Binds the secondary display color (the out-of-the-money colour of option rows); setValue casts to Color, so other value types throw
 * ClassCastException.
 */
class SecondaryColorItem extends ConfigItem
{
  final ColorOptionsPanel owner;

  SecondaryColorItem(ColorOptionsPanel owner, String name)
  {
    // A colour row even before a colour is stored.
    super(name, Color.class, null);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return ConfigPanel.getAppContext().getSettings().getDisplaySettings().getOutOfTheMoneyColor();
  }

  @Override
  protected void setValue(Object value) { ConfigPanel.getAppContext().getSettings().getDisplaySettings().setOutOfTheMoneyColor((Color)value); }
}
