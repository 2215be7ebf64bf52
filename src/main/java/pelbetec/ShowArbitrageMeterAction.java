package pelbetec;

public class ShowArbitrageMeterAction {
    /**
     * Language key of the action's menu item; the feature selector binds the item by it.
     */
    public static final String ACTION_KEY = "Show_Arbitrage_Meter";
}
