/*
 * Ties a named boolean option to the client's secondary-option flag, read and written through
 * SettingsPanel.client(). Both panels passed in are only kept as fields.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class BooleanOption2 extends SettingOption {

    BooleanOption2(TitlePaneOptionsPanel titlePanel, String name, StyleSettingsPanel stylePanel) {
        super(name);
        parentPanel = titlePanel;
        owner = stylePanel;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isSecondaryOptionEnabled());
    }

    /**
     * The cast needs a non-null Boolean; a value of any other type fails with ClassCastException.
     */
    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().setSecondaryOptionEnabled(((Boolean) value).booleanValue());
    }

    final TitlePaneOptionsPanel parentPanel;
    final StyleSettingsPanel owner;
}
