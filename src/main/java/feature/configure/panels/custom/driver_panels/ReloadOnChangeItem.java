/*
 * Binds the context's reload-on-change flag to a boolean row and acts on a new value at once.
 * Turning it on reloads through the display manager, and turning it off refreshes the current
 * view.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ReloadOnChangeItem extends ConfigItem
{
  final DisplayPanel owner;

  ReloadOnChangeItem(DisplayPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().isReloadOnChange());
  }

  @Override
  protected void setValue(Object value) {
    boolean reload = ((Boolean)value).booleanValue();
    // The flag is stored before the reload or refresh runs, so any code those calls run that reads
    // the flag sees the new value.
    ConfigPanel.getAppContext().setReloadOnChange(reload);
    if (reload) ConfigPanel.getAppContext().getDisplayManager().reload(); else {
      ConfigPanel.getAppContext().getDisplayManager().getView().refresh();
    }
  }
}
