package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;

/**
 * Binds the managed toggle in the API settings; a value other than Boolean throws.
 */
class ManagedToggleItem extends ConfigItem
{
  final ApiConfigPanel owner;

  ManagedToggleItem(ApiConfigPanel paramApiConfigPanel, String paramString)
  {
    super(paramString);
    this.owner = paramApiConfigPanel;
  }

  @Override
  protected Object getValue() {
    return new Boolean(ApiConfigPanel.getApiSettings().isManagedToggle());
  }

  @Override
  protected void setValue(Object paramObject) {
    ApiConfigPanel.getApiSettings().setManagedToggle(((Boolean)paramObject).booleanValue());
  }
}
