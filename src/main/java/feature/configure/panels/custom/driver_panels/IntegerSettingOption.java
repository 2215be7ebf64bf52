/*
 * Binds a named integer option to the client's integer setting, boxing the value on read and
 * unboxing it on write.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class IntegerSettingOption extends SettingOption {

    IntegerSettingOption(DriverSettingsPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Integer(SettingsPanel.client().getIntegerSetting());
    }

    /**
     * The value must be a non-null Integer; no bounds are checked here.
     */
    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().setIntegerSetting(((Integer) value).intValue());
    }

    final DriverSettingsPanel owner;
}
