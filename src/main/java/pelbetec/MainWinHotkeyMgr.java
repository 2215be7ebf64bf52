package pelbetec;

import java.awt.AWTEvent;
import java.awt.Toolkit;

import jclient.AppContext;

/**
 * Hotkeys of the main window. The settings create it and init it with the session once they are
 * loaded; the first init installs the application-wide key listener that offers keys to the hotkey
 * managers of the views. The listener asks the session for its manager, so one serves every settings.
 */
public class MainWinHotkeyMgr extends HotkeyMgr {
    private transient AppContext session;
    private static HotkeyEventDispatcher dispatcher;

    public MainWinHotkeyMgr() {
        super(null);
    }

    public void init(AppContext session) {
        this.session = session;
        if (dispatcher != null || session.isHeadless())
            return;
        dispatcher = new HotkeyEventDispatcher();
        Toolkit.getDefaultToolkit().addAWTEventListener(dispatcher, AWTEvent.KEY_EVENT_MASK);
    }
}
