package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Display row for the trade flag; getTagKey supplies the SHOW_TRADE_FLAG description tag.
 */
class ShowTradeFlagItem extends ConfigItem
{
  final DisplayPanel owner;

  ShowTradeFlagItem(DisplayPanel paramDisplayPanel, String paramString)
  {
    super(paramString);
    this.owner = paramDisplayPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ConfigPanel.getAppContext().getSettings().getDisplaySettings().isShowTradeFlag());
  }

  @Override
  protected void setValue(Object paramObject) {
    // Unboxing fails on null or non-Boolean input before the setting changes.
    boolean bool = ((Boolean)paramObject).booleanValue();
    ConfigPanel.getAppContext().getSettings().getDisplaySettings().setShowTradeFlag(bool);
  }

  @Override
  protected DescriptionTag getTagKey() {
    return TagConstants.SHOW_TRADE_FLAG;
  }
}
