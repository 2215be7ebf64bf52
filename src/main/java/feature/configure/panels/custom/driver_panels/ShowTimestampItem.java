package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Tooltip row for the timestamp; owner and settings are held but unused by this class.
 */
class ShowTimestampItem extends ConfigItem
{
  final TooltipsPanel settings;
  final TooltipOptionsPanel owner;

  ShowTimestampItem(TooltipOptionsPanel paramTooltipOptionsPanel, String paramString, TooltipsPanel paramTooltipsPanel)
  {
    super(paramString);
    this.owner = paramTooltipOptionsPanel;
    this.settings = paramTooltipsPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().getShowTimeStampTip());
  }

  @Override
  protected void setValue(Object paramObject) {
    // Throws on null or non-Boolean input; nothing is stored in that case.
    boolean bool = ((Boolean)paramObject).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowTimeStampTip(bool);
  }
}
