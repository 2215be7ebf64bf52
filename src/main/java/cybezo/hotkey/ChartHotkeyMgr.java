package cybezo.hotkey;

import feature.configure.plugins.generic.GenericConfigNode;

import pelbetec.HotkeyMgr;

public class ChartHotkeyMgr extends HotkeyMgr {
    public ChartHotkeyMgr(Object configType) {
        super(configType);
    }

    /** The hotkeys of the chart windows, configured in the Charts section. */
    public ChartHotkeyMgr() {
        this(GenericConfigNode.CHARTS);
    }
}
