package trader.common.hotkey;

public class HotkeyBinder {
}
