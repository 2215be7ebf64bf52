package feature.algotrader;

import pelbetec.HotkeyMgr;

public class AlgoHotkeyMgr extends HotkeyMgr {
    public AlgoHotkeyMgr(Object arg0) {
        super(arg0);
    }
}
