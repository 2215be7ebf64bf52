package trader.common.hotkey;

public class HotkeyMap {
}
