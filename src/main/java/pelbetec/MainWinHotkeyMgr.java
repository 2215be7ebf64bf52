package pelbetec;

import jclient.AppContext;

/**
 * Hotkeys of the main window. The settings create it and init it with the session once they are
 * loaded.
 */
public class MainWinHotkeyMgr extends HotkeyMgr {
    private AppContext session;

    public MainWinHotkeyMgr() {
        super(null);
    }

    public void init(AppContext session) {
        this.session = session;
    }
}
