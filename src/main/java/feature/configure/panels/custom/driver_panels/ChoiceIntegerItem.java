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
  protected Object getValue() { return new Integer(ConfigPanel.getAppContext().getSettings().getApiSettings().getChoiceInteger()); }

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
