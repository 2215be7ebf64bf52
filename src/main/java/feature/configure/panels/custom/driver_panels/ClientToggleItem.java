/*
 * Binds the display settings' color-options flag to a boolean row, using the AppContext passed in
 * rather than ConfigPanel.getAppContext.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import jclient.AppContext;

class ClientToggleItem extends ConfigItem
{
  /**
   * getValue and setValue both read settings through this context, so a null client makes either
   * call throw.
   */
  final AppContext client;

  ClientToggleItem(String name, AppContext client)
  {
    super(name);
    this.client = client;
  }

  @Override
  protected Object getValue() {
    return new Boolean(this.client.getSettings().getDisplaySettings().getColorOptions());
  }

  @Override
  protected void setValue(Object value) { this.client.getSettings().getDisplaySettings().setColorOptions(((Boolean)value).booleanValue()); }
}
