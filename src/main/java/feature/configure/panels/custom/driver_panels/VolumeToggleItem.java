package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Volume toggle row in display settings; null or non-Boolean input throws.
 */
class VolumeToggleItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  VolumeToggleItem(PriceOptionsPanel paramPriceOptionsPanel, String paramString)
  {
    super(paramString);
    this.owner = paramPriceOptionsPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().isVolumeToggle());
  }

  @Override
  protected void setValue(Object paramObject) { ConfigPanel.getAppContext().getSettings().getDisplaySettings().setVolumeToggle(((Boolean)paramObject).booleanValue()); }
}
