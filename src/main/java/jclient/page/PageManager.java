package jclient.page;

import java.util.ArrayList;
import java.util.List;

import jclient.AccountInfo;

/** The pages the session keeps, in the order they were registered. */
public class PageManager {
    private final List pages = new ArrayList();

    /** Adds the page once; registering it again keeps its place. */
    public void register(AccountInfo page) {
        if (!pages.contains(page)) {
            pages.add(page);
        }
    }

    /** The page's place among the registered pages, or -1 when it is not registered. */
    public int indexOf(AccountInfo page) {
        return pages.indexOf(page);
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
     * Shows the page's content as a tab of the window (placed by the strategy) and registers the
     * page; the tab's index is the id the page's row requests are kept under, -1 without a window.
     */
    public int addPage(AccountInfo page, trader.tab.TradingTab tab, Object content, trader.tab.TabIndexStrategy strategy) {
        if (tab == null || page == null) {
            return -1;
        }
        register(page);
        trader.tab.TabItem item = new trader.tab.TabItem(content);
        tab.addPage(item, strategy);
        return tab.getPages().indexOf(item);
    }

    /** Keeps a request for the row of the tab (primary id: the tab, secondary: the row). */
    public synchronized void register(jclient.RequestId id) {
        if (!requests.containsKey(id)) {
            requests.put(id, new jclient.RequestFactory(id.getTabId(), id.getRow()));
        }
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
        Object[] all;
        synchronized (this) {
            all = pages.toArray();
        }
        for (int i = 0; i < all.length; i++)
            ((AccountInfo) all[i]).fireTableDataChanged();
    }
}
