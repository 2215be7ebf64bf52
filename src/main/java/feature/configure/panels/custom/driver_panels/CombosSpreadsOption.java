package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * CombosSpreads row: the UI settings' combosSpreads flag.
 */
class CombosSpreadsOption extends ConfigItem
{
  final DisplayPanel owner;

  CombosSpreadsOption(DisplayPanel paramOwner, String paramString)
  {
    super(paramString);
    this.owner = paramOwner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getUiSettings().isCombosSpreads());
  }

  @Override
  protected void setValue(Object paramObject) {
    ConfigPanel.getAppContext().getSettings().getUiSettings().setCombosSpreads(((Boolean)paramObject).booleanValue());
  }
}
