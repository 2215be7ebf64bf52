/*
 * Lays out five tooltip-option rows, each given the same TooltipsPanel, with the flags true, true
 * passed to ConfigPanel2.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import trader.common.tag.TagConstants;

/**
 * Panel control for all tooltip options.
 */
class TooltipOptionsPanel extends ConfigPanel2
{
  /**
   * This is the same TooltipsPanel passed to every row added in the constructor.
   */
  final TooltipsPanel settings;

  public TooltipOptionsPanel(TooltipsPanel settings)
  {
    super(true, true);
    this.settings = settings;
    add(new SettingsFlagOption(this, "Configuration_Property32", settings));
    add(new ShowMouseHotkeyTipItem(this, "Show_mouse_hotkey_tip", settings));
    add(new ShowTimestampItem(this, "Show_timestamp", settings));
    add(new ShowOrderStatusTooltipItem(this, "Show_order_status_tooltips", settings));
    add(new ShowDetailToggleItem(this, TagConstants.SHOW_DETAIL.getText(), settings));
  }
}
