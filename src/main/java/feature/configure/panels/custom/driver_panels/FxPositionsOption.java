/*
 * Binds a boolean row to whether the API settings include FX positions; each access goes to
 * ApiConfigPanel.getApiSettings(), boxing the flag on read and unboxing a Boolean on write.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds whether FX positions are sent to API clients.
 */
class FxPositionsOption extends ConfigItem
{
  final ApiConfigPanel owner;

  FxPositionsOption(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ApiConfigPanel.getApiSettings().isIncludeFxPositions());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setIncludeFxPositions(((Boolean)value).booleanValue());
  }
}
