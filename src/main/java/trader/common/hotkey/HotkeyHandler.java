package trader.common.hotkey;

import javax.swing.JFrame;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import obtator.trader.common.ClosablePanel;

public class HotkeyHandler extends HotkeyScope implements ClosablePanel {
    public HotkeyHandler(Object arg0, Object arg1) {
    }

    public Context getParentContext() {
        return null;
    }

    public Context getContext() {
        return null;
    }

    public void onOrderHistory() {
    }

    public void onOrderTicket() {
    }

    public JFrame getFrame() {
        return null;
    }

}
