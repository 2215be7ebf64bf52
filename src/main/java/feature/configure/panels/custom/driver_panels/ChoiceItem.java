/*
 * Binds the API settings' log level to a choice row built from a value type and a choices array.
 * getValue wraps the stored level with EnumChoice.of, and setValue unwraps the chosen EnumChoice
 * to store it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

class ChoiceItem extends ConfigItem
{
  final ApiConfigPanel owner;

  ChoiceItem(ApiConfigPanel owner, String name, Class valueType, Object[] choices)
  {
    super(name, valueType, choices);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return EnumChoice.of(ConfigPanel.getAppContext().getSettings().getApiSettings().getLogLevel());
  }

  @Override
  protected void setValue(Object value) { EnumChoice choice = (EnumChoice)value;
    ConfigPanel.getAppContext().getSettings().getApiSettings().setLogLevel(choice.getValue()); }
}
