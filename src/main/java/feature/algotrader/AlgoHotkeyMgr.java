package feature.algotrader;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;

/** The hotkey manager of the scanner window's algo trading configuration. */
public class AlgoHotkeyMgr extends HotkeyMgr {
    public AlgoHotkeyMgr() {
        super(ConfigType.SCANNER);
    }
}
