package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configupload.ConfigUploadSettings;

import belvalio.IniFile;

/**
 * Option bound to the config upload settings; it reads through isEnabled but writes through
 * IniFile.setFlag.
 */
class FeatureConfigBooleanOption extends SettingOption {

    FeatureConfigBooleanOption(ActivePanelChoice paramActivePanelChoice, String s) {
        super(s);
        owner = paramActivePanelChoice;
    }

    @Override
    protected Object getValue() {
        return ConfigUploadSettings.getInstance().isEnabled();
    }

    @Override
    protected void setValue(Object paramObject) {
        // The value must be a Boolean; the write goes through the ini helper rather than the
        // settings object.
        IniFile.setFlag(ConfigUploadSettings.getInstance(), ((Boolean) paramObject).booleanValue());
    }

    final ActivePanelChoice owner;
}
