package trader.common.hotkey;

public class BaseHotkeys extends HotkeySet {
    public BaseHotkeys(Object arg0) {
    }
}
