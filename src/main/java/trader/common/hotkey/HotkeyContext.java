package trader.common.hotkey;

import javax.swing.JFrame;
import jcolumn.Columns;
import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;

import jclient.AppContext;

public class HotkeyContext {
    public HotkeyContext(AppContext client, Object arg1) {
    }

    public Context getContext() {
        return null;
    }

    public Context getFallbackContext() {
        return null;
    }

    public void release() {
    }

    public Columns getColumns() {
        return null;
    }

    public JFrame getFrame() {
        return null;
    }

    public HotkeyMgr getHotkeyMgr() {
        return null;
    }
}
