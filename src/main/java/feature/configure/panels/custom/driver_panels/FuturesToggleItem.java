/*
 * Ties a boolean row to the display settings' show-combo-type-in-front-of-description flag.
 * getValue boxes the flag, setValue unboxes the row's Boolean and stores it, and getTagKey
 * supplies TagConstants.FUTURES_TOGGLE.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Futures toggle row: the display settings' combo-type-in-front-of-description flag.
 */
class FuturesToggleItem extends ConfigItem
{
  final DisplayPanel owner;

  FuturesToggleItem(DisplayPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().getShowComboTypeInFrontOfDescription());
  }

  @Override
  protected void setValue(Object value) { ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowComboTypeInFrontOfDescription(((Boolean)value).booleanValue()); }

  @Override
  protected DescriptionTag getTagKey() {
    return TagConstants.FUTURES_TOGGLE;
  }
}
