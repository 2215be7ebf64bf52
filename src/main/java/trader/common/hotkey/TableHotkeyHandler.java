package trader.common.hotkey;

public class TableHotkeyHandler {
}
