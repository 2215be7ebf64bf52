package trader.common.hotkey;

public class HotkeyBase {
    public HotkeyBase(Object arg0, Object arg1) {
    }
}
