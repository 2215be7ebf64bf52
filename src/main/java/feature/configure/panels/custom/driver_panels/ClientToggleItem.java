package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import jclient.AppContext;

/**
 * Unlike the sibling rows this one holds its own AppContext and does not read the static one.
 */
class ClientToggleItem extends ConfigItem
{
  final AppContext client;

  ClientToggleItem(String paramString, AppContext paramAppContext)
  {
    super(paramString);
    this.client = paramAppContext;
  }

  @Override
  protected Object getValue() {
    return new Boolean(this.client.getSettings().getDisplaySettings().getColorOptions());
  }

  @Override
  protected void setValue(Object paramObject) { this.client.getSettings().getDisplaySettings().setColorOptions(((Boolean)paramObject).booleanValue()); }
}
