package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether API orders bypass the bond warning.
 */
class BypassBondWarningOption extends ConfigItem
{
  final ApiConfigPanel owner;

  BypassBondWarningOption(ApiConfigPanel paramApiConfigPanel, String paramString)
  {
    super(paramString);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isBypassBondWarning());
  }

  @Override
  protected void setValue(Object paramObject) {
    ApiConfigPanel.getApiSettings().setBypassBondWarning(((Boolean)paramObject).booleanValue());
  }
}
