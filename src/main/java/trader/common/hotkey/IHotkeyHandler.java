package trader.common.hotkey;

public class IHotkeyHandler extends HotkeyHandler {
    public IHotkeyHandler(Object arg0, Object arg1) {
        super(arg0, arg1);
    }
}
