package trader.common.hotkey;

public class HotkeyProvider {
    public HotkeyProvider(Object arg0, Object arg1) {
    }
}
