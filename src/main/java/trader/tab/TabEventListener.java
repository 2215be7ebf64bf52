package trader.tab;

public interface TabEventListener {
    /** The tab is in its window and may set itself up; a listener that does not care ignores it. */
    default void onTabReady(TabItem tab) {
    }
}
