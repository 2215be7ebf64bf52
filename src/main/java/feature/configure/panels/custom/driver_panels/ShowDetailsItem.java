package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ShowDetailsItem extends ConfigItem
{
  final DisplayPanel owner;

  ShowDetailsItem(DisplayPanel paramDisplayPanel, String paramString)
  {
    super(paramString);
    this.owner = paramDisplayPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().isShowDetails());
  }

  /**
   * The view follows the value read back from the context rather than the input, so the two always
   * agree.
   */
  @Override
  protected void setValue(Object paramObject) {
    boolean bool = ((Boolean)paramObject).booleanValue();
    ConfigPanel.getAppContext().setShowDetails(bool);
    if (ConfigPanel.getAppContext().isShowDetails()) ConfigPanel.getAppContext().getDisplayManager().getView().showDetails(); else {
      ConfigPanel.getAppContext().getDisplayManager().getView().hideDetails();
    }
  }
}
