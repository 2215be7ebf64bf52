/*
 * Check box row for the UI settings' combosSpreads flag, reached through
 * ConfigPanel.getAppContext() on every call; getValue returns a freshly constructed Boolean, and
 * setValue requires a Boolean argument.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * CombosSpreads row: the UI settings' combosSpreads flag.
 */
class CombosSpreadsOption extends ConfigItem
{
  final DisplayPanel owner;

  CombosSpreadsOption(DisplayPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getUiSettings().isCombosSpreads());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getUiSettings().setCombosSpreads(((Boolean)value).booleanValue());
  }
}
