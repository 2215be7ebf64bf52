/*
 * Check box row for continuous update in the volatility settings: each getValue and setValue looks
 * the settings up through the application context, boxing the flag on read and unboxing a Boolean
 * on write.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel;

/**
 * Continuous update row in the volatility settings.
 */
class ContinuousUpdateItem extends ConfigItem
{
  final PriceOptionsPanel owner;

  ContinuousUpdateItem(PriceOptionsPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return Boolean.valueOf(ConfigPanel.getAppContext().getSettings().getVolatilitySettings().isContinuousUpdate());
  }

  @Override
  protected void setValue(Object value) { ConfigPanel.getAppContext().getSettings().getVolatilitySettings().setContinuousUpdate(((Boolean)value).booleanValue()); }
}
