/*
 * Binds the API settings' managed flag, reached through ApiConfigPanel.getApiSettings, to a
 * boolean row. The row's title comes from formatting MANAGED_FLAG_FORMAT with the key given at
 * construction.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import trader.common.tag.TagConstants;

class ManagedFlagItem extends ConfigItem
{
  /**
   * The key only fills the title format. It does not choose which setting is read or written.
   */
  final String key;
  final ApiConfigPanel owner;

  ManagedFlagItem(ApiConfigPanel owner, String name, String key)
  {
    super(name);
    this.owner = owner;
    this.key = key;
  }

  @Override
  protected Object getValue()
  {
    return new Boolean(ApiConfigPanel.getApiSettings().isManagedFlag());
  }

  @Override
  protected void setValue(Object value) {
    ApiConfigPanel.getApiSettings().setManagedFlag(((Boolean)value).booleanValue());
  }

  @Override
  protected String getTitle() {
    // The key is the only format argument, passed in a one-element String array.
    return TagConstants.MANAGED_FLAG_FORMAT.format(new String[] { this.key });
  }
}
