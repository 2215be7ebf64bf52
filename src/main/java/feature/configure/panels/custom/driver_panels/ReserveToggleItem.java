/*
 * Binds the application context's reserve flag to a boolean row. getValue boxes the flag, and
 * setValue unboxes the row's Boolean and stores it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ReserveToggleItem extends ConfigItem
{
  final OrderDriverPanel owner;

  ReserveToggleItem(OrderDriverPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().isReserve());
  }

  @Override
  protected void setValue(Object value)
  {
    // A non-Boolean value throws ClassCastException, and null throws NullPointerException.
    boolean reserve = ((Boolean)value).booleanValue();
    ConfigPanel.getAppContext().setReserve(reserve);
  }
}
