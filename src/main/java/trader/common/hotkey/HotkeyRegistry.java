package trader.common.hotkey;

public class HotkeyRegistry {
}
