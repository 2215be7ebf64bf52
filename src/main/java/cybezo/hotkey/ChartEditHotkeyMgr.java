package cybezo.hotkey;

import feature.configure.plugins.generic.GenericConfigNode;

import pelbetec.HotkeyMgr;

public class ChartEditHotkeyMgr extends HotkeyMgr {
    public ChartEditHotkeyMgr(Object configType) {
        super(configType);
    }

    /** The hotkeys of a chart being edited (drawings, markers), configured in the Charts section. */
    public ChartEditHotkeyMgr() {
        this(GenericConfigNode.CHARTS);
    }
}
