package feature.spread;

import java.util.List;

import trader.common.hotkey.HotkeySet;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

/**
 * The spread trading feature as the activity panels see it: the orders it shows, its configuration,
 * the spreads its filters keep and its hotkeys.
 */
public class SpreadFeature {
    private final OrderFilter orderSource;
    private final TraderConfig config;
    private final List filterSource;
    private final HotkeySet hotkeys;

    public SpreadFeature(OrderFilter orderSource, TraderConfig config, List filterSource, HotkeySet hotkeys) {
        this.orderSource = orderSource;
        this.config = config;
        this.filterSource = filterSource;
        this.hotkeys = hotkeys;
    }

    public OrderFilter getOrderSource() {
        return orderSource;
    }

    public TraderConfig getConfig() {
        return config;
    }

    /** The spreads whose executions and positions the spread filters keep. */
    public List getFilterSource() {
        return filterSource;
    }

    public HotkeySet getHotkeys() {
        return hotkeys;
    }
}
