/*
 * Binds the API settings' choice integer to a nullable row that has a unit tag and an empty tag.
 * getValue boxes the stored int; setValue stores an Integer as given and maps anything else to
 * Integer.MAX_VALUE.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;

class ChoiceIntegerItem extends ConfigItem
{
  final ApiConfigPanel owner;

  ChoiceIntegerItem(ApiConfigPanel owner, String name, DescriptionTag unitTag, DescriptionTag emptyTag)
  {
    super(name, unitTag, emptyTag);
    this.owner = owner;
  }

  @Override
  protected Object getValue() { return new Integer(ConfigPanel.getAppContext().getSettings().getApiSettings().getChoiceInteger()); }

  @Override
  protected void setValue(Object value)
  {
    // anything that is not a number means no limit
    if ((value instanceof Integer)) ConfigPanel.getAppContext().getSettings().getApiSettings().setChoiceInteger(((Integer)value).intValue()); else
      ConfigPanel.getAppContext().getSettings().getApiSettings().setChoiceInteger(Integer.MAX_VALUE);
  }

  @Override
  protected boolean isNullable() {
    return true;
  }
}
