package trader.common.hotkey;

import javax.swing.JFrame;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import trader.order.OrderView;

public class HotkeyProvider {
    public HotkeyProvider(Object arg0, Object arg1) {
    }

    public JFrame getFrame() {
        return null;
    }

    public Context getTableContext() {
        return null;
    }

    public Context getWindowContext() {
        return null;
    }

    public void focus() {
    }

    public HotkeyMgr getHotkeyMgr() {
        return null;
    }

    protected OrderView adjustView(OrderView view) {
        return null;
    }
}
