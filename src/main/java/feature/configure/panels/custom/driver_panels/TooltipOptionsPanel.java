package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import trader.common.tag.TagConstants;

/**
 * Panel control for all tooltip options.
 */
class TooltipOptionsPanel extends ConfigPanel2
{
  final TooltipsPanel settings;

  /**
   * The settings panel is passed to every row as well as stored here.
   */
  public TooltipOptionsPanel(TooltipsPanel paramTooltipsPanel)
  {
    super(true, true);
    this.settings = paramTooltipsPanel;
    add(new SettingsFlagOption(this, "Configuration_Property32", paramTooltipsPanel));
    add(new ShowMouseHotkeyTipItem(this, "Show_mouse_hotkey_tip", paramTooltipsPanel));
    add(new ShowTimestampItem(this, "Show_timestamp", paramTooltipsPanel));
    add(new ShowOrderStatusTooltipItem(this, "Show_order_status_tooltips", paramTooltipsPanel));
    add(new ShowDetailToggleItem(this, TagConstants.SHOW_DETAIL.getText(), paramTooltipsPanel));
  }
}
