package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether API orders bypass the order precautions.
 */
class BypassPrecautionsOption extends ConfigItem
{
  final ApiConfigPanel owner;

  BypassPrecautionsOption(ApiConfigPanel paramApiConfigPanel, String paramString)
  {
    super(paramString);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isBypassOrderPrecautions());
  }

  @Override
  protected void setValue(Object paramObject) {
    ApiConfigPanel.getApiSettings().setBypassOrderPrecautions(((Boolean)paramObject).booleanValue());
  }
}
