/*
 * Binds the display settings' volume-toggle flag to a boolean row. getValue boxes the flag and
 * setValue unboxes and stores it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class VolumeToggleItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  VolumeToggleItem(PriceOptionsPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().isVolumeToggle());
  }

  @Override
  protected void setValue(Object value) { ConfigPanel.getAppContext().getSettings().getDisplaySettings().setVolumeToggle(((Boolean)value).booleanValue()); }
}
