package trader.configuration.data;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

/**
 * The session's settings of the activity panes (orders, trades and log under a tool's table).
 */
public class ActivitySettings {
    private final Defaults defaults = new Defaults();

    /** What an activity pane starts with before its tool saves its own. */
    public Defaults getDefaults() {
        return defaults;
    }

    public static class Defaults {
        /** The layout an activity pane shows its orders in: the default trading layout. */
        public Layout getActivityOptions() {
            return TradingLayoutType.DEFAULT_LAYOUT.getLayout();
        }
    }
}
