/*
 * Binds the API settings' managed-toggle flag, fetched through ApiConfigPanel.getApiSettings, to a
 * boolean row. getValue boxes the flag and setValue unboxes and stores it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

class ManagedToggleItem extends ConfigItem
{
  final ApiConfigPanel owner;

  ManagedToggleItem(ApiConfigPanel owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ApiConfigPanel.getApiSettings().isManagedToggle());
  }

  @Override
  protected void setValue(Object value) {
    // A non-Boolean value throws ClassCastException, and null throws NullPointerException.
    ApiConfigPanel.getApiSettings().setManagedToggle(((Boolean)value).booleanValue());
  }
}
