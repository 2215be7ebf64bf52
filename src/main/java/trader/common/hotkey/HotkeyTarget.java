package trader.common.hotkey;

public class HotkeyTarget {
}
