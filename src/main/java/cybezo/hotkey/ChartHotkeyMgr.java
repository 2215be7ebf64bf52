package cybezo.hotkey;

import pelbetec.HotkeyMgr;

public class ChartHotkeyMgr extends HotkeyMgr {
    public ChartHotkeyMgr(Object arg0) {
        super(arg0);
    }
}
