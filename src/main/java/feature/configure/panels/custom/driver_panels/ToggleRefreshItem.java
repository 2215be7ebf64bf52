/*
 * Binds the context's refresh toggle to a boolean row and starts a refresh through the data
 * manager when the toggle goes from off to on.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ToggleRefreshItem extends ConfigItem
{
  final DisplayPanel owner;

  ToggleRefreshItem(DisplayPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().isRefreshToggle());
  }

  @Override
  protected void setValue(Object value) {
    boolean refreshOn = ((Boolean)value).booleanValue();
    boolean wasOn;
    // If the value is unchanged, the method returns early, so choosing the same state again
    // neither stores nor refreshes.
    if ((wasOn = ConfigPanel.getAppContext().isRefreshToggle()) == refreshOn) return;
    ConfigPanel.getAppContext().setRefreshToggle(refreshOn);
    // For example, on to off stores false and returns here; off to on falls through to the refresh
    // below.
    if ((wasOn) && (!refreshOn)) return;
    if (refreshOn) ConfigPanel.getAppContext().getDataManager().getRefresher().refresh();
  }
}
