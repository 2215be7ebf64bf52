package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ToggleRefreshItem extends ConfigItem
{
  final DisplayPanel owner;

  ToggleRefreshItem(DisplayPanel paramDisplayPanel, String paramString)
  {
    super(paramString);
    this.owner = paramDisplayPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().isRefreshToggle());
  }

  /**
   * An unchanged value does nothing, and only the switch from off to on triggers a refresh.
   */
  @Override
  protected void setValue(Object paramObject) {
    boolean bool1 = ((Boolean)paramObject).booleanValue();
    boolean bool2;
    if ((bool2 = ConfigPanel.getAppContext().isRefreshToggle()) == bool1) return;
    ConfigPanel.getAppContext().setRefreshToggle(bool1);
    if ((bool2) && (!bool1)) return;
    if (bool1) ConfigPanel.getAppContext().getDataManager().getRefresher().refresh();
  }
}
