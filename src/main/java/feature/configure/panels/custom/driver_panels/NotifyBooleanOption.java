/*
 * Binds a named boolean option to the client's notify setting.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class NotifyBooleanOption extends SettingOption {

    NotifyBooleanOption(TablePanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isNotifyEnabled());
    }

    /**
     * Writes the flag to the setting and also to the client's notifier, so the change takes effect
     * at once and not only in the stored settings.
     */
    @Override
    protected void setValue(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        SettingsPanel.client().setNotifyEnabled(enabled);
        SettingsPanel.client().notifier.setEnabled(enabled);
    }

    final TablePanel owner;
}
