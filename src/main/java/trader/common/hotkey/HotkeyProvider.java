package trader.common.hotkey;

import javax.swing.JFrame;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import trader.order.OrderView;

public class HotkeyProvider extends HotkeyHandler {
    public HotkeyProvider(Object arg0, Object arg1) {
        super(arg0, arg1);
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


    protected OrderView adjustView(OrderView view) {
        return null;
    }
}
