package trader.common.hotkey;

public class HotkeyScope {
}
