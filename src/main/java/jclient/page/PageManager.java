package jclient.page;

import jclient.AccountInfo;

/** The pages the session keeps, in the order they were registered: the session's page list. */
public class PageManager {
    private jclient.PageList pages() {
        return jclient.AppContext.getInstance().getPageList();
    }

    /** Adds the page once; registering it again keeps its place. */
    public void register(AccountInfo page) {
        pages().add(page);
    }

    /** The page's place among the registered pages, or -1 when it is not registered. */
    public int indexOf(AccountInfo page) {
        return pages().indexOf(page);
    }

    /** The selection provider of the view the session shows now; the empty one while none. */
    public pelbetec.selection.SelectionProvider currentSelectionProvider() {
        jclient.ViewHolder view = jclient.AppContext.getInstance().getViewManager().getCurrentView();
        jclient.ViewContext context = view == null ? null : view.getViewContext();
        return context == null ? pelbetec.selection.SelectionProvider.EMPTY : context.getSelectionProvider();
    }

    /** The same provider, under the selection manager's name. */
    public pelbetec.selection.SelectionProvider getProvider() {
        return currentSelectionProvider();
    }

    private final java.util.Map requests = new java.util.HashMap();

    /**
     * Registers the page and shows its table as a tab of the window (placed by the strategy); the
     * tab item answers the page, so the content saves it from there. The page's place among the
     * session's pages is the id its row requests are kept under (as QuoteMatrixPanel reads it);
     * -1 without a window.
     */
    public int addPage(final AccountInfo page, trader.tab.TradingTab tab, final Object content, trader.tab.TabIndexStrategy strategy) {
        if (tab == null || page == null) {
            return -1;
        }
        register(page);
        page.activate();
        new jclient.ApplyRowsTask(page, false).run();
        final jclient.TickerTab tickerTab = new jclient.TickerTab(new trader.tab.TraderTab(page));
        trader.tab.TabItem item = new trader.tab.ResizablePopup(tickerTab) {
            public AccountInfo getAccountInfo() {
                return page;
            }

            /** The tab shows this one page, so it is the tab's active page (what the menus read). */
            public AccountInfo getActivePage() {
                return page;
            }

            public String getTitle() {
                return page.getName();
            }

            public belvalio.AbstractContent getTabContent() {
                return content instanceof belvalio.AbstractContent ? (belvalio.AbstractContent) content : null;
            }

            /** A closed page's tab lets the page go: it leaves the session's pages and its table stops hearing the session's orders. */
            public void onClose(trader.tab.TradingTab tradingFrame) {
                tickerTab.cleanup();
                pages().remove(page);
                page.dispose();
            }
        };
        tab.addPage(item, strategy);
        if (tab == jclient.AppContext.getMainFrame()) {
            pages().select(page);
        }
        return indexOf(page);
    }

    /**
     * Keeps a request for the row of the tab (primary id: the tab, secondary: the row). The tab's page
     * gets blank rows up to it if it has none there yet, and that row is the one the request's answer fills
     * (the session's request registry).
     */
    public synchronized void register(jclient.RequestId id) {
        if (!requests.containsKey(id)) {
            requests.put(id, new jclient.RequestFactory(id.getTabId(), id.getRow()));
        }
        jclient.PageList all = pages();
        AccountInfo page = id.getTabId() >= 0 && id.getTabId() < all.size() ? all.getAt(id.getTabId()) : null;
        if (page == null || id.getRow() < 0) {
            return;
        }
        while (id.getRow() >= page.getRowCount()) {
            page.insertRows(page.getRowCount(), "", false);
        }
        jclient.AppContext.getInstance().getRequestRegistry().register(id, page.getRow(id.getRow()));
    }

    /** The request kept for the row; null when none was registered. */
    public synchronized jclient.RequestFactory getRequest(jclient.RequestId id) {
        return (jclient.RequestFactory) requests.get(id);
    }

    private final GroupLinker groupLinker = new GroupLinker();

    /** Hands a clicked row's contract to the windows of a link group. */
    public GroupLinker getGroupLinker() {
        return groupLinker;
    }

    /** Links rows to the link-group windows: the row's contract becomes the group's selected one. */
    public static class GroupLinker {
        public void linkRow(jclient.DataRow row, belvalio.WindowGroup group) {
            jclient.Contract2 contract = row == null ? null : row.getSnapshot();
            if (contract == null && row != null)
                contract = row.getContract();
            feature.group.GroupSelectionSource.get().select(contract);
        }
    }

    /** The registered pages show their rows again (after new settings are in place). */
    public void refresh() {
        jclient.PageList all = pages();
        for (int i = 0; i < all.size(); i++)
            all.getAt(i).fireTableDataChanged();
    }

    /** The contract selected in the session (the current contract of the selection and the order entry). */
    public jclient.Contract2 getCurrentContract() {
        return jclient.AppContext.getInstance().getSelectedContract();
    }

    public jclient.Contract2 selectedContract() {
        return getCurrentContract();
    }

    public jclient.Contract2 getContract() {
        return getCurrentContract();
    }

    /** The page the session shows now. */
    public AccountInfo currentPage() {
        return jclient.AppContext.getInstance().getActivePage();
    }

    private final ContextMenus contextMenus = new ContextMenus();

    /** The menus that act on the selected row. */
    public ContextMenus getContextMenus() {
        return contextMenus;
    }

    /**
     * Registers the page with the session's pages; its table, made here, hears the session's orders.
     * In a window (tab not null) the page is also shown as a tab there (addPage). The page's place
     * among the pages.
     */
    public int register(AccountInfo page, trader.tab.TradingTab tab, Object content, trader.tab.TabIndexStrategy strategy) {
        if (tab != null)
            return addPage(page, tab, content, strategy);
        register(page);
        page.getOrCreateTable();
        return indexOf(page);
    }
}
