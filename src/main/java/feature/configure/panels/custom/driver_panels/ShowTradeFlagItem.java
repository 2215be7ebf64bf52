/*
 * Binds the display settings' show-trade-flag setting to a boolean row. getValue boxes the flag,
 * setValue unboxes and stores it, and getTagKey supplies TagConstants.SHOW_TRADE_FLAG.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

class ShowTradeFlagItem extends ConfigItem
{
  final DisplayPanel owner;

  ShowTradeFlagItem(DisplayPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().isShowTradeFlag());
  }

  @Override
  protected void setValue(Object value) {
    // A non-Boolean value throws ClassCastException, and null throws NullPointerException when
    // unboxed.
    boolean showTradeFlag = ((Boolean)value).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowTradeFlag(showTradeFlag);
  }

  @Override
  protected DescriptionTag getTagKey() {
    return TagConstants.SHOW_TRADE_FLAG;
  }
}
