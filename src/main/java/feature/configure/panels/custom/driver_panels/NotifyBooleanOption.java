package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

/**
 * Notification option: updates the stored flag and then the live notifier.
 */
class NotifyBooleanOption extends SettingOption {

    NotifyBooleanOption(TablePanel paramActiveMessagePanelChoice, String s) {
        super(s);
        owner = paramActiveMessagePanelChoice;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isNotifyEnabled());
    }

    @Override
    protected void setValue(Object paramObject) {
        boolean flag = ((Boolean) paramObject).booleanValue();
        // The stored setting is written first; if the notifier call fails, the setting has already
        // changed.
        SettingsPanel.client().setNotifyEnabled(flag);
        SettingsPanel.client().notifier.setEnabled(flag);
    }

    final TablePanel owner;
}
