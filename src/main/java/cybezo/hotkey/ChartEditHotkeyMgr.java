package cybezo.hotkey;

import pelbetec.HotkeyMgr;

public class ChartEditHotkeyMgr extends HotkeyMgr {
    public ChartEditHotkeyMgr(Object arg0) {
        super(arg0);
    }
}
