package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Choice row built from a class and its choices; stored values are wrapped in EnumChoice.
 */
class ChoiceItem extends ConfigItem
{
  final ApiConfigPanel owner;

  ChoiceItem(ApiConfigPanel paramApiConfigPanel, String paramString, Class paramClass, Object[] paramArrayOfObject)
  {
    super(paramString, paramClass, paramArrayOfObject);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    return EnumChoice.of(ConfigPanel.getAppContext().getSettings().getApiSettings().getLogLevel());
  }

  @Override
  protected void setValue(Object paramObject) { EnumChoice localEnumChoice = (EnumChoice)paramObject;
    ConfigPanel.getAppContext().getSettings().getApiSettings().setLogLevel(localEnumChoice.getValue()); }
}
