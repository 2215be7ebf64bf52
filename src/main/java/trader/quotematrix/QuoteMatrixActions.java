/*
 * Builds a popup menu of edit and view actions for a trading tab, with separators between groups.
 * It holds an optional plugin item, then EditMenu's cut, copy, paste, insert-row and cancel items,
 * then page, grid and list view items, then description, dividends and ticker items. Most of the
 * built items are kept in fields so other classes in the package can reach them through the static
 * getters. After building, the menu is finished, passed to the shared selector for more building
 * and given an edit-menu listener. refresh delegates to a ColumnMenuAdapter that holds this menu.
 */
package trader.quotematrix;

import feature.selector.CompositeTask;

import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.Refreshable;
import jclient.action.ui2menu.EditMenu;
import jclient.action.ui2menu.MenuItemRefresher;
import jclient.page.PageTag;

import pelbetec.HotkeyMgr;

import veldaren.MenuItemWrapper;
import veldaren.PopupOwner;

import trader.common.tag.TagConstants;
import trader.quotematrix.QuoteMatrixSorterAlgo.SortType;
import trader.tab.TradingTab;

import obtator.jutils.AppFlags;

class QuoteMatrixActions extends PopupOwner implements Refreshable {
    private MenuItemWrapper reportItem;
    private MenuItemWrapper exportItem;
    private MenuItemWrapper printItem;
    private MenuItemWrapper copyItem;
    private MenuItemWrapper pasteItem;
    private JMenuItem pageItem;
    private JMenuItem gridItem;
    private JMenuItem listItem;
    private MenuItemWrapper filterItem;
    private JMenuItem layoutItem;
    /**
     * Created in the field initializer with this menu, so it exists before the constructor body
     * runs; refresh passes the current client to it.
     */
    private final MenuItemRefresher refreshAction = new ColumnMenuAdapter(this);

    public QuoteMatrixActions(TradingTab tradingTab, CompositeTask compositeTask) {
        super(TagConstants.ACTIONS_MENU);
        // The item block below is built only when SortType.flag is zero at entry.
        int guard = SortType.flag;
        AppContext appContext = QuoteMatrixMenu.getClient();
        ClientMenuOwner menuOwner = appContext.getMenuOwner();
        HotkeyMgr mgr = QuoteMatrixTab.getConfig().getHotkeyMgr();

        // The plugin item may be null, and in that case a separator starts the menu.
        JMenuItem tabItem = QuoteMatrixMenu.createPluginMenuItem(tradingTab);
        if (guard == 0) {
            if (tabItem != null) {
                this.add(tabItem);
            }

            this.addSeparator();
            // reportItem holds the cut item, exportItem the copy item, printItem the paste item,
            // copyItem the insert-row item and pasteItem the cancel item; all five use the
            // client's menu owner and the tab config's hotkey manager.
            this.reportItem = EditMenu.createCutItem(menuOwner, mgr);
            this.add(this.reportItem);

            this.exportItem = EditMenu.createCopyItem(menuOwner, mgr);
            this.add(this.exportItem);

            this.printItem = EditMenu.createPasteItem(menuOwner, mgr);
            this.add(this.printItem);

            this.addSeparator();
            this.copyItem = EditMenu.createInsertRowItem(menuOwner, mgr);
            this.add(this.copyItem);

            this.pasteItem = EditMenu.createCancelItem(menuOwner, mgr);
            this.add(this.pasteItem);

            this.addSeparator();
            // The page item gets a third argument of false, which the grid and list items below do
            // not get.
            this.pageItem = ClientMenuOwner.createMenuItem(TagConstants.PAGE_ITEM, PageTag.PAGE_VIEW, false);
            this.add(this.pageItem);

            this.addSeparator();
            this.gridItem = ClientMenuOwner.createMenuItem(TagConstants.GRID_ITEM, PageTag.GRID_VIEW);
            this.add(this.gridItem);

            this.listItem = ClientMenuOwner.createMenuItem(TagConstants.LIST_ITEM, PageTag.LIST_VIEW);
            this.add(this.listItem);

            this.addSeparator();
            this.filterItem = EditMenu.createDescriptionItem(jclient.ClientApp.getInstance(), tradingTab, mgr);
            this.add(this.filterItem);

            this.layoutItem = EditMenu.createDividendsItem(jclient.ClientApp.getInstance(), mgr);
            this.add(this.layoutItem);

            this.add(EditMenu.createTickerItem(jclient.ClientApp.getInstance()));
        }
        // finish, registry attach and the menu listener run whether or not items were built.
        this.finish();
        QuoteMatrixMenu.getSelector().buildMenu(this, compositeTask);
        this.addMenuListener(new QuoteMatrixEditMenuListener(this));
        // When AppFlags.flag is set, SortType.flag becomes one more than its value at entry, and
        // this changes the branch that later readers of SortType.flag take.
        if (AppFlags.flag) {
            guard++;
            SortType.flag = guard;
        }
    }

    @Override
    public void refresh() {
        refreshAction.update(QuoteMatrixMenu.getClient());
    }

    /**
     * These static accessors let package classes read the items; any field left unset because
     * SortType.flag was nonzero comes back as null.
     */
    static MenuItemWrapper getReportItem(QuoteMatrixActions actions) {
        return actions.reportItem;
    }

    static MenuItemWrapper getExportItem(QuoteMatrixActions actions) {
        return actions.exportItem;
    }

    static MenuItemWrapper getPrintItem(QuoteMatrixActions actions) {
        return actions.printItem;
    }

    static MenuItemWrapper getCopyItem(QuoteMatrixActions actions) {
        return actions.copyItem;
    }

    static MenuItemWrapper getPasteItem(QuoteMatrixActions actions) {
        return actions.pasteItem;
    }

    static JMenuItem getPageItem(QuoteMatrixActions actions) {
        return actions.pageItem;
    }

    static JMenuItem getGridItem(QuoteMatrixActions actions) {
        return actions.gridItem;
    }

    static JMenuItem getListItem(QuoteMatrixActions actions) {
        return actions.listItem;
    }

    static MenuItemWrapper getFilterItem(QuoteMatrixActions actions) {
        return actions.filterItem;
    }

    static JMenuItem getLayoutItem(QuoteMatrixActions actions) {
        return actions.layoutItem;
    }
}
