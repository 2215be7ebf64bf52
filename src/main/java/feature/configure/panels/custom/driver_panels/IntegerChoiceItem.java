/*
 * Binds the API settings' integer choice to a row that has a description tag. getValue returns
 * getIntValue's Integer; setValue unboxes the given Integer and stores it as an int.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;
import trader.common.tag.DescriptionTag;

class IntegerChoiceItem extends ConfigItem
{
  final ApiConfigPanel owner;

  IntegerChoiceItem(ApiConfigPanel owner, String name, DescriptionTag description)
  {
    super(name, description);
    this.owner = owner;
  }

  /**
   * Because this method is protected, a subclass can change how the current value is read, and
   * getValue goes through it.
   */
  protected Integer getIntValue() {
    return ConfigPanel.getAppContext().getSettings().getApiSettings().getIntegerChoice();
  }

  @Override
  protected void setValue(Object value) {
    // Null throws NullPointerException on unboxing, and a non-Integer value throws
    // ClassCastException.
    ConfigPanel.getAppContext().getSettings().getApiSettings().setIntegerChoice(((Integer)value).intValue());
  }

  @Override
  protected Object getValue() {
    return getIntValue();
  }
}
