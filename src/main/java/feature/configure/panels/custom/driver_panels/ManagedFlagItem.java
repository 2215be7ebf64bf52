package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import trader.common.tag.TagConstants;

/**
 * Row for the managed flag whose title is built from key rather than the plain label.
 */
class ManagedFlagItem extends ConfigItem
{
  final String key;
  final ApiConfigPanel owner;

  ManagedFlagItem(ApiConfigPanel paramApiConfigPanel, String paramString1, String paramString2)
  {
    super(paramString1);
    this.owner = paramApiConfigPanel;
    this.key = paramString2;
  }

  @Override
  protected Object getValue()
  {
    return new Boolean(ApiConfigPanel.getApiSettings().isManagedFlag());
  }

  @Override
  protected void setValue(Object paramObject) {
    // Non-Boolean or null input throws before anything is stored.
    ApiConfigPanel.getApiSettings().setManagedFlag(((Boolean)paramObject).booleanValue());
  }

  @Override
  protected String getTitle() {
    // The key fills the single placeholder of the managed flag format.
    return TagConstants.MANAGED_FLAG_FORMAT.format(new String[] { this.key });
  }
}
