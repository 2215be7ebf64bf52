package trader.configuration.data;

import trader.configuration.data.button.ButtonsMgr;

/**
 * The configuration page that edits a tool's order buttons: it works on the tool's buttons manager.
 */
public class ButtonsSettingsEditor extends ConfigEditor {
    private final ButtonsMgr buttons;

    public ButtonsSettingsEditor(ButtonsMgr buttons) {
        this.buttons = buttons;
    }
}
