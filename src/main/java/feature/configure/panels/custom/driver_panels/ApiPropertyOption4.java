package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds the fourth API property of the API settings.
 */
class ApiPropertyOption4 extends ConfigItem
{
  final ApiConfigPanel owner;

  ApiPropertyOption4(ApiConfigPanel paramApiConfigPanel, String paramString)
  {
    super(paramString);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isProperty4());
  }

  @Override
  protected void setValue(Object paramObject) {
    ApiConfigPanel.getApiSettings().setProperty4(((Boolean)paramObject).booleanValue());
  }
}
