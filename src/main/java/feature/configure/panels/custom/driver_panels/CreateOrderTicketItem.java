/*
 * Binds the display settings' create-order-ticket flag to a boolean row. The row reads true when
 * the flag is set or when the owner panel reports a forced or default blotter.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class CreateOrderTicketItem extends ConfigItem
{
  final OrderDriverPanel owner;

  CreateOrderTicketItem(OrderDriverPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    // With a forced blotter the row shows true even when the stored flag is false.
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().isCreateOrderTicket() || OrderDriverPanel.isCreateOrderAllowedFor(this.owner));
  }

  @Override
  protected void setValue(Object value) {
    boolean createTicket = ((Boolean)value).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setCreateOrderTicket(createTicket);
    // Turning the ticket on also activates the order controller's ticket manager; turning it off
    // only stores false.
    if (!createTicket) return;
    ConfigPanel.getAppContext().getOrderController().getTicketManager().activate();
  }
}
