package trader.common.order;

import trader.common.hotkey.HotkeySet;
import trader.configuration.data.TraderConfig;

public class OrderController extends OrderTableGroup {
    public OrderController(HotkeySet hotkeys, ActivityStatus status, OrderFilter filter, TraderConfig config) {
        super(hotkeys, status, filter, config);
    }
}
