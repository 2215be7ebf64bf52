/*
 * Ties a boolean row to the display settings' show-symbol-for-derivatives flag. getValue boxes the
 * flag, setValue unboxes and stores it, and getTagKey supplies TagConstants.PRIMARY_TOGGLE.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Primary toggle row: the display settings' show-symbol-for-derivatives flag.
 */
class PrimaryToggleItem extends ConfigItem
{
  final DisplayPanel owner;

  PrimaryToggleItem(DisplayPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().getShowSymbolForDerivatives());
  }

  @Override
  protected void setValue(Object value) { ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowSymbolForDerivatives(((Boolean)value).booleanValue()); }

  @Override
  protected DescriptionTag getTagKey() {
    return TagConstants.PRIMARY_TOGGLE;
  }
}
