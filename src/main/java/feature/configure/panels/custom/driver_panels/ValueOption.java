package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

/**
 * Option for the style value flag; both panels are kept as references only.
 */
class ValueOption extends SettingOption {

    ValueOption(TitlePaneOptionsPanel paramTitlePaneOptionsPanel, String s, StyleSettingsPanel paramStyleSettingsPanel) {
        super(s);
        parentPanel = paramTitlePaneOptionsPanel;
        owner = paramStyleSettingsPanel;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().getSettings().isStyleValueEnabled());
    }

    @Override
    protected void setValue(Object paramObject) {
        // The value must be a Boolean; a null or other type fails before the setting changes.
        SettingsPanel.client().getSettings().setStyleValueEnabled(((Boolean) paramObject).booleanValue());
    }

    final TitlePaneOptionsPanel parentPanel;
    final StyleSettingsPanel owner;
}
