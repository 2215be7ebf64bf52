package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * A ticket that policy makes mandatory or default always reads as on, whatever the stored setting
 * is.
 */
class CreateOrderTicketItem extends ConfigItem
{
  final OrderDriverPanel owner;

  CreateOrderTicketItem(OrderDriverPanel paramOrderDriverPanel, String paramString)
  {
    super(paramString);
    this.owner = paramOrderDriverPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().isCreateOrderTicket() || OrderDriverPanel.isCreateOrderAllowedFor(this.owner));
  }

  @Override
  protected void setValue(Object paramObject) {
    boolean bool = ((Boolean)paramObject).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setCreateOrderTicket(bool);
    // Turning the ticket off just saves the setting; turning it on also activates the ticket
    // manager.
    if (!bool) return;
    ConfigPanel.getAppContext().getOrderController().getTicketManager().activate();
  }
}
