/*
 * Binds a named option to the client's extra-option flag: getValue boxes the current flag, and
 * setValue unboxes the given Boolean and stores it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class BooleanOption3 extends SettingOption {

    /**
     * The owner is only kept as a field.
     */
    BooleanOption3(TablePanel panel, String name) {
        super(name);
        owner = panel;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isExtraOptionEnabled());
    }

    @Override
    protected void setValue(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        SettingsPanel.client().setExtraOptionEnabled(enabled);
    }

    final TablePanel owner;
}
