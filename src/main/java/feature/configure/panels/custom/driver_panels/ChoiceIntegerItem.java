package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;

/**
 * Nullable integer row whose input may be empty.
 */
class ChoiceIntegerItem extends ConfigItem
{
  final ApiConfigPanel owner;

  ChoiceIntegerItem(ApiConfigPanel paramApiConfigPanel, String paramString, DescriptionTag paramDescriptionTag1, DescriptionTag paramDescriptionTag2)
  {
    super(paramString, paramDescriptionTag1, paramDescriptionTag2);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    // no limit (what setValue stores for an empty entry) shows as an empty entry
    int value = ConfigPanel.getAppContext().getSettings().getApiSettings().getChoiceInteger();
    return value == 2147483647 ? null : new Integer(value);
  }

  @Override
  protected void setValue(Object paramObject)
  {
    // anything that is not a number means no limit
    if ((paramObject instanceof Integer)) ConfigPanel.getAppContext().getSettings().getApiSettings().setChoiceInteger(((Integer)paramObject).intValue()); else
      ConfigPanel.getAppContext().getSettings().getApiSettings().setChoiceInteger(2147483647);
  }

  @Override
  protected boolean isNullable() {
    return true;
  }
}
