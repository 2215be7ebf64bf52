package trader.common.hotkey;

public class HotkeyConfig {
}
