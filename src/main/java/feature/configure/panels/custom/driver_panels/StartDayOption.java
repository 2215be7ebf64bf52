/*
 * Binds a setting row to the client's restart-time-start-day flag, fetched from
 * SettingsPanel.client() on each read and write; the value the row gives back is cast to Boolean
 * and unboxed, so any other type fails the cast.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

/**
 * Option that makes the restart time the start of the trading day.
 */
class StartDayOption extends SettingOption {

    StartDayOption(ConfigPanel2 owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isRestartTimeStartDay());
    }

    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().setRestartTimeStartDay(((Boolean) value).booleanValue());
    }

    final ConfigPanel2 owner;
}
