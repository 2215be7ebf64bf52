package trader.common.hotkey;

/** What holds a window's hotkeys: its selection providers take the hotkeys from it. */
public interface HotkeyContainer {
    Hotkey getHotkey();
}
