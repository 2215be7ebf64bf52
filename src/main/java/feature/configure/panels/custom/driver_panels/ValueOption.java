/*
 * Binds a named boolean option to the style-value flag of the client settings. The two panels
 * passed in are only kept as fields.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class ValueOption extends SettingOption {

    ValueOption(TitlePaneOptionsPanel parentPanel, String name, StyleSettingsPanel owner) {
        super(name);
        this.parentPanel = parentPanel;
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().getSettings().isStyleValueEnabled());
    }

    /**
     * The value must be a non-null Boolean. It is written at once, with no comparison to the
     * stored flag.
     */
    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().getSettings().setStyleValueEnabled(((Boolean) value).booleanValue());
    }

    final TitlePaneOptionsPanel parentPanel;
    final StyleSettingsPanel owner;
}
