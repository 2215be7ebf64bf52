/*
 * Maps a named boolean option onto the client's option-enabled flag. The TablePanel owner is
 * stored but not used by these methods.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class BooleanOption extends SettingOption {

    BooleanOption(TablePanel panel, String name) {
        super(name);
        owner = panel;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isOptionEnabled());
    }

    /**
     * The value is unboxed, so it must be a non-null Boolean.
     */
    @Override
    protected void setValue(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        SettingsPanel.client().setOptionEnabled(enabled);
    }

    final TablePanel owner;
}
