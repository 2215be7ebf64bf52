package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

/**
 * Option that makes the restart time the start of the trading day.
 */
class StartDayOption extends SettingOption {

    StartDayOption(ConfigPanel2 paramSectionPanel, String s) {
        super(s);
        owner = paramSectionPanel;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isRestartTimeStartDay());
    }

    @Override
    protected void setValue(Object paramObject) {
        SettingsPanel.client().setRestartTimeStartDay(((Boolean) paramObject).booleanValue());
    }

    final ConfigPanel2 owner;
}
