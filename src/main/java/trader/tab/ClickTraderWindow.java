package trader.tab;

import java.awt.Frame;

import jclient.AccountInfo;
import jclient.CustomTable;
import jclient.Order;
import jclient.RowContext;

import jtable.row.BaseRowTable;

/**
 * The user's trading window as the menus see it: the window that took activity last, its active
 * tab item and that item's page.
 */
public class ClickTraderWindow implements TabHost {

    public TradingTab getWindow() {
        return TradingTab.getCurrent();
    }

    /** The selected trading window: the one getWindow gives. */
    public TradingTab getSelected() {
        return getWindow();
    }

    public TabItem getActiveItem() {
        TradingTab window = getWindow();
        return window == null ? null : window.getActiveItem();
    }

    public AccountInfo getActivePage() {
        TabItem item = getActiveItem();
        return item == null ? null : item.getActivePage();
    }

    public AccountInfo getCurrentPage() {
        return getActivePage();
    }

    public AccountInfo getAccountInfo() {
        TabItem item = getActiveItem();
        return item == null ? null : item.getAccountInfo();
    }

    public TabItem getTabItem() {
        return getActiveItem();
    }

    public AccountInfo getCurrentAccount() {
        return getActivePage();
    }

    /** The row selected in the table of the active page; null without a page, a table or a selection. */
    public RowContext getSelectedRow() {
        AccountInfo page = getActivePage();
        CustomTable table = page == null ? null : page.getTable();
        if (table == null || table.getSelectedRow() < 0 || !(table.getModel() instanceof BaseRowTable)) {
            return null;
        }
        return ((BaseRowTable) table.getModel()).getRow(table.convertRowIndexToModel(table.getSelectedRow()));
    }

    /** The open trading window that holds the page; null when its window is gone. */
    public TradingTab findTab(AccountInfo page) {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (!(frames[i] instanceof TradingTab) || !frames[i].isDisplayable())
                continue;
            TradingTab tab = (TradingTab) frames[i];
            for (TabItem item : tab.getPages()) {
                if (item != null && (item.getActivePage() == page || item.getAccountInfo() == page))
                    return tab;
            }
        }
        return null;
    }

    /** The tab item selected in the trading window; null without a window or an item. */
    public TabItem selectedTab() {
        return getActiveItem();
    }

    /** Selects the tab at the place the strategy gives (kept within the window's tabs). */
    public void selectTab(TabIndexStrategy where) {
        TradingTab window = getWindow();
        if (window == null || window.getTabList().size() == 0)
            return;
        int index = Math.min(where.findIndex(window, null, -1), window.getTabList().size() - 1);
        window.openItem(window.getItemAt(Math.max(0, index)));
    }

    /**
     * Selects the tab the strategy gives, then shows on its active page the ticker row of each
     * position of the default account (AppContext.allPositions: the account feed's too; by contract id, of any type), the last one staying selected.
     */
    public void showTickers(boolean activate, TabIndexStrategy where) {
        selectTab(where);
        AccountInfo page = getActivePage();
        if (page == null)
            return;
        for (Object position : jclient.AppContext.getInstance().allPositions())
            page.showTicker(position instanceof app.portfolio.Position ? ((app.portfolio.Position) position).getConId()
                    : ((talrenex.ContractTrades) position).getConId(), null, activate);
    }

    /**
     * Selects the tab whose page shows the order, and the order's row in that page's table; when no page shows it (a
     * restored order), the selected tab's page takes it first.
     */
    public void showOrder(Order order) {
        TradingTab window = getWindow();
        if (window == null || order == null)
            return;
        if (!isShown(window, order) && getActivePage() != null)
            getActivePage().addOrder(order);
        for (TabItem item : window.getPages()) {
            AccountInfo page = item == null ? null : item.getActivePage();
            CustomTable table = page == null ? null : page.getTable();
            if (table == null || !(table.getModel() instanceof BaseRowTable))
                continue;
            int row = ((BaseRowTable) table.getModel()).indexOfRow(order);
            if (row < 0)
                continue;
            window.openItem(item);
            int view = table.convertRowIndexToView(row);
            table.getSelectionModel().setSelectionInterval(view, view);
            table.scrollRectToVisible(table.getCellRect(view, 0, true));
            return;
        }
    }

    /** The first tab item of the open trading windows that the filter accepts; null when none does. */
    public TabItem find(TabFilter filter) {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++) {
            if (!(frames[i] instanceof TradingTab) || !frames[i].isDisplayable())
                continue;
            for (TabItem item : ((TradingTab) frames[i]).getPages()) {
                if (item != null && filter.accept(item))
                    return item;
            }
        }
        return null;
    }

    private static boolean isShown(TradingTab window, Order order) {
        for (TabItem item : window.getPages()) {
            AccountInfo page = item == null ? null : item.getActivePage();
            CustomTable table = page == null ? null : page.getTable();
            if (table != null && table.getModel() instanceof BaseRowTable && ((BaseRowTable) table.getModel()).indexOfRow(order) >= 0)
                return true;
        }
        return false;
    }
}
