package trader.common.hotkey;

import javax.swing.JFrame;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

public class HotkeyBase {
    public HotkeyBase(Object arg0, Object arg1) {
    }

    public Context getContext() {
        return null;
    }

    public Context getSecondaryContext() {
        return null;
    }

    public HotkeyMgr getHotkeyMgr() {
        return null;
    }

    public JFrame getFrame() {
        return null;
    }

    public void onClear() {
    }
}
