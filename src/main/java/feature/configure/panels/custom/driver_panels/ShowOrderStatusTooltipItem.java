/*
 * Binds the display settings' order-status-tip flag to a tooltip-panel row. getValue and setValue
 * use ConfigPanel.getAppContext, not the TooltipsPanel passed in.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ShowOrderStatusTooltipItem extends ConfigItem
{
  /**
   * This is kept from construction, but this class's reads and writes do not go through it.
   */
  final TooltipsPanel settings;
  final TooltipOptionsPanel owner;

  ShowOrderStatusTooltipItem(TooltipOptionsPanel owner, String name, TooltipsPanel settings)
  {
    super(name);
    this.owner = owner;
    this.settings = settings;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().getShowOrderStatusTip());
  }

  @Override
  protected void setValue(Object value) {
    // A non-Boolean value throws ClassCastException, and null throws NullPointerException.
    boolean showTip = ((Boolean)value).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowOrderStatusTip(showTip);
  }
}
