/*
 * Binds an order-page row to the order settings' tag-value flag in the application context,
 * passing the description tag on to the row's constructor; getValue boxes the flag as a Boolean
 * and setValue unboxes the Boolean it receives.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.Tag;

/**
 * TagValue row: the order settings' tagValue flag.
 */
class TagValueItem extends ConfigItem
{
  final OrderDriverPanel owner;

  TagValueItem(OrderDriverPanel owner, String name, Tag description)
  {
    super(name, description);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isTagValue());
  }

  @Override
  protected void setValue(Object value) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setTagValue(((Boolean)value).booleanValue());
  }
}
