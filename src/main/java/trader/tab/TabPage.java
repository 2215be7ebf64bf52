package trader.tab;

import jclient.RowContext;

/**
 * A page of a tab item as the window's tab shows it: its title and the content it stands for.
 */
public class TabPage {
    private final Object title;
    private final Object content;

    public TabPage(Object title, Object content) {
        this.title = title;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    /**
     * Shows the item's current title (and icon) on its tab of the trading window that holds it; a page whose
     * item is in no window has nothing to update.
     */
    public void updateTitle(boolean selectTab) {
        if (!(content instanceof TabItem))
            return;
        TabItem item = (TabItem) content;
        TradingTab window = item.getFrame();
        if (window == null)
            return;
        window.refreshTab(item);
        if (selectTab)
            window.openItem(item);
    }

    /** The rows the page shows; a page that is not a table (the base) has none. */
    public RowContext[] getRows() {
        return new RowContext[0];
    }
}
