package trader.common.hotkey;

/** The hotkey provider of a table's window, whose popup menu helper it serves. */
public class HotkeySource extends HotkeyProvider {
    public HotkeySource(Object arg0, Object arg1) {
        super(arg0, arg1);
    }
}
