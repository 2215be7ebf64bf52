package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;

/**
 * getValue goes through getIntValue; setValue unboxes Integer and throws on null.
 */
class IntegerChoiceItem extends ConfigItem
{
  final ApiConfigPanel owner;

  IntegerChoiceItem(ApiConfigPanel paramApiConfigPanel, String paramString, DescriptionTag paramDescriptionTag)
  {
    super(paramString, paramDescriptionTag);
    this.owner = paramApiConfigPanel;
  }

  protected Integer getIntValue() {
    return ConfigPanel.getAppContext().getSettings().getApiSettings().getIntegerChoice();
  }

  @Override
  protected void setValue(Object paramObject) {
    ConfigPanel.getAppContext().getSettings().getApiSettings().setIntegerChoice(((Integer)paramObject).intValue());
  }

  @Override
  protected Object getValue() {
    return getIntValue();
  }
}
