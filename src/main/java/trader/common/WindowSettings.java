package trader.common;

/**
 * The stored settings of one window: whether it stays on top, and whether it is showing. A market
 * depth window also takes its market-data source from them.
 */
public class WindowSettings extends MarketDataSource {
    private boolean onTop;
    private boolean showing;
    private boolean restoring;

    public boolean onTop() {
        return onTop;
    }

    public void setOnTop(boolean onTop) {
        this.onTop = onTop;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    /** Whether the window is being built again from these stored settings. */
    public boolean isRestoring() {
        return restoring;
    }

    public void setRestoring(boolean restoring) {
        this.restoring = restoring;
    }
}
