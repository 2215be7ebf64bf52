/*
 * Check box row for whether API orders skip the order precautions: the flag is read and written on
 * ApiConfigPanel.getApiSettings() at each call, so the row reflects the API settings current at
 * that moment.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether API orders bypass the order precautions.
 */
class BypassPrecautionsOption extends ConfigItem
{
  final ApiConfigPanel owner;

  BypassPrecautionsOption(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isBypassOrderPrecautions());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setBypassOrderPrecautions(((Boolean)value).booleanValue());
  }
}
