/*
 * Shows whether config upload is enabled, read from the ConfigUploadSettings singleton.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configupload.ConfigUploadSettings;

import belvalio.IniFile;

class FeatureConfigBooleanOption extends SettingOption {

    FeatureConfigBooleanOption(ActivePanelChoice owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return ConfigUploadSettings.getInstance().isEnabled();
    }

    /**
     * The write goes through IniFile.setFlag on the same singleton, not through a setter on the
     * singleton. The value must be a non-null Boolean.
     */
    @Override
    protected void setValue(Object value) {
        IniFile.setFlag(ConfigUploadSettings.getInstance(), ((Boolean) value).booleanValue());
    }

    final ActivePanelChoice owner;
}
