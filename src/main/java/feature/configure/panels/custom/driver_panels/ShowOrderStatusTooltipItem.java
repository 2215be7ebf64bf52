package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Tooltip row for order status tooltips; owner and settings are kept but not read here.
 */
class ShowOrderStatusTooltipItem extends ConfigItem
{
  final TooltipsPanel settings;
  final TooltipOptionsPanel owner;

  ShowOrderStatusTooltipItem(TooltipOptionsPanel paramTooltipOptionsPanel, String paramString, TooltipsPanel paramTooltipsPanel)
  {
    super(paramString);
    this.owner = paramTooltipOptionsPanel;
    this.settings = paramTooltipsPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().getShowOrderStatusTip());
  }

  @Override
  protected void setValue(Object paramObject) {
    // Throws on null or non-Boolean input without changing the setting.
    boolean bool = ((Boolean)paramObject).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowOrderStatusTip(bool);
  }
}
