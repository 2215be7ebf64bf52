/*
 * Exposes the client's driver flag as a named boolean option: getValue boxes the current flag, and
 * setValue unboxes the given Boolean and stores it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class DriverFlagOption extends SettingOption {

    /**
     * The ReserveRestartPanel owner is only kept as a field.
     */
    DriverFlagOption(ReserveRestartPanel panel, String name) {
        super(name);
        owner = panel;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isDriverFlagEnabled());
    }

    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().setDriverFlagEnabled(((Boolean) value).booleanValue());
    }

    final ReserveRestartPanel owner;
}
