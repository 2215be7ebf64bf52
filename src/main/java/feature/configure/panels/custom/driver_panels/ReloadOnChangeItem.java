package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ReloadOnChangeItem extends ConfigItem
{
  final DisplayPanel owner;

  ReloadOnChangeItem(DisplayPanel paramDisplayPanel, String paramString)
  {
    super(paramString);
    this.owner = paramDisplayPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().isReloadOnChange());
  }

  /**
   * Turning this on reloads the whole display, while turning it off only refreshes the current
   * view.
   */
  @Override
  protected void setValue(Object paramObject) {
    boolean bool = ((Boolean)paramObject).booleanValue();
    ConfigPanel.getAppContext().setReloadOnChange(bool);
    if (bool) ConfigPanel.getAppContext().getDisplayManager().reload(); else {
      ConfigPanel.getAppContext().getDisplayManager().getView().refresh();
    }
  }
}
