package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import java.awt.Color;

/**
 * Binds the primary display color (the in-the-money colour of option rows) to a config row; setValue casts to Color, so any other value
 * type throws ClassCastException.
 */
class ColorPropertyItem extends ConfigItem
{
  final ColorOptionsPanel owner;

  ColorPropertyItem(ColorOptionsPanel owner, String name)
  {
    // A colour row even before a colour is stored.
    super(name, Color.class, null);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return ConfigPanel.getAppContext().getSettings().getDisplaySettings().getInTheMoneyColor();
  }

  @Override
  protected void setValue(Object value) {
    // The value is stored straight into display settings with no null check here.
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setInTheMoneyColor((Color)value);
  }
}
