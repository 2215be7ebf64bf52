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

  TagValueItem(OrderDriverPanel paramOwner, String paramString, Tag paramTag)
  {
    super(paramString, paramTag);
    this.owner = paramOwner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getOrderSettings().isTagValue());
  }

  @Override
  protected void setValue(Object paramObject) {
    ConfigPanel.getAppContext().getSettings().getOrderSettings().setTagValue(((Boolean)paramObject).booleanValue());
  }
}
