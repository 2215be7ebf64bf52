package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether FX positions are sent to API clients.
 */
class FxPositionsOption extends ConfigItem
{
  final ApiConfigPanel owner;

  FxPositionsOption(ApiConfigPanel paramApiConfigPanel, String paramString)
  {
    super(paramString);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isIncludeFxPositions());
  }

  @Override
  protected void setValue(Object paramObject) {
    ApiConfigPanel.getApiSettings().setIncludeFxPositions(((Boolean)paramObject).booleanValue());
  }
}
