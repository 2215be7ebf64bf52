package trader.common.hotkey;

public class HotkeyContainer {
}
