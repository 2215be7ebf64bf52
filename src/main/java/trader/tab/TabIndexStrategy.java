package trader.tab;

/**
 * Picks the index at which a new tab item goes. The base keeps the requested index, or the end
 * for -1.
 */
public class TabIndexStrategy {
    /** Sorted by title; used while the settings insert pages sorted. */
    static final TabIndexStrategy settingsFinder = new TabIndexFinder();
    /** The requested index. */
    static final TabIndexStrategy defaultFinder = new TabIndexStrategy();

    /** The settings' order: by title while the Insert pages sorted option is on, else the requested index. */
    public static final TabIndexStrategy DEFAULT = new SettingsAwareIndexFinder();
    public static final TabIndexStrategy FIRST = new TabIndexStrategy() {
        public int findIndex(TradingTab tab, TabItem item, int index) {
            return 0;
        }
    };
    public static final TabIndexStrategy LAST = new TabIndexStrategy() {
        public int findIndex(TradingTab tab, TabItem item, int index) {
            return tab.getTabList().size();
        }
    };
    public static final TabIndexStrategy APPEND = LAST;

    public int findIndex(TradingTab tab, TabItem item, int index) {
        return indexOf(tab, index == -1 ? tab.getTabList().size() : index);
    }

    /** The position kept within the window's tabs. */
    static int indexOf(TradingTab tab, int position) {
        return Math.max(0, Math.min(position, tab.getTabList().size()));
    }
}
