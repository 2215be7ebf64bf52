/*
 * Binds a named boolean option to the table grid-lines flag in the UI settings.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

import belvalio.UISettings;

class UISettingsOption extends SettingOption {

    UISettingsOption(TitlePaneOptionsPanel parentPanel, String name, StyleSettingsPanel owner) {
        super(name);
        this.parentPanel = parentPanel;
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().getSettings().getUiSettings().getDisplayTableGridLines());
    }

    /**
     * Writes only when the new value differs from the stored one; an unchanged value leaves the
     * settings untouched. The settings object is fetched again before the write. For example,
     * stored true with value true makes no call, while stored true with value false calls
     * setDisplayTableGridLines(false).
     */
    @Override
    protected void setValue(Object value) {
        boolean showGridLines = ((Boolean) value).booleanValue();
        UISettings settings = SettingsPanel.client().getSettings().getUiSettings();
        if(settings.getDisplayTableGridLines() == showGridLines) ;
        else {
            settings = SettingsPanel.client().getSettings().getUiSettings();
            settings.setDisplayTableGridLines(showGridLines);
        }
    }

    final TitlePaneOptionsPanel parentPanel;
    final StyleSettingsPanel owner;
}
