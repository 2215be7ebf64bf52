package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Tooltip-panel row for the mouse hotkey tip; owner and settings are kept but not read by this
 * class.
 */
class ShowMouseHotkeyTipItem extends ConfigItem
{
  final TooltipsPanel settings;
  final TooltipOptionsPanel owner;

  ShowMouseHotkeyTipItem(TooltipOptionsPanel paramTooltipOptionsPanel, String paramString, TooltipsPanel paramTooltipsPanel)
  {
    super(paramString);
    this.owner = paramTooltipOptionsPanel;
    this.settings = paramTooltipsPanel;
  }

  @Override
  protected Object getValue() {
    // Reads through the app context but writes through display settings, so both must stay in
    // step.
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().getShowMouseHotkeyTip());
  }

  @Override
  protected void setValue(Object paramObject) {
    // Unboxing throws NullPointerException on null and ClassCastException on non-Boolean input.
    boolean bool = ((Boolean)paramObject).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowMouseHotkeyTip(bool);
  }
}
