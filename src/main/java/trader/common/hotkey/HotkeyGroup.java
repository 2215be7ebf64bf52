package trader.common.hotkey;

public class HotkeyGroup {
}
