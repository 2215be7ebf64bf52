package cybezo.hotkey;

import feature.configure.plugins.generic.GenericConfigNode;

import pelbetec.HotkeyMgr;

public class ChartEditHotkeyMgr extends HotkeyMgr {
    public ChartEditHotkeyMgr(Object arg0) {
        super(arg0);
    }

    /** The hotkeys of a chart being edited (drawings, markers), configured in the Charts section. */
    public ChartEditHotkeyMgr() {
        this(GenericConfigNode.CHARTS);
    }
}
