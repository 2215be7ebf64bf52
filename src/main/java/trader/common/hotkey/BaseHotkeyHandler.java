package trader.common.hotkey;

import trader.order.OrderSource;

public class BaseHotkeyHandler {
    public BaseHotkeyHandler(OrderSource handler) {
    }
}
