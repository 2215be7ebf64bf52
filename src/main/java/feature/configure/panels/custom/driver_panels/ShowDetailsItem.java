/*
 * Binds the context's show-details flag to a boolean row and applies the new value to the display
 * view right away, showing or hiding details.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ShowDetailsItem extends ConfigItem
{
  final DisplayPanel owner;

  ShowDetailsItem(DisplayPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().isShowDetails());
  }

  @Override
  protected void setValue(Object value) {
    boolean showDetails = ((Boolean)value).booleanValue();
    ConfigPanel.getAppContext().setShowDetails(showDetails);
    // This re-reads the flag from the context instead of using showDetails, so the view follows
    // whatever setShowDetails stored.
    if (ConfigPanel.getAppContext().isShowDetails()) ConfigPanel.getAppContext().getDisplayManager().getView().showDetails(); else {
      ConfigPanel.getAppContext().getDisplayManager().getView().hideDetails();
    }
  }
}
