package trader.common.hotkey;

import obtator.trader.common.ClosablePanel;

public class HotkeyHandler implements ClosablePanel {
    public HotkeyHandler(Object arg0, Object arg1) {
    }
}
