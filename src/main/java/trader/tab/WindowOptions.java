package trader.tab;

/**
 * Which of the selected item's bars a trading window shows: its toolbar and its menu bar (both by default).
 */
public class WindowOptions {
    private final TradingTab window;
    private boolean showToolBar = true;
    private boolean showMenuBar = true;

    WindowOptions(TradingTab window) {
        this.window = window;
    }

    /** Sets both and shows the window's bars again accordingly. */
    public void setFlags(boolean showToolBar, boolean showMenuBar) {
        this.showToolBar = showToolBar;
        this.showMenuBar = showMenuBar;
        window.reinstallItemBars();
    }

    boolean isShowToolBar() {
        return showToolBar;
    }

    boolean isShowMenuBar() {
        return showMenuBar;
    }
}
