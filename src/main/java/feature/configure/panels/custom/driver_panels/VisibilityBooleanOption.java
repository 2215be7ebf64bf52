/*
 * Binds a named boolean option to the client's visibility flag, boxing the value on read and
 * unboxing it on write. The ReserveRestartPanel owner is only kept as a field.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class VisibilityBooleanOption extends SettingOption {

    VisibilityBooleanOption(ReserveRestartPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isVisibilityEnabled());
    }

    /**
     * A null value fails at the unboxing.
     */
    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().setVisibilityEnabled(((Boolean) value).booleanValue());
    }

    final ReserveRestartPanel owner;
}
