package trader.common.hotkey;

import javax.swing.JTable;

import jclient.AppContext;

/** Runs the session's hotkeys on the keys pressed in a window's table, until it is closed. */
public class TableHotkeyHandler extends HotkeyBinder {
    public TableHotkeyHandler(Object winType, JTable table) {
        super(AppContext.getInstance().getHotkeyMgr(), table);
    }
}
