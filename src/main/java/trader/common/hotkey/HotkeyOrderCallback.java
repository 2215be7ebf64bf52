package trader.common.hotkey;

public class HotkeyOrderCallback {
}
