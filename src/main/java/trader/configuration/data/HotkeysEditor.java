package trader.configuration.data;

import pelbetec.HotkeyMgr;

/**
 * The configuration page that edits a tool's hotkeys: it works on the tool's hotkey manager.
 */
public class HotkeysEditor extends ConfigEditor {
    private final HotkeyMgr hotkeys;

    public HotkeysEditor(HotkeyMgr hotkeys) {
        this.hotkeys = hotkeys;
    }
}
