package trader.common.hotkey;

public class HotkeyDispatcher {
}
