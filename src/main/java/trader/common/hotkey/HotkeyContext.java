package trader.common.hotkey;

import jclient.AppContext;

public class HotkeyContext {
    public HotkeyContext(AppContext client, Object arg1) {
    }
}
