/*
 * Binds the display settings' show-detail flag to a tooltip-panel row. getValue and setValue go
 * through ConfigPanel.getAppContext, not through the TooltipsPanel passed in.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ShowDetailToggleItem extends ConfigItem
{
  /**
   * This is kept from construction, but reads and writes in this class do not use it.
   */
  final TooltipsPanel settings;
  final TooltipOptionsPanel owner;

  ShowDetailToggleItem(TooltipOptionsPanel owner, String name, TooltipsPanel settings)
  {
    super(name);
    this.owner = owner;
    this.settings = settings;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().isShowDetail());
  }

  @Override
  protected void setValue(Object value) {
    // A non-Boolean value throws ClassCastException, and null throws NullPointerException.
    boolean showDetail = ((Boolean)value).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowDetail(showDetail);
  }
}
