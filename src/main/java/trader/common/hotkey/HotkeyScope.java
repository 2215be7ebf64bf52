package trader.common.hotkey;

import jclient.AppContext;

import pelbetec.HotkeyMgr;

/**
 * Where hotkeys are looked up: the hotkey manager of a window or page. The default scope is the
 * session's own manager.
 */
public class HotkeyScope extends HotkeyDispatcher {
    public static final HotkeyScope DEFAULT = new HotkeyScope();

    public HotkeyMgr getHotkeyMgr() {
        AppContext context = AppContext.getInstance();
        return context == null ? null : context.getHotkeyMgr();
    }
}
