/*
 * Binds the API settings' managed-option flag, fetched through ApiConfigPanel.getApiSettings, to a
 * boolean row. getValue boxes the flag and setValue unboxes and stores it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

class ManagedOptionItem extends ConfigItem
{

  final ApiConfigPanel owner;

  ManagedOptionItem(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ApiConfigPanel.getApiSettings().isManagedOption());
  }

  @Override
  protected void setValue(Object value) { ApiConfigPanel.getApiSettings().setManagedOption(((Boolean)value).booleanValue());
  }
}
