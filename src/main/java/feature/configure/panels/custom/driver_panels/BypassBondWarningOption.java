/*
 * Binds a boolean row to the API settings' bypass-bond-warning flag: getValue boxes the stored
 * flag and setValue stores the unboxed Boolean, both reaching the settings through
 * ApiConfigPanel.getApiSettings().
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether API orders bypass the bond warning.
 */
class BypassBondWarningOption extends ConfigItem
{
  final ApiConfigPanel owner;

  BypassBondWarningOption(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isBypassBondWarning());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setBypassBondWarning(((Boolean)value).booleanValue());
  }
}
