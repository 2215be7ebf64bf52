package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Primary toggle row; read from the app context, written to display settings.
 */
class PrimaryToggleItem extends ConfigItem
{
  final DisplayPanel owner;

  PrimaryToggleItem(DisplayPanel paramDisplayPanel, String paramString)
  {
    super(paramString);
    this.owner = paramDisplayPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().isPrimaryToggle());
  }

  @Override
  protected void setValue(Object paramObject) { ConfigPanel.getAppContext().getSettings().getDisplaySettings().setPrimaryToggle(((Boolean)paramObject).booleanValue()); }

  @Override
  protected DescriptionTag getTagKey() {
    return TagConstants.PRIMARY_TOGGLE;
  }
}
