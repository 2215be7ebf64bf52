package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether continuous updates are sent to API clients.
 */
class ContinuousUpdateOption extends ConfigItem
{
  final ApiConfigPanel owner;

  ContinuousUpdateOption(ApiConfigPanel paramApiConfigPanel, String paramString)
  {
    super(paramString);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isIncludeContinuousUpdate());
  }

  @Override
  protected void setValue(Object paramObject) {
    ApiConfigPanel.getApiSettings().setIncludeContinuousUpdate(((Boolean)paramObject).booleanValue());
  }
}
