package trader.common.hotkey;

public class HotkeySource {
}
